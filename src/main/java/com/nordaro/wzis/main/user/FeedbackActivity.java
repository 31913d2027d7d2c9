/*
 * Hosts FeedbackFragment and FeedbackHistoryFragment as two pages of a ViewPager, with a sliding
 * tab strip above them. onCreate fills mFragments in that order, and FeedbackPagerAdapter serves
 * pages straight from that list. The tab titles and the indexes 0 and 1 used by the scroll methods
 * must therefore match the list order. instantiateItem writes back whichever fragment the pager
 * actually returns, so the list keeps pointing at those instances.
 */
package com.nordaro.wzis.main.user;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.flyco.tablayout.SlidingTabLayout;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.user.feedback.FeedbackFragment;
import com.nordaro.wzis.main.user.feedback.FeedbackHistoryFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * FeedbackActivity 意见反馈界面
 */

public class FeedbackActivity extends BaseActivity {
    ImageView ivBack;
    TextView tvTitle;
    SlidingTabLayout tab;
    ViewPager vpFeedback;
    /**
     * Shared with the inner pager adapter, which reads entries by position and overwrites them in
     * instantiateItem.
     */
    List<Fragment> mFragments = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);
        setTitle(R.string.feedback);
        mFragments.add(new FeedbackFragment());
        mFragments.add(new FeedbackHistoryFragment());
        FeedbackPagerAdapter adapter = new FeedbackPagerAdapter(getSupportFragmentManager());
        vpFeedback.setAdapter(adapter);
        // Titles are matched to pages by position, so this array lists them in the same order as
        // mFragments.
        tab.setViewPager(vpFeedback, new String[]{getString(R.string.feedback), getString(R.string.feedback_history)});
    }

    /**
     * Smooth scroll to feedback page
     */
    public void smoothScrollFeedBackPage() {
        vpFeedback.setCurrentItem(0, true);
    }

    /**
     * Smooth scroll to feedback history and reload it
     */
    public void smoothScrollBackHistory() {
        // The cast assumes index 1 is the FeedbackHistoryFragment.
        vpFeedback.setCurrentItem(1, true);
        ((FeedbackHistoryFragment) mFragments.get(1)).reloadData();
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }

    class FeedbackPagerAdapter extends FragmentStatePagerAdapter {
        public FeedbackPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            // Hands back the instance built in onCreate rather than a new one.
            return mFragments.get(position);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // After a restore the pager shows the fragments it saved, so the list follows them.
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Because the entry is replaced here, reloadData in smoothScrollBackHistory reaches
            // the fragment the pager returned, not the one created in onCreate.
            mFragments.set(position, fragment);
            return fragment;
        }
    }
}
