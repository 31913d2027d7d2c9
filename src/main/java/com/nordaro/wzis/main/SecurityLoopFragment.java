/*
 * Inflates and binds its view, then asks the server for a list of types and builds one child page
 * per type in a pager driven by a sliding tab strip. The pages exist only after that request
 * succeeds, so fragments stays null until then. A tap on the search box opens the search screen
 * and a tap on the camera icon opens the essay editor. Activity results are passed on to every
 * child page.
 */
package com.nordaro.wzis.main;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.flyco.tablayout.SlidingTabLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseFragment;
import com.nordaro.wzis.base.BaseViewPagerAdapter;
import com.nordaro.wzis.main.console.securityreport.SecurityLoopTypeBean;
import com.nordaro.wzis.main.essayediter.EditEssayActivity;
import com.nordaro.wzis.main.securityloop.SearchSecurityLoopActivity;
import com.nordaro.wzis.main.securityloop.SecurityLoopChildFragment;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.manager.SSPMgr;

import java.util.ArrayList;
import java.util.List;

//工作圈
public class SecurityLoopFragment extends BaseFragment {
	Unbinder unbinder;
	TextView etSearch;
	ImageView ivCamera;
	SlidingTabLayout tab;
	ViewPager vp;
	/**
	 * Holds one child page per type, in the order the server returned them. onActivityResult
	 * forwards results to this same list.
	 */
	private ArrayList<Fragment> fragments;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_security_loop, container, false);
		unbinder = ButterKnife.bind(this, view);
		loadTypes();
		return view;
	}

	/**
	 * 初始化TAB
	 */
	private void initTab(String[] titles, String[] ids) {
		// titles and ids are parallel arrays: page i shows titles[i] and loads ids[i], so ids must
		// be at least as long as titles. An empty type list yields an adapter with no pages.
		fragments = new ArrayList<>();
		for (int i = 0; i < titles.length; i++) {
			fragments.add(SecurityLoopChildFragment.newInstance(ids[i]));
		}

		BaseViewPagerAdapter adapter = new BaseViewPagerAdapter(getChildFragmentManager(), fragments);
		vp.setAdapter(adapter);
		// Keeps up to three pages on each side of the current one alive. With four or fewer types
		// (indices 0 to 3), every page is within three of every other, so no page is torn down
		// while swiping.
		vp.setOffscreenPageLimit(3);
		tab.setViewPager(vp, titles);
	}

	private void loadTypes() {
		// The saved user token goes into the TwiAuth header, and the request is tagged with this
		// class's simple name.
		String tokenString = SSPMgr.getInstance().getUserToken();
		PostRequest<SecurityLoopTypeBean> request = OkGo.<SecurityLoopTypeBean>post(
				"https://api.safetyapp.example/SafetySubject/Circle/GetCircleType")
				.headers("TwiAuth", tokenString)
				.tag(getClass().getSimpleName());
		request.execute(new NordaRoCallBack<SecurityLoopTypeBean>(SecurityLoopTypeBean.class, this) {
			@Override
			public void onSuccess(Response<SecurityLoopTypeBean> response) {
				// Pages are built only when a body is present and reports success. Otherwise the
				// pager stays empty and fragments stays null.
				if (response.body() != null) {
					if (response.body().isSuccess()) {
						List<SecurityLoopTypeBean.DataBean> dataBeans = response.body().getData();
						String[] titles = new String[dataBeans.size()];
						String[] ids = new String[dataBeans.size()];
						for (int i = 0; i < dataBeans.size(); i++) {
							titles[i] = dataBeans.get(i).getName();
							ids[i] = dataBeans.get(i).getId();
						}
						initTab(titles, ids);
					}
				}
			}

			@Override
			public void onError(Response<SecurityLoopTypeBean> response) {
				super.onError(response);
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the view bindings. This must happen once per onCreateView, since a repeated
		// unbind throws.
		unbinder.unbind();
	}

	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.et_search:
				startActivity(new Intent(getActivity(), SearchSecurityLoopActivity.class));
				break;
			case R.id.iv_camera:
				// This is started from the hosting activity with its request code, so the result
				// reaches the activity first; onActivityResult below passes it on to each child
				// page.
				getActivity().startActivityForResult(new Intent(getActivity(), EditEssayActivity.class),
						MainActivity.REQUEST_EDIT_ESSAY);
				break;
		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 这里用于fragment里面嵌套fragment的回调
		if (fragments != null) {
			for (int i = 0; i < fragments.size(); i++) {
				fragments.get(i).onActivityResult(requestCode, resultCode, data);
			}
		}

	}
}
