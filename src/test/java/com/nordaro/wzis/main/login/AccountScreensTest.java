/*
 * Runs the register, reset-password and change-password screens against the backend through
 * AppHost, using LoginTestSupport for fresh phones, login checks and waits. Privacy consent is
 * stored before each test so the login-screen buttons skip the consent dialog. Picture codes come
 * from AppHost for Cache.UUID and SMS codes for each phone, so the typed codes match what the
 * backend issued.
 */
package com.nordaro.wzis.main.login;

import static com.nordaro.wzis.main.login.LoginTestSupport.canLogIn;
import static com.nordaro.wzis.main.login.LoginTestSupport.freshPhone;
import static com.nordaro.wzis.main.login.LoginTestSupport.loginScreen;
import static com.nordaro.wzis.main.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;
import com.nordaro.wzis.main.MainActivity;
import com.nordaro.wzis.main.login.register.RegisterActivity;
import com.nordaro.wzis.main.login.resetPassword.ResetPasswordActivity;
import com.nordaro.wzis.main.user.UpdatePasswordActivity;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Register, reset password and change password: each ends logged in or with the new password working. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {

    @Before
    public void consented() {
        SSPMgr.getInstance().setAgreePrivacyPolicy(true);
    }

    @Test
    public void register_localChecksInOrder_thenLoggedInToMain() {
        // A fresh phone keeps registration from hitting an existing account.
        String phone = freshPhone();
        AppHost h = loginScreen().click(R.id.tv_login_user_register);
        assertTrue(h.top() instanceof RegisterActivity);
        // All four fields start wrong; the checks run phone first, then picture code, then
        // password length, and each fix brings up the next toast.
        h.type(R.id.et_register_phone_num, "1380000").type(R.id.et_register_pic_code, "AB")
                .type(R.id.et_register_verify_code, "1").type(R.id.et_register_new_wd, "123")
                .click(R.id.register_now);
        assertEquals("请输入正确的手机号码", AppHost.lastToast());
        h.type(R.id.et_register_phone_num, phone).click(R.id.register_now);
        assertEquals("请输入正确的图形验证码", AppHost.lastToast());
        h.type(R.id.et_register_pic_code, AppHost.picCode(Cache.UUID)).click(R.id.register_now);
        assertEquals("密码至少需要六位", AppHost.lastToast());

        // After a successful send the button stays disabled while its countdown runs.
        h.click(R.id.tv_register_send_verify_code);
        assertEquals("发送成功", AppHost.lastToast());
        assertFalse(h.view(R.id.tv_register_send_verify_code).isEnabled());
        // A valid SMS code and a six-character password register the user and log in straight to
        // the main screen.
        h.type(R.id.et_register_verify_code, AppHost.smsCode(phone)).type(R.id.et_register_new_wd, "regpass1")
                .click(R.id.register_now);
        assertTrue(h.top() instanceof MainActivity);
        assertEquals(phone, SSPMgr.getInstance().getCurrentUser().getPhoneNum());
    }

    @Test
    public void resetPassword_thenLoggedInWithTheNewOne() {
        // This is the seeded resident's phone.
        String phone = "13800000001";
        AppHost h = loginScreen().click(R.id.tv_login_forget_pwd);
        assertTrue(h.top() instanceof ResetPasswordActivity);
        h.type(R.id.et_reset_pwd_phone_num, phone).type(R.id.et_reset_pwd_pic_code, AppHost.picCode(Cache.UUID))
                .click(R.id.tv_reset_pwd_send_verify_code);
        String sms = AppHost.smsCode(phone);
        try {
            h.type(R.id.et_reset_pwd_verify_code, sms).type(R.id.et_reset_pwd_new_wd, "reset99")
                    .click(R.id.reset_pwd_modify_now);
            assertTrue(h.top() instanceof MainActivity);
            assertEquals(phone, SSPMgr.getInstance().getCurrentUser().getPhoneNum());
            // The username login now works with the new password.
            assertTrue(canLogIn("resident", "reset99"));
        } finally {
            // The seeded password is put back so later tests can still log in as resident.
            LoginTestSupport.setPassword(phone, sms, "123456");
        }
    }

    @Test
    public void changePassword_countdownEndsWithTheButtonBack_newPasswordLogsIn() {
        Cache.UUID = "update-password-test"; // the launcher sets it before the user tab is reached
        String phone = freshPhone();
        AppHost h = AppHost.launch(UpdatePasswordActivity.class);
        assertEquals("修改密码", ((TextView) h.view(R.id.tv_title)).getText().toString());
        // The picture code loads at once, so the reload text stays hidden.
        assertEquals(View.VISIBLE, h.view(R.id.iv_pic_code).getVisibility());
        assertEquals(View.GONE, h.view(R.id.tv_reload_pic_code).getVisibility());

        h.type(R.id.et_val_phone, phone).type(R.id.et_val_pic_code, AppHost.picCode(Cache.UUID))
                .click(R.id.tv_verify_code_val);
        TextView send = h.view(R.id.tv_verify_code_val);
        assertFalse(send.isEnabled());
        String sms = AppHost.smsCode(phone);
        // The same SMS code is used to create an account for the phone, so the password change has
        // an owner.
        LoginTestSupport.signUpWithCode(phone, "oldpass1", sms); // setup: the phone's owner has an account

        // The countdown shows 30s while still disabled, then the button comes back with its label;
        // each wait allows up to 40 s.
        waitUntil(() -> send.getText().toString().equals("30s"), 40_000);
        assertFalse(send.isEnabled());
        waitUntil(send::isEnabled, 40_000);
        assertEquals("发送验证码", send.getText().toString());

        h.type(R.id.et_val_verify_code, sms).type(R.id.et_val_new_password, "newpass1")
                .type(R.id.et_val_confirm_password, "newpass2").click(R.id.tv_update_usr_password);
        assertEquals("两次输入的密码不一致", AppHost.lastToast());
        h.type(R.id.et_val_confirm_password, "newpass1").click(R.id.tv_update_usr_password);
        assertEquals("密码修改成功", AppHost.lastToast());
        // On success the screen finishes, leaving nothing on top.
        assertNull(h.top());
        // Only the new password logs in afterwards.
        assertTrue(canLogIn(phone, "newpass1"));
        assertFalse(canLogIn(phone, "oldpass1"));
    }
}
