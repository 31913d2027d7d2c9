/*
 * Runs the sign-up screen. The user fetches a picture code, requests a phone code and then submits
 * phone, picture code, phone code and password. Clicks go to RegisterPresenter, which passes them
 * to RegisterInteractor. Results come back through the RegisterView methods. After a successful
 * sign-up the screen logs in at once with the same entries, then opens MainActivity and closes
 * itself.
 */
package com.nordaro.wzis.main.login.register;

import android.content.Intent;
import android.graphics.Bitmap;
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

public class RegisterActivity extends BaseActivity implements RegisterView {
    // Views are bound by RegisterActivity$$ViewBinder
    EditText etRegisterPhoneNum;
    EditText etRegisterPicCode;
    TextView tvRegisterReloadPicCode;
    ImageView ivRegisterPicCode;
    EditText etRegisterVerifyCode;
    TextView tvRegisterSendVerifyCode;
    EditText etRegisterNewWd;
    TextView registerNow;
    TextView registerAlreadyHasAccount;


    /**
     * Created in onCreate. Every click handler below goes through it, so no click may arrive
     * before onCreate has run.
     */
    private RegisterPresenter mPresenter;


    /**
     * Does nothing on this screen, whatever the value of reLogin.
     */
    @Override
    protected void wakeup(boolean reLogin) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // Binding has to follow setContentView, or the required view lookups cannot find their
        // ids.
        ButterKnife.bind(this);
        // The presenter casts this activity to INordaRoFilter, and the interactor casts it to
        // Activity and RegisterActivity.
        mPresenter = new RegisterPresenter(this);
        // Fetches the first picture code as soon as the screen opens. Taps on the image or the
        // reload text fetch it again.
        mPresenter.loadPicCode();
        // Hands the four inputs to the base class. The overrides below then toggle the register
        // button on top of the base behaviour.
        setAllEts(etRegisterNewWd, etRegisterPhoneNum, etRegisterPicCode, etRegisterVerifyCode);
    }

    /**
     * Enables the register button. The super call keeps whatever the base class does first.
     */
    @Override
    public void allFilledContent() {
        super.allFilledContent();
        registerNow.setEnabled(true);
    }

    /**
     * Disables the register button again when the filled check fails.
     */
    @Override
    public void notFilled() {
        super.notFilled();
        registerNow.setEnabled(false);
    }

    /**
     * Signs in straight away with the phone, password and picture code still in the fields. The
     * loading dialog is closed on every path except onAccountLoginError.
     */
    @Override
    public void showRegisterSuccess() {
        toast(R.string.register_success);
        showLoadingDialogWithTimeOut(getResources().getString(R.string.please_wait));
        String phone = etRegisterPhoneNum.getText().toString();
        String pwd = etRegisterNewWd.getText().toString();
        String picCode = etRegisterPicCode.getText().toString();
        // LoginInteractor gets this activity as its context, so its callbacks come back to this
        // screen.
        LoginInteractor interactor = new LoginInteractor(this);
        interactor.loginByUserNameAndPassword(phone, pwd, picCode, new LoginInteractor.OnUserNamePasswordLoginFinishedListener() {
            @Override
            public void inputInvalid(String msg) {
                cancelLoadingDialog();
                toast(msg);
            }

            @Override
            public void inputInvalid(int msgId) {
                cancelLoadingDialog();
                toast(msgId);
            }

            @Override
            public void success() {
                cancelLoadingDialog();
                // Opens the main screen and finishes this one, so pressing back does not return to
                // sign-up.
                startActivity(new Intent(RegisterActivity.this, MainActivity.class));
                finish();
            }


            @Override
            public void onAccountLoginError() {

            }

            @Override
            public void onFailure(String errMsg) {
                cancelLoadingDialog();
                toastSeverErr(errMsg);
            }
        });
    }

    @Override
    public void showInputErr(String msg) {
        toast(msg);
    }

    @Override
    public void showPicCode(Bitmap bitmap) {
        // A null bitmap means the load failed. The reload text takes the image's place so the user
        // can tap to try again.
        if (bitmap == null) {
            tvRegisterReloadPicCode.setVisibility(View.VISIBLE);
            ivRegisterPicCode.setVisibility(View.GONE);
        } else {
            tvRegisterReloadPicCode.setVisibility(View.GONE);
            ivRegisterPicCode.setVisibility(View.VISIBLE);
        }
        // Also runs when the bitmap is null, which clears any earlier image from the view.
        ivRegisterPicCode.setImageBitmap(bitmap);
    }


    @Override
    public void showInputErr(int msgId) {
        toast(msgId);
    }

    @Override
    public void showSendVerifyCodeSuccess() {
        toast(R.string.send_successfully);
    }

    @Override
    public void showErr(String msg) {
        toast(msg);
    }

    /**
     * Takes the seconds left. For example, 42 shows "42s". At 0 the button is enabled again and
     * gets its label back.
     */
    @Override
    public void updateTiming(int seconds) {
        if (seconds == 0) {
            tvRegisterSendVerifyCode.setEnabled(true);
            tvRegisterSendVerifyCode.setText(R.string.send_verify_code);
        } else {
            tvRegisterSendVerifyCode.setText(seconds + "s");
        }
    }

    @Override
    public void onStartSendCode() {
        // The button stays disabled until updateTiming receives 0.
        tvRegisterSendVerifyCode.setEnabled(false);
    }

    /**
     * Dispatches on view id. Both the picture and its reload text ask for a new picture code.
     */
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_register_pic_code:
            case R.id.tv_register_reload_pic_code:
                mPresenter.loadPicCode();
                break;
            case R.id.register_already_has_account:
                // Closes sign-up, which goes back to whatever screen opened it.
                finish();
                break;
            case R.id.register_now:
                // Passes the raw field text. All checks on length and format happen in
                // RegisterInteractor.
                mPresenter.registerNow(etRegisterPhoneNum.getText().toString(),
                        etRegisterPicCode.getText().toString(),
                        etRegisterVerifyCode.getText().toString(),
                        etRegisterNewWd.getText().toString());
                break;
            case R.id.tv_register_send_verify_code:
                // Only phone and picture code are needed to ask for the phone code. The server
                // also checks the picture code.
                String phone = etRegisterPhoneNum.getText().toString();
                String picCode = etRegisterPicCode.getText().toString();
                mPresenter.sendVerifyCode(phone, picCode);
                break;
        }
    }
}
