/*
 * Shows the signed-in user's profile and a menu of account screens. On each resume it first paints
 * whatever user SSPMgr already holds. It then fetches the user from the server, saves the first
 * returned record into SSPMgr, repaints, and requests that user's state, which also goes into
 * SSPMgr. Menu taps open the matching screen, and logout goes through a confirmation dialog that
 * notifies the server, unbinds the push account, clears the saved token and opens the login
 * screen. The view fields are usable only between ButterKnife.bind in onCreateView and unbind in
 * onDestroyView.
 */
package com.nordaro.wzis.main;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.nordaro.commonutils.StringUtils;
import com.nordaro.commonutils.view.NiceImageView;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseBean;
import com.nordaro.wzis.base.BaseFragment;
import com.nordaro.wzis.base.commonbean.UserInfoBean;
import com.nordaro.wzis.main.bean.GetUserStateBean;
import com.nordaro.wzis.main.login.login.LoginActivity;
import com.nordaro.wzis.main.user.FeedbackActivity;
import com.nordaro.wzis.main.user.FocusOnActivity;
import com.nordaro.wzis.main.user.SwithAccountActivity;
import com.nordaro.wzis.main.user.UpdatePasswordActivity;
import com.nordaro.wzis.main.user.UserInfoActivity;
import com.nordaro.wzis.main.user.currentVersion.CurrentVersionActivity;
import com.nordaro.wzis.main.user.setting.SettingActivity;
import com.nordaro.wzis.main.user.share.SoftwareShareActivity;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.manager.SSPMgr;
import com.nordaro.wzis.utils.xiaomi.XiaomiPushUtils;

import java.util.List;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class UserFragment extends BaseFragment {


	/**
	 * These fields are filled by the binder in onCreateView and nulled again in onDestroyView.
	 */
	NiceImageView ivAvatar;
	TextView tvUsername;
	TextView tvUserInfo;
	TextView tvChangePwd;
	TextView tvUserCollection;
	TextView tvFeedback;
	TextView tvSwitchAccount;
	TextView tvLogOut;

	//登陆者的个人信息如果不为空，则显示 手机号    小区名字    适用软件 分享
	TextView tvUserPhone;
	TextView tvCommunityName;
	//适用软件分享
	TextView userSoftwareShare;
	Unbinder unbinder;
	TextView tvAppVersion;

	/**
	 * The framework recreates fragments through a public no-argument constructor, so this one must
	 * stay public and empty.
	 */
	public UserFragment() {
		// Required empty public constructor
	}


	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_user, container, false);
		unbinder = ButterKnife.bind(this, view);
		// The version label comes from this fixed string. Splitting on "v" gives
		// ["com.nordaro.wzis.", "1.0.12"], shown as "v1.0.12". Any other "v" before the version
		// would change which segment is shown.
		String pkg = "com.nordaro.wzis.v1.0.12";
		if (StringUtils.isEmpty(pkg)) {
			return view;
		}


		String[] split = pkg.split("v");
		// A second segment exists only when the string contains a v. Otherwise the label keeps its
		// text from the layout.
		if (split.length > 1) {
			tvAppVersion.setText("v" + split[1]);
		}
		return view;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		unbinder.unbind();
	}

	/**
	 * Reloading on every resume refreshes the header after the user returns from any screen opened
	 * from this menu.
	 */
	@Override
	public void onResume() {
		super.onResume();
		loadUserInfo();
	}

	/**
	 * Each branch starts one screen or the logout dialog. Any id without a case does nothing.
	 */
	public void onViewClicked(View view) {
		switch (view.getId()) {
			case R.id.tv_user_info:
				//个人信息
				startActivity(new Intent(getContext(), UserInfoActivity.class));
				break;
			case R.id.tv_user_collection:

				//关注
				startActivity(new Intent(getContext(), FocusOnActivity.class));
				break;
			case R.id.tv_feedback:
				//反馈意见
				startActivity(new Intent(getContext(), FeedbackActivity.class));
				break;
			case R.id.tv_change_pwd:
				//修改密码
				startActivity(new Intent(getContext(), UpdatePasswordActivity.class));
				break;
			case R.id.software_setting:
				startActivity(new Intent(getActivity(), SettingActivity.class));
				break;
			case R.id.user_software_share:
				//适用软件分享
				startActivity(new Intent(getContext(), SoftwareShareActivity.class));
				break;
			case R.id.tv_switch_account:
				//切换账号
				startActivity(new Intent(getContext(), SwithAccountActivity.class));
				break;
			case R.id.tv_app_version:
				//应用版本
				startActivity(new Intent(getActivity(),CurrentVersionActivity.class));
				break;
			// Logout does not happen directly; it first asks for confirmation.
			case R.id.tv_log_out:
				showLogoutDialog();
				break;
		}
	}

	/**
	 * 个人信息
	 */

	private void showUserInfo() {
		//取到登录的用户的个人信息
		UserInfoBean.UserInfo currentUser = SSPMgr.getInstance().getCurrentUser();

		//登陆，将userInfo传递进去
		if (currentUser != null) {
			// Both values come from the cached user and may be null or empty, so each use below
			// checks them separately.
			String nickName = currentUser.getNikename();
			String phoneNum = currentUser.getPhoneNum();

			//如果个人信息里面nickName不为空则显示昵称，否则取手机号的后4位显示
			if (!TextUtils.isEmpty(nickName)) {
				tvUsername.setText(nickName);
			} else {

				// A phone number of four or fewer characters is not shown here, and the label
				// keeps its earlier text. For example, 12345678901 gives 8901.
				if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 4) {
					String last4Num = phoneNum.substring(phoneNum.length() - 4);
					tvUsername.setText(last4Num);
				}

			}
			// Replaces characters 4 to 7 with stars: 12345678901 becomes 123****8901. Numbers
			// shorter than eight characters are shown unchanged.
			if (phoneNum != null && phoneNum.length() >= 8) {
				phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
			}
			//个人信息---手机号
			tvUserPhone.setText(phoneNum);

			//加载头像
			RequestOptions options = new RequestOptions()
					.placeholder(R.drawable.avatar_default)
					.error(R.drawable.avatar_default);

			// Glide ties the load to this fragment's lifecycle and shows the default avatar while
			// the image loads and when the load fails.
			Glide.with(this)
					.load(currentUser.getHeadUrl())
					.apply(options)//绑定占位图
					.into(ivAvatar);
			tvCommunityName.setText(currentUser.getComplex());

		}
	}

	/**
	 * 请求用户信息
	 */
	private void loadUserInfo() {

		// Cached data is shown before the request, so the header is filled even if the network
		// call is slow or fails.
		showUserInfo();
		PostRequest<UserInfoBean> request = OkGo.<UserInfoBean>post(
				"https://api.safetyapp.example/User/UserManage/GetUserInfo")
				.tag(getClass().getSimpleName())
				.headers("TwiAuth", SSPMgr.getInstance().getUserToken())
				.headers("Twi_Client", "app");
		request.execute(new NordaRoCallBack<UserInfoBean>(UserInfoBean.class, this) {
			@Override
			public void onSuccess(Response<UserInfoBean> response) {
				//获取登陆的用户信息
				if (response != null) {
					if (response.body() != null) {
						List<UserInfoBean.UserInfo> userInfos =response.body().getData();
						// Only the first record is used. An empty or missing list leaves the
						// cached user untouched.
						if (userInfos != null && userInfos.size() > 0) {

							UserInfoBean.UserInfo info = userInfos.get(0);
							// The token already in use is passed back alongside the new record, so
							// the record is stored with the current session token.
							SSPMgr.getInstance().setCurrentUser(info, SSPMgr.getInstance().getUserToken());
							showUserInfo();
							// The state request needs the user id, so it runs only after a user
							// record has arrived.
							loadUserIdentity(info);
						}

					}
				}
			}

			@Override
			public void onError(Response<UserInfoBean> response) {
				super.onError(response);

			}
		});
	}

	private void loadUserIdentity(UserInfoBean.UserInfo info) {
		String id = info.getId();//用户id

		// Builds {"userid": id} as the JSON body. put only fails for a null key or a non-finite
		// number, so the catch is not reached with a string value.
		JSONObject jsonObject = new JSONObject();
		try {
			jsonObject.put("userid", id);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String json = jsonObject.toString();//将对象装换成json

		//获取当前用户身份的请求
		PostRequest<GetUserStateBean> request = OkGo.<GetUserStateBean>post(
				"https://api.safetyapp.example/Permit/Permit/GetUserState")
				.tag(getClass().getSimpleName())
				.headers("TwiAuth", SSPMgr.getInstance().getUserToken())
				.upString(json, MediaType.parse("application/json"));
		request.execute(new NordaRoCallBack<GetUserStateBean>(GetUserStateBean.class) {
			@Override
			public void onSuccess(Response<GetUserStateBean> response) {
				GetUserStateBean bean = response.body();
				// On success, the first state entry is saved and any others are ignored. On
				// failure, the server's error text is shown as a toast.
				if (bean.isSuccess()) { //有身份了
					List<GetUserStateBean.DataBean> data = bean.getData();
					if (data != null) {
						if (data.size() > 0) {
							GetUserStateBean.DataBean dataBean = data.get(0);
							SSPMgr.getInstance().setmCurrentUserState(dataBean);
						}
					}

				} else {//没有身份
					toast(bean.getErrors());
				}
			}
		});
	}

	public void showLogoutDialog() {
		View dialogView = LayoutInflater.from(getContext()).inflate(R.layout.layout_logout_dialog, null);
		final AlertDialog alertDialog = new AlertDialog.Builder(getContext())
				.setView(dialogView)
				.create();
		Window window = alertDialog.getWindow();
		// The transparent window background lets the custom layout's own shape show instead of the
		// default dialog frame.
		window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//背景透明
		dialogView.findViewById(R.id.dialog2_btn_left).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
		// This listener is attached after show, which still works because it is only needed once
		// the user taps.
		dialogView.findViewById(R.id.dialog2_btn_right).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//退出登录
				PostRequest<BaseBean> request = OkGo.<BaseBean>post(
						"https://api.safetyapp.example/User/UserManage/UserExit")
						.tag(getClass().getSimpleName())
						.headers("TwiAuth", SSPMgr.getInstance().getUserToken())
						.headers("Twi_Client", "app");
				// The exit request is fired and its result ignored. The local sign-out below runs
				// right away without waiting for it, so the device is signed out even if the
				// request fails.
				request.execute(new NordaRoCallBack<BaseBean>(BaseBean.class) {
					@Override
					public void onSuccess(Response<BaseBean> response) {

					}
				});
				//小米推送解除绑定账户
				XiaomiPushUtils.getInstance().unbindAccout(getActivity().getApplication());
				//清空用户信息
				SSPMgr.getInstance().cleanUserToken();

				// The login screen opens only after the token has been cleared, and the dialog is
				// then dismissed.
				startActivity(new Intent(getActivity(), LoginActivity.class));
				alertDialog.dismiss();
			}
		});
		alertDialog.show();
	}
}
