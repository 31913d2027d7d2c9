/*
 * Sits between the reset-password view and ResetPasswordInteractor: each screen action is
 * forwarded with a fresh listener that passes results back to the view. After a verify code is
 * sent, it runs a 60-second countdown on a background thread. The thread posts one message per
 * second to mTimingHandler, which calls updateTiming on the activity. The view must be an
 * Activity, since the handler is built from it.
 */
package com.nordaro.wzis.main.login.resetPassword;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nordaro.commonutils.view.VerifyCode;
import com.nordaro.wzis.utils.NordaRoHandler;

public class ResetPasswordPresenter {
    private ResetPasswordView resetPasswordView;
    private ResetPasswordInteractor resetPasswordInteractor;
    /**
     * Receives countdown ticks from the worker thread; each message carries the seconds left in
     * arg1.
     */
    private    Handler mTimingHandler ;
    public ResetPasswordPresenter(ResetPasswordView resetPasswordView, ResetPasswordInteractor resetPasswordInteractor) {
        this.resetPasswordView = resetPasswordView;
        this.resetPasswordInteractor = resetPasswordInteractor;
        mTimingHandler =new NordaRoHandler((Activity)resetPasswordView) {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // The tick is dropped if mActivity no longer yields the activity.
                Activity activity = mActivity.get();
                if (activity != null) {
                    ((ResetPasswordView)activity).updateTiming(msg.arg1);
                }
            }
        };
    }

    /**
     * Checking and the request live in the interactor; this listener forwards each result to the
     * view unchanged.
     */
    public void modifyNow(String phoneNum, String picCode, String verifyCode, String password) {
        resetPasswordInteractor.modifyNow(phoneNum, picCode, verifyCode, password, new ResetPasswordInteractor.IResetPasswordListener() {
            @Override
            public void showModifySuccess() {
                resetPasswordView.showModifySuccess();
            }

            @Override
            public void showVerifyCodeCountDown() {
                resetPasswordView.showVerifyCodeCountDown();
            }

            @Override
            public void showPhoneNumIllegal() {
                resetPasswordView.showPhoneNumIllegal();
            }

            @Override
            public void showPicCodeWrong() {
                resetPasswordView.showPicCodeWrong();
            }

            @Override
            public void showVerifyCodeWrong() {
                resetPasswordView.showVerifyCodeWrong();
            }

            @Override
            public void showPasswordIllegal() {
                resetPasswordView.showPasswordIllegal();
            }

            @Override
            public void onFailure(String msg) {
                resetPasswordView.onFailure(msg);
            }

            @Override
            public void onSuccess(String msg) {

            }
        });

    }


    /**
     * The button is passed so this method can disable it directly on a successful send;
     * updateTiming re-enables it when the count reaches 0.
     */
    public void sendCode(String phoneNum, String picCode, TextView tvResetPwdSendVerifyCode) {

        resetPasswordInteractor.getVerifyCode(phoneNum, picCode, new ResetPasswordInteractor.IResetPasswordListener() {
            @Override
            public void showModifySuccess() {
                // The button is disabled before the thread starts, so taps on it no longer reach
                // onViewClicked while the countdown runs.
                tvResetPwdSendVerifyCode.setEnabled(false);
                new Thread(){
                    @Override
                    public void run() {
                        super.run();
                        // Sends 61 ticks from 60 down to 0, one second apart, so the final 0
                        // arrives about 60 seconds after the first and restores the button.
                        for(int i =60;i>=0;i--){
                            Message msg =Message.obtain();
                            msg.arg1 = i;
                            mTimingHandler.sendMessage(msg);
                            // An interrupt only cuts one wait short; the loop carries on with the
                            // next tick.
                            try {
                                Thread.sleep(1000);
                            }catch (InterruptedException e){
                                e.printStackTrace();
                            }
                        }

                    }
                }.start();
            }

            @Override
            public void showVerifyCodeCountDown() {
                resetPasswordView.showVerifyCodeCountDown();
            }

            @Override
            public void showPhoneNumIllegal() {
                resetPasswordView.showPhoneNumIllegal();
            }

            @Override
            public void showPicCodeWrong() {
                resetPasswordView.showPicCodeWrong();
            }

            @Override
            public void showVerifyCodeWrong() {
                resetPasswordView.showVerifyCodeWrong();
            }

            @Override
            public void showPasswordIllegal() {
                resetPasswordView.showPasswordIllegal();
            }

            @Override
            public void onFailure(String msg) {
                resetPasswordView.onFailure(msg);
            }

            @Override
            public void onSuccess(String msg) {

            }
        });
    }


    /**
     * Builds the picture code locally with VerifyCode and stores its text as the image's tag; the
     * image is set even when the bitmap is null, but the views swap visibility only for a non-null
     * one.
     */
    @Deprecated
    public void setPicCodeByLocal(ImageView ivPicCode, TextView tvReloadPicCode) {
        Bitmap bitmap = VerifyCode.createBitmap();
        if (bitmap != null) {
            ivPicCode.setVisibility(View.VISIBLE);
            tvReloadPicCode.setVisibility(View.GONE);
        }
        ivPicCode.setImageBitmap(bitmap);
        ivPicCode.setTag(VerifyCode.getCode());
    }

    /**
     * Fetches the picture code from the server; after a null bitmap or a failure, the image and
     * reload text are left as they are.
     */
    public void setPicCode(ImageView ivPicCode, TextView tvReloadPicCode) {
        resetPasswordInteractor.loadPicCode(new ResetPasswordInteractor.OnPicCodeLoadListener(){

            @Override
            public void onPicCodeLoadFinish(Bitmap bitmap) {
                if (bitmap != null) {
                    ivPicCode.setVisibility(View.VISIBLE);
                    tvReloadPicCode.setVisibility(View.GONE);
                    ivPicCode.setImageBitmap(bitmap);
                }

            }

            @Override
            public void onPicCodeLoadFailure(String msg) {

            }
        });
    }
}
