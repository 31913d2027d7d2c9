/*
 * Application entry point. It initialises SSPMgr before any activity runs, and it opens a WeChat
 * mini program through the WeChat open SDK.
 */
package com.nordaro.wzis.base;

import android.app.Application;
import android.util.Log;

import com.nordaro.wzis.utils.manager.SSPMgr;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class BaseApplication extends Application {

    private static final String TAG = "BaseApplication";
    /**
     * 微信开放平台 AppID 与小程序原始 id（占位值）
     */
    public static final String WX_APP_ID = "wx0000000000000000";
    private static final String WX_MINI_PROGRAM_ID = "gh_000000000000";

    @Override
    public void onCreate() {
        super.onCreate();
        SSPMgr.init(this);
    }

    /*通过微信 SDK 打开小程序*/
    public void jumpWxMiniProgram() {
        // A new IWXAPI is made on each call. The boolean from sendReq is only logged, so a failed
        // send is not reported to any caller.
        IWXAPI api = WXAPIFactory.createWXAPI(this, WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = WX_MINI_PROGRAM_ID;
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        boolean sent = api.sendReq(req);
        Log.d(TAG, "jumpWxMiniProgram: " + sent);
    }
}
