/*
 * Screen side of the reset-password flow, which the presenter calls to show errors, results and
 * countdown ticks.
 */
package com.nordaro.wzis.main.login.resetPassword;

public interface ResetPasswordView {
    void showProgress();

    void hideProgress();

    void showModifySuccess();
    void showVerifyCodeCountDown();

    void showPhoneNumIllegal();

    void showPicCodeWrong();

    void showVerifyCodeWrong();

    void showPasswordIllegal();



    void onFailure(String msg);

    void updateTiming(int seconds);
}
