/*
 * Handles a WeChat account that is not yet tied to a user: it reads the WeChat openid, code and
 * unionid from the intent, loads a picture code on start, and lets the user request an SMS code
 * and log in by phone. The activity is itself the listener for all three LoginInteractor callback
 * interfaces, so every result arrives in its own methods. Logging in passes the openid to
 * loginByPhoneCode; success opens MainActivity and finishes this screen, while any failure closes
 * the loading dialog and shows a toast.
 */
package com.nordaro.wzis.main.login.login;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.MainActivity;

/**
 * 微信号未绑定时打开: SMS-code login (phone, picture code, SMS code) that also binds the
 * WeChat openid it was given to the account it logs in.
 */
public class WXLoginWithPhoneActivity extends BaseActivity implements LoginInteractor.OnPicCodeLoadFinish,
        LoginInteractor.OnSendPhoneVerifyCodeListener, LoginInteractor.OnUserNamePasswordLoginFinishedListener {

    String openid;
    String code;
    String unionid;
    EditText etPhoneNum;
    EditText etPicCode;
    EditText etVerifyCode;
    ImageView ivPicCode;
    TextView tvReloadPicCode2;
    TextView tvSendVerifyCode;
    private LoginInteractor mLoginInteractor;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wx_login_with_phone);
        setTitle(R.string.login_wx_bind_phone);
        // The extra keys must match the names used by the screen that starts this one; a missing
        // extra leaves the field null.
        openid = getIntent().getStringExtra("value_wx_openid");
        code = getIntent().getStringExtra("value_wx_code");
        unionid = getIntent().getStringExtra("value_wx_unionid");
        etPhoneNum = findViewById(R.id.et_phone_num);
        etPicCode = findViewById(R.id.et_pic_code);
        etVerifyCode = findViewById(R.id.et_verify_code);
        ivPicCode = findViewById(R.id.iv_pic_code);
        tvReloadPicCode2 = findViewById(R.id.tv_reload_pic_code_2);
        tvSendVerifyCode = findViewById(R.id.tv_send_verify_code);
        // The picture and its reload label both ask for a new picture code; the login button is
        // looked up inline because no field keeps it.
        for (View v : new View[]{ivPicCode, tvReloadPicCode2, tvSendVerifyCode, findViewById(R.id.btn_login)}) {
            v.setOnClickListener(this);
        }
        mLoginInteractor = new LoginInteractor(this);
        // The first picture code is requested as soon as the views exist, so the user has one to
        // type before sending the SMS.
        mLoginInteractor.loadPicCodeForLoginTypeVerifyCode(this);
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; the switch then handles this screen's ids.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.iv_pic_code:
            case R.id.tv_reload_pic_code_2:
                mLoginInteractor.loadPicCodeForLoginTypeVerifyCode(this);
                break;
            case R.id.tv_send_verify_code:
                // The picture code typed so far goes with the SMS request, because the send step
                // checks it together with the phone number.
                mLoginInteractor.sendVerifyCode(getText(etPhoneNum), getText(etPicCode), this);
                break;
            case R.id.btn_login:
                // The dialog opened here is closed by success, onAccountLoginError or onFailure,
                // whichever one the interactor calls.
                showLoadingDialog();
                mLoginInteractor.loginByPhoneCode(getText(etPhoneNum), getText(etVerifyCode), getText(etPicCode),
                        openid, this);
                break;
        }
    }

    private String getText(EditText et) {
        return et.getText().toString();
    }

    /**
     * 更新倒计时显示，到0时恢复按钮
     */
    public void updateTiming(int seconds) {
        // Example: updateTiming(5) shows "5s" and leaves the button disabled, while
        // updateTiming(0) restores the R.string.get label.
        if (seconds == 0) {
            tvSendVerifyCode.setEnabled(true);
            tvSendVerifyCode.setText(R.string.get);
        } else {
            tvSendVerifyCode.setText(seconds + "s");
        }
    }

    @Override
    public void onPicCodeLoadFinish(Bitmap bitmap) {
        // Both picture-code callback pairs share one implementation, so either variant from the
        // interactor updates the same image.
        onPicCodeVerifyCodeLoadFinish(bitmap);
    }

    @Override
    public void onPicCodeLoadFailure(String err) {
        onPicCodeVerifyCodeLoadFailed(err);
    }

    @Override
    public void onPicCodeVerifyCodeLoadFinish(Bitmap bitmap) {
        ivPicCode.setImageBitmap(bitmap);
        tvReloadPicCode2.setVisibility(View.GONE);
    }

    @Override
    public void onPicCodeVerifyCodeLoadFailed(String err) {
        // The previous image stays; only the reload label appears so the user can try again.
        tvReloadPicCode2.setVisibility(View.VISIBLE);
    }

    @Override
    public void onSendPhoneVerifyCodeSuccess(String result) {
        toast(result);
    }

    @Override
    public void onSendPhoneVerifyCodeFailure(String result) {
        toast(result);
    }

    @Override
    public void onStartSendCode() {
        // Re-enabled by updateTiming when the countdown reaches 0.
        tvSendVerifyCode.setEnabled(false);
    }

    @Override
    public void inputInvalid(String msg) {
        // Validation messages reuse onFailure, which also closes the loading dialog opened by the
        // login click.
        onFailure(msg);
    }

    @Override
    public void inputInvalid(int msgId) {
        onFailure(getString(msgId));
    }

    /** The interactor has stored the token and the user: MainActivity replaces this screen. */
    @Override
    public void success() {
        cancelLoadingDialog();
        startActivity(new Intent(this, MainActivity.class));
        // finish() removes this screen, so Back from MainActivity does not return to the binding
        // form.
        finish();
    }

    @Override
    public void onAccountLoginError() {
        // Only the dialog is closed; this callback shows no message.
        cancelLoadingDialog();
    }

    @Override
    public void onFailure(String errMsg) {
        cancelLoadingDialog();
        toast(errMsg);
    }
}
