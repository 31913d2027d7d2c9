/*
 * Runs the reset-password screen: it inflates the layout, lets the generated binder fill its view
 * fields and route clicks to onViewClicked, and hands each action to a ResetPasswordPresenter
 * built over a ResetPasswordInteractor. The presenter calls back through the ResetPasswordView
 * methods to show errors, tick the resend countdown and report success. After a successful reset,
 * the activity logs in directly with the same phone number and new password and opens
 * MainActivity. The modify button is turned on and off from the base class's fill-state hooks.
 */
package com.nordaro.wzis.main.login.resetPassword;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.MainActivity;
import com.nordaro.wzis.main.login.login.LoginInteractor;

public class ResetPasswordActivity extends BaseActivity implements ResetPasswordView {

    EditText etResetPwdPhoneNum;
    EditText etResetPwdPicCode;
    TextView tvReloadPicCode;
    ImageView ivResetPwdPicCode;
    EditText etResetPwdVerifyCode;
    TextView tvResetPwdSendVerifyCode;
    EditText etResetPwdNewWd;
    TextView resetPwdModifyNow;
    TextView resetPwdAlreadyHasAccount;
    private ResetPasswordPresenter mResetPasswordPresenter;
    /**
     * Suffix for the countdown text in updateTiming.
     */
    String unit="s";

    @Override
    protected void wakeup(boolean reLogin) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before binding, because the binder looks up every view by id in
        // it.
        setContentView(R.layout.activity_reset_passwprd);
        ButterKnife.bind(this);
        // The activity serves both as the presenter's view and as the interactor's INordaRoFilter;
        // the presenter casts it to Activity and the interactor casts it to BaseActivity.
        mResetPasswordPresenter = new ResetPasswordPresenter(this,new ResetPasswordInteractor(this));
        // Requests the first picture code as soon as the views are bound; the image replaces the
        // reload text once a non-null bitmap arrives.
        mResetPasswordPresenter.setPicCode(ivResetPwdPicCode,tvReloadPicCode);
        // Registers the four inputs with BaseActivity; its fill-state callbacks are overridden at
        // the end of this class to toggle the modify button.
        setAllEts(etResetPwdNewWd,etResetPwdPhoneNum, etResetPwdPicCode, etResetPwdVerifyCode);

    }


    /**
     * Shared click target for every bound view, dispatched by id; tapping either the image or the
     * reload text fetches a new picture code.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_reset_pwd_pic_code:
            case R.id.tv_reload_pic_code:
                mResetPasswordPresenter.setPicCode(ivResetPwdPicCode,tvReloadPicCode);
                break;

            case R.id.tv_reset_pwd_send_verify_code: {
                String picCode = etResetPwdPicCode.getText().toString();
                String phoneNum = etResetPwdPhoneNum.getText().toString();
                // The button view is passed along so the presenter can disable it while the
                // countdown runs.
                mResetPasswordPresenter.sendCode(phoneNum, picCode,tvResetPwdSendVerifyCode);
            }

            break;
            case R.id.reset_pwd_modify_now:
            {
                String picCode = etResetPwdPicCode.getText().toString();
                String phoneNum = etResetPwdPhoneNum.getText().toString();
                String password = etResetPwdNewWd.getText().toString();
                String verifyCode = etResetPwdVerifyCode.getText().toString();
                // All four fields are read at click time; the interactor checks them in the order
                // phone, picture code, verify code, password.
                mResetPasswordPresenter.modifyNow(phoneNum, picCode, verifyCode, password);

            }
            break;
            case R.id.reset_pwd_already_has_account:
                finish();
                break;
        }
    }

    public void onViewClicked() {
    }

    @Override
    public void showModifySuccess() {
        // Reached only through the presenter's modifyNow listener; the send-code path handles its
        // own success without calling here.
        toast(R.string.reset_password_success);
        //登录
        String phoneNum = etResetPwdPhoneNum.getText().toString();
        String password = etResetPwdNewWd.getText().toString();
        String picCode = etResetPwdPicCode.getText().toString();
        // Logs in with the phone number, the new password and the current picture code; on success
        // it opens MainActivity and closes this screen, and on invalid input it shows the returned
        // message.
        LoginInteractor loginInteractor =new LoginInteractor(this);
        loginInteractor.loginByUserNameAndPassword(phoneNum,password,picCode, new LoginInteractor.OnUserNamePasswordLoginFinishedListener() {
            @Override
            public void inputInvalid(String msg) {
                toast(msg);
            }

            @Override
            public void inputInvalid(int msgResId) {
                toast(msgResId);
            }

            @Override
            public void onAccountLoginError() {
            }

            @Override
            public void success() {
                Intent intent = new Intent(ResetPasswordActivity.this, MainActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFailure(String msg) {
                toastSeverErr(msg);
            }
        });
    }

    @Override
    public void showPhoneNumIllegal() {
        toast(R.string.please_input_correct_phone_num);
    }

    @Override
    public void showPicCodeWrong() {
        toast(R.string.pic_code_err);
    }

    @Override
    public void showVerifyCodeWrong() {

    }

    @Override
    public void showVerifyCodeCountDown() {

    }

    @Override
    public void showPasswordIllegal() {
        toast(R.string.password_need_six);
    }

    /**
     * Takes the seconds left, counted down from 60 by the presenter. At 0 the send button is
     * enabled again and shows its label. Otherwise it shows the number with the unit, e.g. 42
     * gives "42s".
     */
    @Override
    public void updateTiming(int seconds) {
        if(seconds == 0){
            tvResetPwdSendVerifyCode.setEnabled(true);
            tvResetPwdSendVerifyCode.setText(R.string.get);
        }else {
            tvResetPwdSendVerifyCode.setText(seconds+unit);
        }
    }

    @Override
    public void showProgress() {

    }

    @Override
    public void hideProgress() {

    }

    @Override
    public void onFailure(String msg) {
        toastSeverErr(msg);
    }

    @Override
    public void notFilled() {
        super.notFilled();
        resetPwdModifyNow.setEnabled(false);
    }

    @Override
    public void allFilledContent() {
        super.allFilledContent();
        resetPwdModifyNow.setEnabled(true);
    }
}
