package com.nordaro.wzis.main.login.login;

import android.os.Bundle;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 微信号未绑定时打开: holds the WeChat identity (openid, code, unionid) it was given.
 */
public class WXLoginWithPhoneActivity extends BaseActivity {

    String openid;
    String code;
    String unionid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plain);
        setTitle(R.string.login_wx_bind_phone);
        openid = getIntent().getStringExtra("value_wx_openid");
        code = getIntent().getStringExtra("value_wx_code");
        unionid = getIntent().getStringExtra("value_wx_unionid");
    }

    @Override
    protected void wakeup(boolean wakeup) {

    }
}
