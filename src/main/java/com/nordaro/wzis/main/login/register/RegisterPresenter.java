/*
 * Connects RegisterActivity to RegisterInteractor. Calls from the view are forwarded unchanged. An
 * anonymous listener maps each interactor callback onto a RegisterView method and folds the
 * picture load error into showPicCode(null).
 */
package com.nordaro.wzis.main.login.register;

import android.graphics.Bitmap;

import com.nordaro.wzis.net.INordaRoFilter;

class RegisterPresenter {

    private RegisterView registerView;

    private RegisterInteractor registerInteractor;

    /**
     * The view serves both as callback target and as filter. It must implement INordaRoFilter and be
     * a RegisterActivity.
     */
    RegisterPresenter(RegisterView registerView) {
        this.registerView = registerView;
        // This listener holds the view for the presenter's whole life and sends every result
        // straight to it.
        registerInteractor = new RegisterInteractor(new RegisterInteractor.IOnRegisterListener() {
            @Override
            public void showRegisterSuccess() {
                registerView.showRegisterSuccess();
            }

            @Override
            public void showInputErr(String msg) {
                registerView.showInputErr(msg);
            }

            @Override
            public void showInputErr(int msgId) {
                registerView.showInputErr(msgId);
            }

            @Override
            public void picCode(Bitmap bitmap) {
                registerView.showPicCode(bitmap);
            }

            @Override
            public void showPicCodeLoadErr() {
                // A failed picture load becomes a null bitmap, which the view reads as the case to
                // show the reload text.
                registerView.showPicCode(null);
            }

            @Override
            public void sendPhoneVerifyCodeSuccess() {
                registerView.showSendVerifyCodeSuccess();
            }

            @Override
            public void onFailure(String errMsg) {
                registerView.showErr(errMsg);
            }

            @Override
            public void onStartSendCode() {
                registerView.onStartSendCode();
            }
        }, (INordaRoFilter) registerView);
    }

    /**
     * Passes the raw strings on. All validation and the request happen in the interactor.
     */
    void registerNow(String phone, String picCode, String code, String pwd) {
        registerInteractor.register(phone, picCode, code, pwd);
    }

    public void loadPicCode() {
        registerInteractor.getPicCode();
    }

    public void sendVerifyCode(String phone, String picCode) {
        registerInteractor.sendPhoneVerifyCode(phone, picCode);
    }
}
