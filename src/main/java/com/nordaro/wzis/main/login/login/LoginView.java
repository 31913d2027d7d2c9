package com.nordaro.wzis.main.login.login;

import android.graphics.Bitmap;

/**
 * 登录页面. Implemented by LoginActivity; LoginPresenter reports through it.
 */
public interface LoginView {
    void navigateToHome();

    void onPicCodeErr();

    void onSuccess();

    void onSuccess(String token);

    /**
     * A text containing "图形码验证错误" makes the screen load a new picture code.
     */
    void onFailure(String err);

    void inputInvalid(int textRes);

    void onFailure(int textRes);

    void onStartSendCode();

    void onPicCodeVerifyCodeLoadFinish(Bitmap bitmap);

    void onPicCodeVerifyCodeLoadFailed();

    void onRefreshPicCode();

    void phoneNumErr();

    void userNameErr();

    void verifyCodeErr();

    void passwordErr();

    void changeLoginType();

    void showProgress();

    void hideProgress();

    /**
     * "-1" show loading, "1" hide loading, "0" WeChat login done (params[0] = token),
     * "405" WeChat not bound yet (params = openid, code, unionid).
     */
    void onLoadingParams(String code, String... params);
}
