package com.nordaro.wzis.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.nordaro.wzis.base.BaseApplication;
import com.nordaro.wzis.main.login.login.LoginActivity;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * WeChat calls back here after the user answered the auth request.
 * An auth code for a login (type_login_or_attach == 1) goes to LoginActivity as extra "data".
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * 1 = 登录 (set by LoginActivity before the auth request).
     */
    public static int type_login_or_attach;

    private String TAG = "WXEntryActivity";
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, BaseApplication.WX_APP_ID, false);
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp resp) {
        Log.d(TAG, "onResp: errCode " + resp.errCode);
        if (resp instanceof SendAuth.Resp && resp.errCode == BaseResp.ErrCode.ERR_OK
                && type_login_or_attach == 1) {
            Intent intent = new Intent(this, LoginActivity.class);
            intent.putExtra("data", ((SendAuth.Resp) resp).code);
            startActivity(intent);
        }
        finish();
    }
}
