/*
 * Runs the login screen, which has two modes: username, password and captcha (loginType 0), or
 * phone number, SMS code and captcha (loginType 1). It also offers WX login, registration and
 * password reset. onCreate binds the views through ButterKnife and creates a LoginPresenter around
 * a LoginInteractor. Each onResume picks the mode from the visible container, takes any WX code
 * from the intent, and checks READ_PHONE_STATE; once that permission is held, Cache.UUID is set
 * before the captcha is requested. The presenter reports back through the LoginView callbacks and
 * onLoadingParams, while the static LoginPresenter.loginType and the SSPMgr flags (relogin,
 * privacy consent, token) are the shared state.
 */
package com.nordaro.wzis.main.login.login;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nordaro.commonutils.os.OSUtils;
import com.nordaro.commonutils.os.PermissionMng;
import com.nordaro.commonutils.view.FullScreenAdaptationUtils;
import com.nordaro.commonutils.view.ScreenUtils;
import com.nordaro.wzis.Dialogs;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.MainActivity;
import com.nordaro.wzis.main.login.register.RegisterActivity;
import com.nordaro.wzis.main.login.resetPassword.ResetPasswordActivity;
import com.nordaro.wzis.main.webView.WebActivity;
import com.nordaro.wzis.net.INordaRoFilter;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;
import com.nordaro.wzis.wxapi.WXEntryActivity;
import com.nordaro.wzis.wxapi.WXUserInfoBean;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseActivity implements LoginView, RadioGroup.OnCheckedChangeListener, INordaRoFilter
        , LoginInteractor.OnWechatListener {

    /**
     * ButterKnife.bind fills these fields by view id; they are null before binding and again after
     * unbinding.
     */
    ImageView ivLoginLogo;
    EditText etPhoneNum;
    LinearLayout llLoginInputPhoneNum;
    EditText etPicCode;
    ImageView ivPicCode;
    TextView tvReloadPicCode2;
    LinearLayout llLoginInputPocCode;
    EditText etVerifyCode;
    TextView tvSendVerifyCode;
    LinearLayout llLoginInputVerifyCode;
    LinearLayout llLoginVerifyCode;
    EditText etUsername;
    LinearLayout llLoginInputUsername;
    EditText etPassword;
    LinearLayout llLoginInputVerifyCodeTypePassword;
    EditText etPicTypePassword;
    ImageView ivPicTypePassword;
    TextView tvReloadPicCode1;
    LinearLayout llLoginInputPicCodeTypePassword;
    LinearLayout llLoginContainerTypePassword;

    TextView tvLoginUserRegister;
    TextView tvLoginForgetPwd;
    TextView btnLogin;
    TextView tvLoginByWx;
    TextView tvLoginByUsernamePassword;
    TextView tvLoginByVerifyCode;

    /**
     * This is read from the "KEY_reLogin" intent extra and defaults to false when the extra is
     * absent.
     */
    boolean reLogin;
    private LoginPresenter mLoginPresenter;
    /**
     * Tags the permission request, so onRequestPermissionsResult handles only results carrying
     * this value, 321.
     */
    private int mRequestCode = 321;
    /**
     * This flag is not saved in state, so a new instance of the activity asks for the permission
     * again.
     */
    private boolean mPermissionAsked;
    private String TAG = "LoginActivity";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        // This must follow setContentView, because the binder looks the views up in the inflated
        // layout; every view field used below depends on it.
        ButterKnife.bind(this);
        reLogin = getIntent().getBooleanExtra("KEY_reLogin", false);

        Log.d(TAG, "ScreenUtils.getScreenHeightPx(this):" + ScreenUtils.getScreenHeightPx(this));
        Log.d(TAG, "ScreenUtils.getScreenWidthPx(this):" + ScreenUtils.getScreenWidthPx(this));
        Log.d(TAG, "ScreenUtils.getScreenSize(this):" + ScreenUtils.getPhysicsScreenSize(this));

        Log.d(TAG, "FullScreenAdaptationUtils.notchsupport(this):" + FullScreenAdaptationUtils.notchsupport(this));

        Log.d(TAG, "是否是刘海屏" + FullScreenAdaptationUtils.hanNotch(this));

        // The activity is passed both as the presenter's view and to the interactor, which is why
        // it implements the interactor's OnWechatListener.
        mLoginPresenter = new LoginPresenter(this, new LoginInteractor(this));

        PermissionMng.getInstance().requestLocationPermission(this, null);
    }

    @Override
    protected void onResume() {
        Log.d(TAG, "onResume: ");
        super.onResume();

        //根据当前显示的登录方式设置输入框和登录类型
        if (llLoginContainerTypePassword.getVisibility() == View.VISIBLE) {
            setAllEts(etUsername, etPicTypePassword, etPassword);
            LoginPresenter.loginType = 0;
        } else {
            LoginPresenter.loginType = 1;
            setAllEts(etPhoneNum, etVerifyCode, etPicCode);
        }

        // The WeChat code is single-use: it is taken off the intent once it is sent.
        String data = getIntent().getStringExtra("data");
        // TextUtils.isEmpty treats null and "" the same way, so a missing extra skips the server
        // call.
        if (!TextUtils.isEmpty(data)) {
            getIntent().removeExtra("data");
            this.mLoginPresenter.loadWxOpenIdFromServer(data, this);
        }

        // The permission check runs on every resume, so the captcha also reloads each time the
        // screen returns while the permission is held.
        getPermission();
    }

    @Override
    protected void wakeup(boolean reLogin) {
        if (reLogin) {
            SSPMgr.getInstance().setFlagRelogin();
        }
        boolean flagReLogin = SSPMgr.getInstance().isFlagRelogin();
        Log.d(TAG, "wakeup: flag reLogin " + flagReLogin);
    }

    /*请求权限*/
    private void getPermission() {
        String[] mPermissionList = new String[]{Manifest.permission.READ_PHONE_STATE,};
        // Only index 0 is checked, which is enough because the array holds a single permission.
        if (ContextCompat.checkSelfPermission(this, mPermissionList[0]) != PackageManager.PERMISSION_GRANTED) {
            // Below API 23 nothing is requested, so no captcha is loaded on this path. It is
            // asked once: a denial closes the dialog and resumes this screen.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !mPermissionAsked) {
                mPermissionAsked = true;
                ActivityCompat.requestPermissions(this, mPermissionList, mRequestCode);
            }
        } else {
            // The UUID is assigned before initPicCode on both granting paths, here and in
            // onRequestPermissionsResult.
            Cache.UUID = OSUtils.getUniqueID(this);
            Log.d(TAG, "onCreate: 权限已经拥有,设置uuid " + Cache.UUID);
            initPicCode();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == mRequestCode) {
            //只要有一个权限被授予即可
            boolean granted = false;
            // If the request is cancelled, grantResults is empty, so granted stays false and no
            // captcha is loaded until a later resume.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_GRANTED) {
                    granted = true;
                }
            }
            if (granted) {
                Cache.UUID = OSUtils.getUniqueID(this);
                Log.w(TAG, "Permissions granted: 设置uuid " + Cache.UUID);
                initPicCode();
            }
        }
    }

    /*初始化图形验证码*/
    private void initPicCode() {
        Log.d(TAG, "initPicCode: ----------");
        // Both captcha image views and both reload labels are passed, so one call refreshes the
        // captcha for either mode.
        mLoginPresenter.setPicCode(ivPicTypePassword, ivPicCode, tvReloadPicCode1, tvReloadPicCode2);
    }

    /*导航到首页*/
    @Override
    public void navigateToHome() {
        Log.d(TAG, "onSuccess: flag reLogin " + SSPMgr.getInstance().isFlagRelogin());
        // With the relogin flag set, finishing returns the user to the screen below; otherwise
        // MainActivity is started and this activity stays in the stack.
        if (SSPMgr.getInstance().isFlagRelogin()) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onPicCodeErr() {
        toast(R.string.pic_code_err);
    }

    @Override
    public void onSuccess() {
        Log.d(TAG, "onSuccess: flag reLogin " + SSPMgr.getInstance().isFlagRelogin());
        if (SSPMgr.getInstance().isFlagRelogin()) {
            finish();
        } else {
            startActivity(new Intent(this, MainActivity.class));
        }
    }

    @Override
    public void onSuccess(String token) {
        toast(token);
    }

    @Override
    public void onFailure(String err) {
        toast(err);
        // The null check protects contains. When the error text matches, the server rejected the
        // captcha, so a fresh one is requested through the same call initPicCode uses.
        if (err != null && err.contains("图形码验证错误")) {
            mLoginPresenter.setPicCode(ivPicTypePassword, ivPicCode, tvReloadPicCode1, tvReloadPicCode2);
        }
    }

    @Override
    public void inputInvalid(int textId) {
        toast(textId);
    }

    @Override
    public void onFailure(int textId) {
        toast(textId);
    }

    @Override
    public void onStartSendCode() {
        // The button stays disabled until updateTiming receives 0.
        tvSendVerifyCode.setEnabled(false);
    }

    @Override
    public void onPicCodeVerifyCodeLoadFinish(Bitmap bitmap) {
        // Only the verify-code mode's image is updated; showing it hides the reload label that
        // takes its place.
        ivPicCode.setImageBitmap(bitmap);
        ivPicCode.setVisibility(View.VISIBLE);
        tvReloadPicCode2.setVisibility(View.GONE);
    }

    @Override
    public void onPicCodeVerifyCodeLoadFailed() {
    }

    @Override
    public void onRefreshPicCode() {
        mLoginPresenter.setPicCode(ivPicTypePassword, ivPicCode, tvReloadPicCode1, tvReloadPicCode2);
    }

    /**
     * This method and the error and progress callbacks that follow are empty, so presenter calls
     * to them have no visible effect on this screen.
     */
    @Override
    public void phoneNumErr() {
    }

    @Override
    public void userNameErr() {
    }

    @Override
    public void verifyCodeErr() {
    }

    @Override
    public void passwordErr() {
    }

    @Override
    public void changeLoginType() {
    }

    @Override
    public void showProgress() {
    }

    @Override
    public void hideProgress() {
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        if (checkedId == R.id.tv_login_by_verify_code) {
            LoginPresenter.loginType = 1;
            llLoginVerifyCode.setVisibility(View.VISIBLE);
            llLoginContainerTypePassword.setVisibility(View.INVISIBLE);
        } else {
            LoginPresenter.loginType = 0;
            llLoginVerifyCode.setVisibility(View.INVISIBLE);
            llLoginContainerTypePassword.setVisibility(View.VISIBLE);
        }
        mLoginPresenter.changeLoginType(LoginPresenter.loginType);
    }


    //用户同意的情况下，才能进入登录 注册，获取登录方式
    private void showDialogForPrivacy() {
        // The consent button stores agreement in SSPMgr, and the policy link opens WebActivity
        // with "url" and "intentTitle" extras. Any other view id in the dialog matches no case.
        Dialogs.showDialogForPrivacy(this, R.string.user_privacy_policy, R.string.privacy_policy_simple,
                R.string.consent, R.string.just_look, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        switch (v.getId()) {
                            case R.id.dialog2_btn_right:
                                SSPMgr.getInstance().setAgreePrivacyPolicy(true);
                                break;
                            case R.id.privacy_policy:
                                Intent intent = new Intent(LoginActivity.this, WebActivity.class);
                                String url = "https://h5.vendor.example/privacy/privacy.html";
                                intent.putExtra("url", url);
                                intent.putExtra("intentTitle", getString(R.string.privacy_policy));
                                startActivity(intent);
                                break;
                        }
                    }
                });
    }

    /**
     * This is the single target of all twelve click listeners set by the binder, and it dispatches
     * on view id. Ids without a case do nothing.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_send_verify_code:   //发送验证码
                Log.d(TAG, "onViewClicked: 向手机发送短信");

                String phoneNum = getText(etPhoneNum);
                String picCodeInput = getText(etPicCode);

                // The raw text is passed even when empty; any checks happen in the presenter.
                mLoginPresenter.sendVerifyCode(phoneNum, picCodeInput);
                break;

            case R.id.iv_pic_code:
            case R.id.tv_reload_pic_code_2:
                Log.d(TAG, "onViewClicked: 验证码登录:获取图形验证码");
                mLoginPresenter.setPicCode(ivPicTypePassword, ivPicCode, tvReloadPicCode1, tvReloadPicCode2);
                break;

            case R.id.tv_reload_pic_code_1:
            case R.id.iv_pic_type_password:
                Log.d(TAG, "onViewClicked: 密码登录:获取图形验证码");
                mLoginPresenter.setPicCode(ivPicTypePassword, ivPicCode, tvReloadPicCode1, tvReloadPicCode2);
                break;

            case R.id.btn_login:
                // Login, WX login, register and reset-password all stop at the privacy dialog
                // until consent is stored, so a second tap is needed after agreeing.
                if (!SSPMgr.getInstance().isAgreePricacyPolicy()) {
                    showDialogForPrivacy();
                    return;
                }
                Log.d(TAG, "onViewClicked: login");

                // An existing token skips the input fields and opens MainActivity without
                // finishing this screen.
                if (SSPMgr.getInstance().isExistUserToken()) {
                    startActivity(new Intent(this, MainActivity.class));
                    Log.d(TAG, "onViewClicked: token is exist");
                    return;
                }

                String editPhoneNum = getText(etPhoneNum);
                String editPicCode = getText(etPicCode);
                String editVerifyCode = getText(etVerifyCode);
                String editUsername = getText(etUsername);
                String editPassword = getText(etPassword);
                String editPicTypePassword = getText(etPicTypePassword);

                // The mode is recomputed from the visible container, so this click does not depend
                // on the earlier onResume or tab state.
                if (llLoginContainerTypePassword.getVisibility() == View.VISIBLE) {
                    LoginPresenter.loginType = 0;
                } else {
                    LoginPresenter.loginType = 1;
                }

                // Both branches pass the verify-code and password fields, but the first argument
                // and the captcha differ. In password mode, "user1" is passed with
                // etPicTypePassword and ivPicTypePassword's tag; otherwise the phone number is
                // passed with etPicCode and ivPicCode's tag. A null tag casts to null, while a tag
                // that is not a String throws ClassCastException.
                if (LoginPresenter.loginType == 0) {
                    mLoginPresenter.login(editUsername, editVerifyCode, editPassword, editPicTypePassword
                            , (String) ivPicTypePassword.getTag());
                } else {
                    mLoginPresenter.login(editPhoneNum, editVerifyCode, editPassword, editPicCode
                            , (String) ivPicCode.getTag());
                }
                break;

            case R.id.tv_login_by_wx:
                if (!SSPMgr.getInstance().isAgreePricacyPolicy()) {
                    showDialogForPrivacy();
                    return;
                }
                // The static flag is set to 1 before loginByWX is called.
                WXEntryActivity.type_login_or_attach = 1;
                mLoginPresenter.loginByWX();
                break;

            case R.id.tv_login_user_register:
                if (!SSPMgr.getInstance().isAgreePricacyPolicy()) {
                    showDialogForPrivacy();
                    return;
                }
                startActivity(new Intent(this, RegisterActivity.class));
                break;

            case R.id.tv_login_forget_pwd:
                if (!SSPMgr.getInstance().isAgreePricacyPolicy()) {
                    showDialogForPrivacy();
                    return;
                }
                startActivity(new Intent(this, ResetPasswordActivity.class));
                break;

            case R.id.tv_login_by_username_password:
                // Switches the screen to password mode. The login button's state comes from the
                // new mode's three fields, so text typed in the other mode has no effect.
                setAllEts(etUsername, etPicTypePassword, etPassword);

                if (isTextFilled(etUsername, etPicTypePassword, etPassword)) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }

                //按钮的显示与隐藏 用户名密码登录
                tvLoginByVerifyCode.setVisibility(View.VISIBLE);
                tvLoginByUsernamePassword.setVisibility(View.GONE);
                llLoginContainerTypePassword.setVisibility(View.VISIBLE);
                llLoginVerifyCode.setVisibility(View.GONE);
                break;

            case R.id.tv_login_by_verify_code:
                // This is the mirror of the password case: the phone, SMS code and captcha fields
                // now decide whether login is enabled.
                setAllEts(etPhoneNum, etVerifyCode, etPicCode);

                if (isTextFilled(etPhoneNum, etVerifyCode, etPicCode)) {
                    btnLogin.setEnabled(true);
                } else {
                    btnLogin.setEnabled(false);
                }

                //按钮的显示与隐藏 验证码登录
                tvLoginByUsernamePassword.setVisibility(View.VISIBLE);
                llLoginContainerTypePassword.setVisibility(View.GONE);
                llLoginVerifyCode.setVisibility(View.VISIBLE);
                tvLoginByVerifyCode.setVisibility(View.GONE);
                break;

        }
    }


    /**
     * Counts the non-empty fields and returns true only when that count equals the number of
     * arguments. For example, three fields with one empty give 2 against 3, so the result is
     * false; with no arguments, 0 equals 0 and the result is true.
     */
    boolean isTextFilled(EditText... ets) {
        List<String> contents = new ArrayList<>();
        for (EditText et : ets) {
            if (!TextUtils.isEmpty(et.getText().toString())) {
                contents.add(et.getText().toString());
            }
        }
        if (contents.size() == ets.length) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void allFilledContent() {
        super.allFilledContent();
        btnLogin.setEnabled(true);
    }

    @Override
    public void notFilled() {
        super.notFilled();
        btnLogin.setEnabled(false);
    }

    @Override
    public void onBackPressed() {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_HOME);
        startActivity(intent);
    }

    /**
     * The text is returned as typed, with no trimming; an empty field gives "".
     */
    private String getText(EditText et) {
        return et.getText().toString();
    }

    /**
     * 更新倒计时显示，到0时恢复按钮
     */
    public void updateTiming(int seconds) {
        if (seconds == 0) {
            tvSendVerifyCode.setClickable(true);
            tvSendVerifyCode.setEnabled(true);
            tvSendVerifyCode.setText(R.string.get);

        } else {
            tvSendVerifyCode.setText(seconds + "s");
        }
    }

    @Override
    public void onLoadingParams(String code, String... params) {
        if ("405".equals(code)) {
            Intent intent = new Intent(this, WXLoginWithPhoneActivity.class);
            //wx params
            intent.putExtra("value_wx_openid", params[0]);
            intent.putExtra("value_wx_code", params[1]);
            intent.putExtra("value_wx_unionid", params[2]);
            startActivity(intent);
        } else if ("0".equals(code)) {
            SSPMgr.getInstance().setUserToken(params[0]);
            Intent intent = new Intent();
            intent.setClass(this, MainActivity.class);
            startActivity(intent);
            finish();
        } else if ("-1".equals(code)) {
            showLoadingDialog();
        } else if ("1".equals(code)) {
            cancelLoadingDialog();
        }
    }

    @Override
    public void onWechatFailure(String err) {
        toast(err);
    }

    @Override
    public void onWechatSuccess(WXUserInfoBean bean) {

    }
}
