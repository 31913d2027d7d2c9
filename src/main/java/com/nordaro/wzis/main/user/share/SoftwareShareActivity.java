/*
 * Shows a share page for the app. When the share button is tapped, it passes a download page link,
 * a title, a subtitle and a logo image link to UmengMng.shareWeb. ButterKnife fills in its views
 * once the layout is set.
 */
package com.nordaro.wzis.main.user.share;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.nordaro.commonutils.view.NiceImageView;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.utils.manager.UmengMng;

public class SoftwareShareActivity extends BaseActivity {
    @BindView(R.id.tv_focus)
    TextView tvFocus;
    @BindView(R.id.iv_logo)
    NiceImageView ivLogo;
    @BindView(R.id.tv_app_name)
    TextView tvAppName;
    @BindView(R.id.tv_app_version_name)
    TextView tvAppVersionName;
    @BindView(R.id.iv_qcode)
    ImageView ivQcode;
    @BindView(R.id.fl_face)
    FrameLayout flFace;
    @BindView(R.id.btn_share)
    Button btnShare;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Sent as the shared web link, while logoUrl below is the thumbnail image passed with it.
     */
    private String url = "https://h5safety.vendor.example/#/console/downloadpage";
    private String logoUrl = "https://h5.vendor.example/apk/ssp_ic_launcher.png";

    @Override
    protected void onCreate(final Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_software_share);
        ButterKnife.bind(this);
        setTitle(R.string.software_share);
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }

    @OnClick({R.id.iv_qcode, R.id.btn_share})
    public void onViewClicked(View view) {
        // iv_qcode is routed here as well but has no case, so only btn_share starts a share.
        switch (view.getId()) {
            case R.id.btn_share:
                UmengMng.getInstance().shareWeb(this,url,"温州智安Pro","智慧安防管理专家",logoUrl);
                break;
        }
    }
}
