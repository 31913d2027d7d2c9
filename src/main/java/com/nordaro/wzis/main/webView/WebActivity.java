/*
 * Hosts a BridgeWebView page described by intent extras and exchanges data with its JavaScript
 * through named bridge handlers. onCreate reads the extras and hands the web view to a
 * WebViewPresenter, which loads the page and reports back through the listener and view callbacks
 * implemented here. loadErr only sets a flag, and loadFinish reads it to show either the page or
 * the error view; on success it runs the presenter's title and locality bridge calls. Tapping the
 * error image clears the flag and reloads. The back key and back icon step through web history
 * before closing.
 */
package com.nordaro.wzis.main.webView;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.console.deviceonline.DeviceOnlineBean;
import com.nordaro.wzis.utils.manager.SSPMgr;

import org.json.JSONObject;

public class WebActivity extends BaseActivity implements iWebView, CallBackFunction, IOnLoadErrListener {
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_title_right_top_txt)
    TextView tvTitleRightTopTxt;
    @BindView(R.id.bridge_web_view)
    BridgeWebView bridgeWebView;
    @BindView(R.id.web_err_pic)
    ImageView webErrPic;
    @BindView(R.id.web_err_view)
    LinearLayout webErrView;
    @BindView(R.id.web_container)
    LinearLayout webContainer;
    @BindView(R.id.ll_web_head_view)
    RelativeLayout mHeadView;
    private WebViewPresenter webViewPresenter;

    private final String TAG = "WebActivity";
    /**
     * Set by loadErr and read by loadFinish. It stays true until the error image is tapped, so
     * every loadFinish before that tap shows the error view.
     */
    private boolean mIsLoadErr;
    String title;
    /**
     * onCreate overwrites both fields with getStringExtra, which gives null for a missing extra. A
     * null value passed to JSONObject.put removes the key, so setParams then omits it.
     */
    String typeEvent = "0";
    String serverId = "0";

    @Override
    public void onCallBack(String data) {
        Log.d(TAG, "onCallBack: "+data);
        if (!TextUtils.isEmpty(data)){
            tvTitle.setText(data);
        }else {
            tvTitle.setText(title);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web_view);
        ButterKnife.bind(this);
        String url = getIntent().getStringExtra("url");
        // serverId, not the fid extra, is what setParams sends under the key fid, and the fid
        // extra goes only to the presenter.
        typeEvent = getIntent().getStringExtra("typeEvent");
        serverId = getIntent().getStringExtra("serverId");
        String fid = getIntent().getStringExtra("fid");
        DeviceOnlineBean.DataBeanX.DataBean deviceDetail = (DeviceOnlineBean.DataBeanX.DataBean) getIntent().getSerializableExtra("deviceDetail");
        title = getIntent().getStringExtra("intentTitle");
        tvTitle.setText(title);
        webViewPresenter = new WebViewPresenter(this);
        webViewPresenter.setDeviceDetail(deviceDetail);
        webViewPresenter.initWebView(bridgeWebView,url,this,fid);
        webErrPic.setOnClickListener(this);
    }

    @Override
    protected void wakeup(boolean reLogin) {
        Log.d(TAG, "wakeup: ------"+reLogin);
        // Reloads the original URL of the current history entry, the address requested before any
        // redirect, and then sends the parameters again. With an empty history, only the
        // parameters are sent.
        WebBackForwardList webBackForwardList = bridgeWebView.copyBackForwardList();
        WebHistoryItem currentItem = webBackForwardList.getCurrentItem();
        if (currentItem!=null){
            String originalUrl = currentItem.getOriginalUrl();
            Log.d(TAG, "wakeUpWeb: -------"+originalUrl);
            bridgeWebView.loadUrl(originalUrl);
        }
        nativeCallJsSetParams(bridgeWebView);
    }

    private void nativeCallJsgoBack(){
        Log.d(TAG, "nativeCallJsgoBack: --------");
        bridgeWebView.callHandler("goBack",null,new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.d(TAG, "nativeCallJsgoBack : data"+data);
            }
        });
    }

    private void nativeCallJsSetParams(BridgeWebView bridgeWebView){
        // Without a current user there is no token or complex id to send, so the page gets
        // nothing.
        if (SSPMgr.getInstance().getCurrentUser()==null){
            return;
        }
        String userToken = SSPMgr.getInstance().getUserToken();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("TwiAuth", userToken);
            jsonObject.put("fid", serverId);
            jsonObject.put("typeEvent", typeEvent);
            jsonObject.put("complexId", SSPMgr.getInstance().getCurrentUser().getComplexId());
        }catch (Exception e){
            e.printStackTrace();
        }
        String json = jsonObject.toString();
        // The JSON carries the user token, so it is not written to the log
        Log.d(TAG, "nativeCallJsSetParams: fid "+serverId+" typeEvent "+typeEvent);
        bridgeWebView.callHandler("setParams", json, new CallBackFunction() {
            @Override
            public void onCallBack(String data) {
                Log.d(TAG, "nativeCallJsSetParams : data"+data);
            }
        });
    }

    //****************已实现iWebView 接口 ，重写进行处理*************************************//

    @Override
    public void gotoLoginPage() {
        super.filter("token404");
    }

    @Override
    public void finishActivity() {
        finish();
    }

    @Override
    public void heightChanged(WebViewPresenter.Height height) {

    }

    static class Location {
        String address;
    }
    @Override
    public void loadErr(String url) {
        mIsLoadErr = true;
    }

    @Override
    public void loadFinish(String url) {
        Log.d(TAG, "loadFinish: "+url);
        // An earlier loadErr swaps the web view out for the error picture and skips the bridge
        // calls below.
        if (mIsLoadErr){
            bridgeWebView.setVisibility(View.GONE);
            webErrView.setVisibility(View.VISIBLE);
            webErrPic.setVisibility(View.VISIBLE);
        } else {
            bridgeWebView.setVisibility(View.VISIBLE);
            webErrView.setVisibility(View.GONE);
            webErrPic.setVisibility(View.GONE);

            webViewPresenter.nativeCallJsGetTitle(bridgeWebView);
            webViewPresenter.nativeCallJsSetLocality(bridgeWebView);
        }
    }

    @Override
    public void handleWebPageUrl(String url) {
        Log.d(TAG, "handleWebPageUrl: "+url);
    }

    @Override
    public void onClick(View targetView) {
        switch (targetView.getId()) {
            case R.id.iv_back:
                onBack();
                break;
            case R.id.web_err_pic:
                // Tapping the picture when no error is recorded does nothing. Otherwise all three
                // views are hidden until the reload's loadFinish shows either the page or the
                // error again.
                if (mIsLoadErr){
                    bridgeWebView.setVisibility(View.GONE);
                    webErrView.setVisibility(View.GONE);
                    webErrPic.setVisibility(View.GONE);
                    mIsLoadErr = false;
                    webViewPresenter.reLoad();
                }
                break;
        }
    }

    private void onBack() {
        // Walks back through the web view's own history first and closes the activity only when
        // there is nothing left to go back to.
        if (bridgeWebView.canGoBack()){
            bridgeWebView.goBack();
        }else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // super.onKeyDown is skipped for the back key, so the press is handled only by onBack.
        if (KeyEvent.KEYCODE_BACK == keyCode){
                onBack();
                return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
