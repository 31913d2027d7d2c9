package com.nordaro.wzis.main.webView;

import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.BridgeWebViewClient;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.nordaro.wzis.main.console.deviceonline.DeviceOnlineBean;
import com.nordaro.wzis.utils.manager.Cache;

/**
 * Sets up the BridgeWebView of WebActivity and speaks the JS bridge with the page.
 *
 * Bridge handler names (the one place they are listed):
 * native → page (callHandler):
 *   "getTitle"        data null, the page answers its title (WebActivity.onCallBack)
 *   "setLocality"     {"address": Cache.city}
 *   "setDeviceDetail" the device bean as JSON (only when WebActivity was given one)
 *   "setParams"       {"TwiAuth","fid","typeEvent","complexId"} (sent by WebActivity)
 *   "goBack"          data null (WebActivity)
 * page → native (registerHandler):
 *   "gotoLogin"       the page needs a login → iWebView.gotoLoginPage()
 *   "closePage"       → iWebView.finishActivity()
 *   "heightChanged"   {"height": px} → iWebView.heightChanged(Height)
 */
public class WebViewPresenter {
    private static final String TAG = "WebViewPresenter";

    private final iWebView mView;
    private WebActivity mListener;
    private BridgeWebView mBridgeWebView;
    private String mUrl;
    private DeviceOnlineBean.DataBeanX.DataBean mDeviceDetail;

    public WebViewPresenter(iWebView view) {
        this.mView = view;
    }

    public void setDeviceDetail(DeviceOnlineBean.DataBeanX.DataBean deviceDetail) {
        this.mDeviceDetail = deviceDetail;
    }

    public void initWebView(BridgeWebView bridgeWebView, String url, WebActivity listener, String fid) {
        mBridgeWebView = bridgeWebView;
        mListener = listener;
        // fid 由设备页传入，附在页面地址后
        mUrl = TextUtils.isEmpty(fid) ? url : url + (url.contains("?") ? "&" : "?") + "fid=" + fid;
        bridgeWebView.getSettings().setJavaScriptEnabled(true);
        bridgeWebView.getSettings().setDomStorageEnabled(true);
        bridgeWebView.setWebViewClient(new WebClient(bridgeWebView));

        bridgeWebView.registerHandler("gotoLogin", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mView.gotoLoginPage();
            }
        });
        bridgeWebView.registerHandler("closePage", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mView.finishActivity();
            }
        });
        bridgeWebView.registerHandler("heightChanged", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mView.heightChanged(new Gson().fromJson(data, Height.class));
            }
        });

        Log.d(TAG, "initWebView: " + mUrl);
        bridgeWebView.loadUrl(mUrl);
        // 设备详情在页面加载后交给页面（桥在页面就绪前会排队）
        if (mDeviceDetail != null) {
            bridgeWebView.callHandler("setDeviceDetail", new Gson().toJson(mDeviceDetail), null);
        }
    }

    public void nativeCallJsGetTitle(BridgeWebView bridgeWebView) {
        bridgeWebView.callHandler("getTitle", null, mListener);
    }

    public void nativeCallJsSetLocality(BridgeWebView bridgeWebView) {
        WebActivity.Location location = new WebActivity.Location();
        location.address = Cache.city;
        bridgeWebView.callHandler("setLocality", new Gson().toJson(location), null);
    }

    public void reLoad() {
        mBridgeWebView.loadUrl(mUrl);
    }

    /**
     * Reports page events to WebActivity (IOnLoadErrListener).
     */
    private class WebClient extends BridgeWebViewClient {

        WebClient(BridgeWebView webView) {
            super(webView);
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // yy:// 消息由桥处理，其余地址交给页面监听
            boolean handled = super.shouldOverrideUrlLoading(view, url);
            if (!handled) {
                mListener.handleWebPageUrl(url);
            }
            return handled;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            mListener.loadFinish(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            Log.d(TAG, "onReceivedError: " + errorCode + " " + description);
            mListener.loadErr(failingUrl);
        }
    }

    /**
     * Page content height, sent by the page as {"height": px}.
     */
    public static class Height {
        public int height;
    }
}
