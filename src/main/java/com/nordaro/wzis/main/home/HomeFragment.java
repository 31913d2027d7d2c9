/*
 * Shows the home screen: a user header, a set of function entries, a one-image banner and the
 * current date. Every clickable view is routed through onViewClicked. Views are bound in
 * onCreateView and released in onDestroyView, but network callbacks can arrive after release, so
 * view writes in those callbacks are guarded by null checks. Each onResume first redraws the
 * header from the user cached in SSPMgr, then requests fresh user info. On success it caches that
 * user, binds the push account, redraws the header, and requests the user's state, which decides
 * whether the manager entry or the knowledge entry is shown. The help entry fetches a list first
 * and then always shows a help dialog, with or without that list.
 */
package com.nordaro.wzis.main.home;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzis.Dialogs;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseApplication;
import com.nordaro.wzis.base.BaseFragment;
import com.nordaro.wzis.base.commonbean.UserInfoBean;
import com.nordaro.wzis.main.bean.GetUserStateBean;
import com.nordaro.wzis.main.console.VideoFragment.VideoActivity;
import com.nordaro.wzis.main.console.deviceonline.DeviceOnLineActivity;
import com.nordaro.wzis.main.console.manager.ManagerActivity;
import com.nordaro.wzis.main.console.securityinspection.SecurityInspectionActivity;
import com.nordaro.wzis.main.console.securityreport.SecurityReportActivity;
import com.nordaro.wzis.main.console.suspiciousreport.GlideImageLoader;
import com.nordaro.wzis.main.console.suspiciousreport.SuspiciousReportActivity;
import com.nordaro.wzis.main.user.FeedbackActivity;
import com.nordaro.wzis.main.user.UserInfoActivity;
import com.nordaro.wzis.main.webView.WebActivity;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.manager.SSPMgr;
import com.nordaro.wzis.utils.xiaomi.XiaomiPushUtils;
import com.youth.banner.Banner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import okhttp3.MediaType;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页fragment
 */
public class HomeFragment extends BaseFragment {

    /**
     * Filled by the binder; shows mBannerList through GlideImageLoader.
     */
    Banner vpHome;
    /**
     * 首页轮播图列表
     */
    private List<Integer> mBannerList;

    //用户信息title
    ImageView ivAvatar;
    TextView tvUsername;
    TextView tvUserPhone;
    ImageView ivMoreBox;

    //banner下面的控件
    RelativeLayout rlUserTitle;
    TextView tvVideoFunction;//视频功能
    TextView tvDeviceMaintain;//设备维护
    TextView tvSecurityReport;//自行申报
    TextView tvTemporaryResidencePermit;//临时居住证
    TextView tvSecurityInspection;//安全检查
    TextView tvSecurityFile;//安全档案
    TextView tvHouseLease;//房屋租赁
    TextView tvSecurityAccount;//安全考核
    LinearLayout llFunction;

    /**
     * Bound with click listeners like the entries above; tvCommunityName, tvUnitName and
     * tvHomeTime also carry text written by loadSuccess and getTime.
     */
    TextView tvCommunityName;
    TextView tvUnitName;
    TextView tvHomeTime;
    TextView tvOneKeyHelp;
    TextView tvUserinfo;
    TextView tvDeviceOnline;
    TextView tvSuspiciousReport;
    TextView tvFeedBack;

    /**
     * Once the user state arrives, only one of these two is visible: tvManager for admins,
     * tvSecurityKnowledge for everyone else.
     */
    TextView tvManager;
    TextView tvSecurityKnowledge;

    /**
     * Three rows of message type, time and detail, plus their container; all are bound without
     * click listeners.
     */
    TextView tvHomeMessageType;
    TextView tvHomeMessageTime;
    TextView tvHomeMessageDetail;
    TextView tvHomeMessageType1;
    TextView tvHomeMessageTime1;
    TextView tvHomeMessageDetail1;
    TextView tvHomeMessageType2;
    TextView tvHomeMessageTime2;
    TextView tvHomeMessageDetail2;
    LinearLayout msgView;

    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; outside that
     * span every bound view field above is null.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        unbinder = ButterKnife.bind(this, view);
        // Set once each time the view is created, so the date text does not change while the view
        // lives.
        tvHomeTime.setText(getTime());

        // The banner gets one local drawable as its only image; start is called after the loader
        // and the images are set, so it begins with them.
        mBannerList = new ArrayList<>();
        mBannerList.add(R.drawable.default_home);
        vpHome.setImageLoader(new GlideImageLoader());
        vpHome.setImages(mBannerList);
        vpHome.start();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this call the bound fields are null, and the pending request callbacks below check
        // for that.
        unbinder.unbind();
    }
    @Override
    public void onResume() {
        super.onResume();
        // Runs on every return to the fragment, so the header and the admin-dependent entries
        // refresh each time the screen is shown again.
        loadUserInfo();
    }
    /**
     * Single handler for all bound clickable views, dispatching on view id; most cases open an
     * activity, and two open WebActivity with a fixed page address in the url extra.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_suspicious_report:
                startActivity(new Intent(getActivity(), SuspiciousReportActivity.class));
                break;
            case R.id.tv_device_online:
                startActivity(new Intent(getActivity(), DeviceOnLineActivity.class));
                break;
            case R.id.tv_userinfo:
                startActivity(new Intent(getActivity(), UserInfoActivity.class));
                break;
            case R.id.tv_one_key_help:
                requestHeloPhone();
                break;
            case R.id.tv_video_function:
                startActivity(new Intent(getActivity(),VideoActivity.class));
                break;
            case R.id.tv_device_maintain:
                ((BaseApplication) getActivity().getApplication()).jumpWxMiniProgram();
                break;
            case R.id.tv_security_report:
                startActivity(new Intent(getActivity(), SecurityReportActivity.class));
                break;
            case R.id.tv_temporary_residence_permit:
                break;
            case R.id.tv_security_inspection:
                startActivity(new Intent(getActivity(), SecurityInspectionActivity.class));
                break;
            case R.id.tv_feed_back:
                startActivity(new Intent(getActivity(), FeedbackActivity.class));
                break;
            case R.id.tv_security_file:
                break;
            case R.id.tv_house_lease:
                break;
            case R.id.tv_security_account:
                Intent intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://h5.service.example/#/console/securitychart");
                startActivity(intent);
                break;
            case R.id.tv_security_knowledge:
                Intent intent1 = new Intent(getActivity(), WebActivity.class);
                intent1.putExtra("url", "https://h5.service.example/#/console/securityknowledgelist");
                startActivity(intent1);
                break;
            case R.id.tv_manager:
                startActivity(new Intent(getActivity(), ManagerActivity.class));
                break;
            case R.id.rl_user_title:
                break;

        }
    }

    /**
     * 请求SOS电话列表
     */
    private void requestHeloPhone() {
        // The loading dialog is closed in both callbacks below.
        showLoadingDialog();
        // Sends the two header values and the stored user token. Building the request calls
        // getActivity(), so it must run while the fragment is attached.
        OkGo.<SeekHelpBean>post("https://api.service.example/SafetySubject/Circle/GetSeekHelp")
                .tag(this.getClass().getSimpleName())
                .headers("Twi_Client", "app")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .tag(getActivity().getClass().getSimpleName())
                .execute(new NordaRoCallBack<SeekHelpBean>(SeekHelpBean.class) {
                    @Override
                    public void onSuccess(Response<SeekHelpBean> response) {
                        cancelLoadingDialog();
                        SeekHelpBean body = response.body();
                        // The list is passed only when the call succeeded and returned at least
                        // one entry; otherwise the dialog variant without a list is shown, the
                        // same one used on error.
                        if (body.isSuccess() && body.getData() != null && body.getData().size() > 0) {
                            Dialogs.showOneKeyHelpDialog(getActivity(), body);
                        } else {
                            Dialogs.showOneKeyHelpDialog(getActivity());
                        }
                    }
                    @Override
                    public void onError(Response<SeekHelpBean> response) {
                        super.onError(response);
                        cancelLoadingDialog();
                        Dialogs.showOneKeyHelpDialog(getActivity());
                    }
                });
    }

    /**
     * 加载用户信息
     */
    private void loadUserInfo() {
       // Draws the cached user first, so the header is filled before the request returns; if
       // nothing is cached yet, loadSuccess returns early.
       loadSuccess();
       OkGo.<UserInfoBean>post("https://api.service.example/User/UserManage/GetUserInfo")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .tag(getClass().getSimpleName())
                .headers("Twi_Client", "app")
               .tag(getActivity().getClass().getSimpleName())
               .execute(new NordaRoCallBack<UserInfoBean>(UserInfoBean.class,this) {
                   @Override
                   public void onSuccess(Response<UserInfoBean> response) {
                       // A missing response or body ends the callback silently, and an empty list
                       // leaves the cache and the screen as they were.
                       if (response == null || response.body() == null) {
                           return;
                       }
                       List<UserInfoBean.UserInfo> data = response.body().getData();
                       if (data != null && data.size() > 0) {
                           UserInfoBean.UserInfo currentUser = data.get(0);
                           // The first list entry becomes the current user and is cached with the
                           // current token. This happens before the attachment check, so the cache
                           // updates even after the fragment has left.
                           SSPMgr.getInstance().setCurrentUser(currentUser, SSPMgr.getInstance().getUserToken());
                           if (getActivity() == null) return;   // the fragment has left its activity
                           XiaomiPushUtils.getInstance().bindAccount(getActivity().getApplication());
                           // The identity request needs the fresh user's id; loadSuccess then
                           // redraws the header from the cache just updated.
                           loadUserIdentity(currentUser);
                           loadSuccess();
                       }
                   }
                   @Override
                   public void onError(Response<UserInfoBean> response) {
                       super.onError(response);
                       // On error only a toast is shown, and the header keeps whatever loadSuccess
                       // drew from the cache.
                       toast(R.string.server_request_erro);
                   }
               });
    }
    /**
     * 加载用户身份接口
     */
    private void loadUserIdentity(UserInfoBean.UserInfo currentUser) {
        String userId = currentUser.getId();
        // The body is a JSON object with a single userid field, so an id of 42 gives
        // {"userid":"42"}; a JSONException is only logged, and the request still goes out.
        JSONObject object = new JSONObject();
        try {
            object.put("userid", userId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        String bodystr = object.toString();
        OkGo.<GetUserStateBean>post("https://api.service.example/Permit/Permit/GetUserState")
                .headers("TwiAuth", SSPMgr.getInstance().getUserToken())
                .upString(bodystr, MediaType.parse("application/json"))
                .tag(getActivity().getClass().getSimpleName())
                .execute(new NordaRoCallBack<GetUserStateBean>(GetUserStateBean.class) {
                    @Override
                    public void onSuccess(Response<GetUserStateBean> response) {
                        GetUserStateBean body = response.body();
                        if (body.isSuccess()) {
                            List<GetUserStateBean.DataBean> data = body.getData();
                            if (data != null && data.size() > 0) {
                                GetUserStateBean.DataBean dataBean = data.get(0);
                                // The first entry is cached before the view check, so the state is
                                // stored even when the views are already released.
                                SSPMgr.getInstance().setmCurrentUserState(dataBean);
                                if (tvManager == null) return;   // the views are gone with onDestroyView
                                // Any nonzero isadmin counts as admin: 1 shows tvManager and hides
                                // tvSecurityKnowledge, and 0 does the reverse. tvSecurityKnowledge
                                // needs no null check of its own, because unbind clears both
                                // fields together.
                                if (dataBean.getIsadmin() != 0) {
                                    tvManager.setVisibility(View.VISIBLE);
                                    tvSecurityKnowledge.setVisibility(View.GONE);
                                }else {
                                    tvSecurityKnowledge.setVisibility(View.VISIBLE);
                                    tvManager.setVisibility(View.GONE);
                                }
                            }
                        } else {
                            // A failed body shows its error text, and both entries keep their
                            // current visibility.
                            toast(body.getErrors());
                        }
                    }
                });
    }

    /**
     * Reads the cached user rather than a response, so it can run both before and after the
     * request. Every view is null-checked because this method may run after onDestroyView.
     */
    public void loadSuccess() {
        UserInfoBean.UserInfo currentUser = SSPMgr.getInstance().getCurrentUser();
        if (currentUser == null) return;
        String nikename = currentUser.getNikename();
        String phoneNum = currentUser.getPhoneNum();
        String allowarea = currentUser.getAllowarea();
        String community_name = currentUser.getComplex();
        String house = currentUser.getHouse();
        String headUrl = currentUser.getHeadUrl();
        // Without a nickname, the name falls back to the last four phone characters, so
        // 13812345678 shows 5678. With no nickname and a phone of four characters or fewer, the
        // name view keeps its old text.
        if (!TextUtils.isEmpty(nikename)) {
            if (tvUsername != null) {
                tvUsername.setText(nikename);
            }
        } else {
            if (!TextUtils.isEmpty(phoneNum) && phoneNum.length() > 4) {
                String shorPhone = phoneNum.substring(phoneNum.length() - 4);
                if (tvUsername != null) {
                    tvUsername.setText(shorPhone);
                }
            }
        }
        // Masks the middle of the phone: first three characters, four stars, then everything from
        // index 7, so 13812345678 becomes 138****5678.
        if (phoneNum != null && phoneNum.length() >= 8) {
            phoneNum = phoneNum.substring(0, 3) + "****" + phoneNum.substring(7);
        }
        // A null phone, or one shorter than eight characters, is written unmasked.
        if (tvUserPhone != null) {
            tvUserPhone.setText(phoneNum);
        }
        if (tvCommunityName != null){
            tvCommunityName.setText(community_name);
        }
        if (tvUnitName != null) {
            // Area and house are joined with no separator.
            tvUnitName.setText(allowarea + house);
        }
        if (ivAvatar != null) {
            // The default avatar is shown while the image loads and also when the load fails.
            RequestOptions options = new RequestOptions().placeholder(R.drawable.avatar_default)
                    .error(R.drawable.avatar_default);
            Glide.with(this).load(headUrl).apply(options).into(ivAvatar);
        }
    }
    /**
     * Builds text of the form month 月 day 号 weekday, where the month has no leading zero and the
     * day keeps its leading zero.
     */
    public String getTime() {
        long currentTime = System.currentTimeMillis();
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM 月 dd 号 ", Locale.CHINA);
        String currentDate = simpleDateFormat.format(currentTime);
        String[] month = currentDate.split("月");
        // Only months 01 to 09 start with 0. replace removes every 0 in the month part, which for
        // those months is just the leading one, so "03 " becomes "3 ". Months 10 to 12 are left
        // unchanged.
        if (month[0].charAt(0) == '0') {
            currentDate = month[0].replace("0", "");
            currentDate = currentDate + "月" + month[1];
        }
        Calendar cal = Calendar.getInstance();
        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, so subtracting 1 gives an index
        // into week starting at 0; Tuesday is 3, which gives index 2 and 星期二.
        int day = cal.get(Calendar.DAY_OF_WEEK) - 1;
        String[] week = {"星期天", "星期一", "星期二", "星期三", "星期四", "星期五", "星期六"};
        currentDate = currentDate + week[day];
        return currentDate;
    }
}
