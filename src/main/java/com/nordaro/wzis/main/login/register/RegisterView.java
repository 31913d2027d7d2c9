/*
 * Lists the screen updates that the registration presenter and interactor drive on the sign-up
 * activity.
 */
package com.nordaro.wzis.main.login.register;

import android.graphics.Bitmap;

public interface RegisterView {
    void showRegisterSuccess();

    void showInputErr(String msg);

    void showPicCode(Bitmap bitmap);

    void showInputErr(int msgId);

    void showSendVerifyCodeSuccess();

    void showErr(String msg);

    void updateTiming(int seconds);

    void onStartSendCode();
}
