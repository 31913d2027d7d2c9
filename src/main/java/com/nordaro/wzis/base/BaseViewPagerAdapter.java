/*
 * Fragment pager adapter backed by the caller's list, held by reference. Position i is list
 * element i, and the count is the list size, read on each call.
 */
package com.nordaro.wzis.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;

/**
 * 按列表顺序显示 Fragment 的 ViewPager 适配器（标题由 SlidingTabLayout 给出）
 */
public class BaseViewPagerAdapter extends FragmentPagerAdapter {

    private final ArrayList<Fragment> mFragments;

    public BaseViewPagerAdapter(FragmentManager fm, ArrayList<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
