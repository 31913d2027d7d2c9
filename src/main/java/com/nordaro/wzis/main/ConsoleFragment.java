/*
 * Shows the console screen: a grid of tiles, several counters and a security-loop article count.
 * onCreateView inflates the layout, binds its views with Butter Knife, then init sets starting
 * counter text and shows or hides the manager and security sections from the current user's role
 * flags, and finally a network request fills in the article count. Clicks on 20 views go to
 * onViewClicked, which opens a native activity, a web page or a mini program depending on the
 * view's id. onDestroyView releases the bindings, after which every bound field is null.
 */
package com.nordaro.wzis.main;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseApplication;
import com.nordaro.wzis.base.BaseBean;
import com.nordaro.wzis.base.BaseFragment;
import com.nordaro.wzis.main.bean.GetUserStateBean;
import com.nordaro.wzis.main.console.SecurityLoop.SecurityLoopActivity;
import com.nordaro.wzis.main.console.VideoFragment.VideoActivity;
import com.nordaro.wzis.main.console.deviceonline.DeviceOnLineActivity;
import com.nordaro.wzis.main.console.entrywatch.EntryWatchActivity;
import com.nordaro.wzis.main.console.eventrecorder.EventRecorderActivity;
import com.nordaro.wzis.main.console.manager.ManagerActivity;
import com.nordaro.wzis.main.console.securityinspection.SecurityInspectionActivity;
import com.nordaro.wzis.main.console.securityreport.SecurityReportActivity;
import com.nordaro.wzis.main.console.suspiciousreport.SuspiciousReportActivity;
import com.nordaro.wzis.main.webView.WebActivity;
import com.nordaro.wzis.net.NordaRoCallBack;
import com.nordaro.wzis.utils.manager.SSPMgr;

public class ConsoleFragment extends BaseFragment {

    /**
     * Fields have no access modifier so the same-package binder can assign them; they are null
     * before onCreateView binds and again after onDestroyView unbinds.
     */
    @BindView(R.id.tv_tobe_process_num)
    TextView tvTobeProcessNum;
    @BindView(R.id.tv_tobe_process)
    TextView tvTobeProcess;
    @BindView(R.id.tv_event_num)
    TextView tvEventNum;
    @BindView(R.id.tv_event)
    TextView tvEvent;
    @BindView(R.id.tv_server_center_num)
    TextView tvServerCenterNum;
    @BindView(R.id.tv_server_center)
    TextView tvServerCenter;
    @BindView(R.id.tv_video_function)
    TextView tvVideoFunction;
    @BindView(R.id.tv_device_maintain)
    TextView tvDeviceMaintain;
    @BindView(R.id.tv_security_report)
    TextView tvSecurityReport;
    @BindView(R.id.tv_temporary_residence_permit)
    TextView tvTemporaryResidencePermit;
    @BindView(R.id.tv_security_inspection)
    TextView tvSecurityInspection;
    @BindView(R.id.tv_security_file)
    TextView tvSecurityFile;
    @BindView(R.id.tv_house_lease)
    TextView tvHouseLease;
    @BindView(R.id.tv_security_account)
    TextView tvSecurityAccount;
    @BindView(R.id.ll_function)
    LinearLayout llFunction;
    @BindView(R.id.tv_security_knowledge)
    TextView tvSecurityKnowledge;
    @BindView(R.id.tv_suspicious_report)
    TextView tvSuspiciousReport;
    @BindView(R.id.tv_police_here)
    TextView tvPoliceHere;
    @BindView(R.id.tv_device_online)
    TextView tvDeviceOnline;
    @BindView(R.id.rl_event)
    RelativeLayout rlEvent;
    @BindView(R.id.rl_server_center)
    RelativeLayout rlServerCenter;
    @BindView(R.id.rl_tobe_process)
    LinearLayout rlTobeProcess;
    @BindView(R.id.tv_entry_watch)
    TextView tvEntryWatch;
    @BindView(R.id.tv_manager)
    TextView tvManager;
    @BindView(R.id.container_manager)
    FrameLayout containerManager;
    @BindView(R.id.container_security)
    FrameLayout containerSecurity;
    @BindView(R.id.blankView1)
    View blankView1;
    @BindView(R.id.blankView2)
    View blankView2;
    @BindView(R.id.iv_security_loop)
    ImageView ivSecurityLoop;
    @BindView(R.id.tv_security_loop)
    TextView tvSecurityLoop;
    @BindView(R.id.tv_security_loop_num)
    TextView tvSecurityLoopNum;

    /**
     * Set on each onCreateView and consumed once in onDestroyView, which must be its only unbind
     * call.
     */
    Unbinder unbinder;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
        @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment system attaches the returned view to
        // container itself.
        View view = inflater.inflate(R.layout.fragment_console, container, false);
        // Must come before init and the request, since both write to bound fields that are null
        // until this call.
        unbinder = ButterKnife.bind(this, view);
        init(view);
        // 获取安防圈 数量
        loadSecurityLoopItemNum();
        return view;
    }

    /**
     * Resets the three counters, then applies role-based visibility; if no user state is stored it
     * returns early and both sections keep the visibility set in the layout.
     */
    private void init(View view) {
        //设置字体类型
        Typeface fontFace = Typeface.createFromAsset(getActivity().getAssets(), "DIN_Alternate_Bold.ttf");
        // Only the event counter gets the bundled font loaded from assets.
        tvEventNum.setTypeface(fontFace);
        // All three counters start at text "0" regardless of the user's state.
        tvEventNum.setText("0");
        tvTobeProcessNum.setText("0");
        tvServerCenterNum.setText("0");

        // The state comes from the SSPMgr singleton, so it reflects whatever user was last stored
        // there.
        GetUserStateBean.DataBean dataBean = SSPMgr.getInstance().getmCurrentUserState();
        if (dataBean == null) {
            return;
        }
        //设置物管、安防身份
        if (dataBean.getIsadmin() == 0) {
            // Each role flag is read as zero or non-zero: with isadmin 0 the manager section is
            // GONE and blankView1 becomes INVISIBLE so it still takes up space; with isadmin 1, or
            // any other non-zero value, the section shows and blankView1 is GONE.
            view.findViewById(R.id.container_manager).setVisibility(View.GONE);
            blankView1.setVisibility(View.INVISIBLE);
        } else {
            view.findViewById(R.id.container_manager).setVisibility(View.VISIBLE);
            blankView1.setVisibility(View.GONE);
        }
        // Same rule for the security section and blankView2, driven by issecurity instead.
        if (dataBean.getIssecurity() == 0) {
            view.findViewById(R.id.container_security).setVisibility(View.GONE);
            blankView2.setVisibility(View.INVISIBLE);
        } else {
            view.findViewById(R.id.container_security).setVisibility(View.VISIBLE);
            blankView2.setVisibility(View.GONE);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound fields are null, so any later code touching them must first check
        // that the view still exists.
        unbinder.unbind();
    }

    /**
     * Every id here gets a listener from the binder, but only those with a case below do anything.
     */
    @OnClick({
        R.id.tv_server_center_num,
        R.id.tv_server_center,
        R.id.tv_device_maintain,
        R.id.tv_temporary_residence_permit,
        R.id.tv_security_file,
        R.id.tv_house_lease,
        R.id.rl_server_center,
        R.id.rl_tobe_process,
        R.id.iv_security_loop,
        R.id.rl_event,
        R.id.tv_security_account,
        R.id.tv_security_knowledge,
        R.id.tv_video_function,
        R.id.tv_suspicious_report,
        R.id.tv_police_here,
        R.id.tv_device_online,
        R.id.tv_entry_watch,
        R.id.tv_security_report,
        R.id.tv_security_inspection,   // 安防巡检
        R.id.tv_manager                //物管
    })
    public void onViewClicked(View view) {
        Intent intent;
        // Dispatch is by view id; each handled case builds an explicit Intent for its target
        // activity and starts it from this fragment.
        switch (view.getId()) {
            case R.id.iv_security_loop:
                // 安防圈
                intent = new Intent(getActivity(), SecurityLoopActivity.class);
                startActivity(intent);
                break;
            case R.id.rl_event:  // 事件记录
                intent = new Intent(getContext(), EventRecorderActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_security_account: // 安防统计
                intent = new Intent(getActivity(), WebActivity.class);
                // WebActivity receives the page to load under the "url" extra, and the next case
                // uses the same key.
                intent.putExtra("url", "https://h5safety.vendor.example/#/console/securitychart");
                startActivity(intent);
                break;
            case R.id.tv_security_knowledge: // 安防知识
                intent = new Intent(getActivity(), WebActivity.class);
                intent.putExtra("url", "https://h5safety.vendor.example/#/console/securityknowledgelist");
                startActivity(intent);
                break;
            case R.id.tv_video_function:  // 视频功能
                intent = new Intent(getActivity(), VideoActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_suspicious_report: //可疑报备
                intent = new Intent(getActivity(), SuspiciousReportActivity.class);
                startActivity(intent);
                break;
            // Here no activity is started: the host Application is cast to BaseApplication, so
            // that cast throws ClassCastException if the app uses another Application class.
            case R.id.tv_police_here:   //便捷警务室
                ((BaseApplication)getActivity().getApplication()).jumpWxMiniProgram();
                break;
            case R.id.tv_device_online:  //设备在线
                intent = new Intent(getActivity(), DeviceOnLineActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_entry_watch:
                intent = new Intent(getActivity(), EntryWatchActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_security_report:
                intent = new Intent(getActivity(), SecurityReportActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_security_inspection:  // 安防巡检
                intent = new Intent(getActivity(), SecurityInspectionActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_manager:  //物管
                intent = new Intent(getActivity(), ManagerActivity.class);
                startActivity(intent);
                break;
            // The eight ids listed in the annotation with no case above, such as tv_server_center
            // and rl_tobe_process, land here and do nothing.
            default:
                break;
        }
    }


    /**
     * 安防圈 item 数量
     */
    private void loadSecurityLoopItemNum() {
        // POSTs with the token header from getTokenHeader and parses the reply as BaseBean; the
        // callback also receives this fragment.
        OkGo.<BaseBean>post("https://proapi.vendor.example/SafetySubject/Circle/GetArticleCount")
            .headers(getTokenHeader())
            .execute(new NordaRoCallBack<BaseBean>(BaseBean.class, this) {
                @Override
                public void onSuccess(Response<BaseBean> response) {
                    // A reply can arrive with success false; only a successful body updates the
                    // label, so otherwise it keeps its layout text.
                    if (response.body().isSuccess()) {
                        // For example a totalCount of 12 gives "当前12条资讯".
                        String showStr = "当前" + response.body().getTotalCount() + "条资讯";
                        tvSecurityLoopNum.setText(showStr);
                    } else {
                        Log.e("ConsoleFragment", "安防圈数量获取失败");
                    }
                }

                @Override
                public void onError(Response<BaseBean> response) {
                    // The base class's error handling runs first, then the same failure message as
                    // a false result is logged, leaving the label unchanged.
                    super.onError(response);
                    Log.e("ConsoleFragment", "安防圈数量获取失败");
                }
            });
    }

}
