/*
 * Runs a password-change form. Every time the screen starts, it fetches a picture code through
 * LoginInteractor and shows it in place of the reload text. Clicks are routed by view id: the send
 * button passes the phone number and picture code to LoginInteractor to request a verification
 * code. The submit button gathers all five fields, compares the two passwords and hands the rest
 * to ResetPasswordInteractor.modifyNow. Interactor callbacks toast results, fetch a new image
 * after a wrong picture code and close the screen on success. All handlers rely on the views that
 * ButterKnife.bind fills in onCreate.
 */
package com.nordaro.wzis.main.user;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;
import com.nordaro.wzis.main.login.login.LoginInteractor;
import com.nordaro.wzis.main.login.resetPassword.ResetPasswordInteractor;

public class UpdatePasswordActivity extends BaseActivity {

    private String TAG = "UpdatePasswordActivity";
    private Activity activity = this;
    EditText etValPhone;
    EditText etValPicCode;
    TextView tvReloadPicCode;
    EditText etValVerifyCode;
    TextView tvVerifyCodeVal;
    EditText etValNewPassword;
    EditText etValConfirmPassword;
    TextView tvUpdateUsrPassword;
    ImageView ivPicCode;

    @Override
    protected void wakeup(boolean reLogin) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_password);
        ButterKnife.bind(this);
        setTitle(R.string.update_password);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Fetching in onStart rather than onCreate means each return to this screen loads a new
        // picture code.
        reqPicCode();
    }

    private void reqPicCode() {
        LoginInteractor loginInteractor = new LoginInteractor(this);
        // Both image callbacks perform the same swap, hiding the reload text and showing the
        // bitmap; both failure callbacks only log and leave the views as they were.
        loginInteractor.loadPicCodeForLoginTypeVerifyCode(new LoginInteractor.OnPicCodeLoadFinish() {
            @Override
            public void onPicCodeLoadFinish(Bitmap result) {
                Log.d(TAG, "onPicCodeLoadFinish: --");
                tvReloadPicCode.setVisibility(View.GONE);
                ivPicCode.setVisibility(View.VISIBLE);
                ivPicCode.setImageBitmap(result);
            }

            @Override
            public void onPicCodeLoadFailure(String error) {
                Log.d(TAG, "onPicCodeLoadFailure: " + error);
            }

            @Override
            public void onPicCodeVerifyCodeLoadFinish(Bitmap bitmap) {
                Log.d(TAG, "onPicCodeVerifyCodeLoadFinish: --");
                tvReloadPicCode.setVisibility(View.GONE);
                ivPicCode.setVisibility(View.VISIBLE);
                ivPicCode.setImageBitmap(bitmap);
            }

            @Override
            public void onPicCodeVerifyCodeLoadFailed(String err) {
                Log.d(TAG, "onPicCodeVerifyCodeLoadFailed: -");

            }
        });

    }

    public void onViewClicked() {
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            // There is no break here: a tap on the image falls through to the reload case, so both
            // views fetch a new picture code.
            case R.id.iv_pic_code:

            case R.id.tv_reload_pic_code:
                reqPicCode();
                break;
            case R.id.tv_verify_code_val:
                // No local validation happens before sending; empty fields are passed on as empty
                // strings.
                String phoneNum = getText(etValPhone);
                String picCode = getText(etValPicCode);

                reqSendVerifyCode(phoneNum, picCode);
                break;
            case R.id.tv_update_usr_password:
                String telephone = etValPhone.getText().toString();
                String picCodeInput = etValPicCode.getText().toString();
                String verifyCode = etValVerifyCode.getText().toString();
                String newPassword = etValNewPassword.getText().toString();
                String confirmPassword = etValConfirmPassword.getText().toString();
                updateUsrPassword(telephone, picCodeInput, verifyCode, newPassword, confirmPassword);
                break;
        }
    }

    private void reqSendVerifyCode(String phoneNum, String picCode) {
        LoginInteractor loginInteractor = new LoginInteractor(this);
        loginInteractor.sendVerifyCode(phoneNum, picCode, new LoginInteractor.OnSendPhoneVerifyCodeListener() {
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
                // The send button is disabled as sending begins; in this class only updateTiming
                // with zero seconds enables it again.
                tvVerifyCodeVal.setEnabled(false);
            }
        });
    }

    private void updateUsrPassword(String telephone, String picCode, String verifyCode, String newPassword, String confirmPassword) {


        // The mismatch check runs only when both passwords are non-empty. For example, new
        // "abc123" with a blank confirmation skips it and still reaches modifyNow.
        if (!TextUtils.isEmpty(newPassword) && !TextUtils.isEmpty(confirmPassword)) {
            if (!newPassword.equals(confirmPassword)) {
                toast(R.string.two_psw_different);
                return;
            }
        }
        ResetPasswordInteractor resetPasswordInteractor = new ResetPasswordInteractor(this);
        // Only the new password is sent; confirmPassword serves solely for the local comparison
        // above.
        resetPasswordInteractor.modifyNow(telephone, picCode, verifyCode, newPassword, new ResetPasswordInteractor.IResetPasswordListener() {
            @Override
            public void showVerifyCodeCountDown() {

            }

            @Override
            public void onSuccess(String msg) {

            }

            @Override
            public void showModifySuccess() {
                toast(R.string.reset_password_success);
                finish();
            }

            @Override
            public void showPhoneNumIllegal() {
                toast(R.string.please_input_correct_phone_num);
            }

            @Override
            public void showPicCodeWrong() {
                toast(R.string.pic_code_err);
                // A rejected picture code is replaced at once, so the next attempt is typed
                // against a new image.
                reqPicCode();
            }

            @Override
            public void showVerifyCodeWrong() {

            }

            @Override
            public void showPasswordIllegal() {
                toast(R.string.password_need_six);
            }

            @Override
            public void onFailure(String err) {
                toastSeverErr(err);
            }
        });
    }

    private String getText(EditText editText) {
        return editText.getText().toString();
    }


    /**
     * Drives the send button's label as a countdown, e.g. 42 shows "42s". At zero it restores the
     * original label and makes the button clickable and enabled again.
     */
    public void updateTiming(int seconds) {
        if (seconds == 0) {
            tvVerifyCodeVal.setClickable(true);
            tvVerifyCodeVal.setEnabled(true);
            tvVerifyCodeVal.setText(R.string.send_verify_code);
        } else {
            tvVerifyCodeVal.setText(seconds + "s");
        }
    }

}
