/*
 * Drives the login launcher through AppHost under Robolectric. Each test types into fields, taps
 * views, and checks three things: the last toast AppHost recorded, the activity on top, and the
 * user and token stored in SSPMgr. Picture codes are read from AppHost.picCode by the UUID the
 * screen puts in Cache, and SMS codes from AppHost.smsCode by phone number, so a test can pass the
 * backend's checks. The @Before method grants privacy consent for every test; only the privacy
 * test clears it again. freshPhone supplies numbers where a per-phone limit or a registration must
 * start clean.
 */
package com.nordaro.wzis.main.login;

import static com.nordaro.wzis.main.login.LoginTestSupport.freshPhone;
import static com.nordaro.wzis.main.login.LoginTestSupport.loginScreen;
import static com.nordaro.wzis.main.login.LoginTestSupport.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.commonbean.UserInfoBean;
import com.nordaro.wzis.main.MainActivity;
import com.nordaro.wzis.main.login.login.LoginActivity;
import com.nordaro.wzis.main.login.login.WXLoginWithPhoneActivity;
import com.nordaro.wzis.main.login.register.RegisterActivity;
import com.nordaro.wzis.main.webView.WebActivity;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;
import com.nordaro.wzis.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The login screen (the launcher): password, SMS-code and WeChat login, privacy consent, re-login. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /**
     * Runs before each test, because without consent every guarded entry opens the privacy dialog
     * instead of acting.
     */
    @Before
    public void consented() {
        SSPMgr.getInstance().setAgreePrivacyPolicy(true);
    }

    @Test
    public void passwordLogin_showsServerErrors_thenReachesMain() {
        // loginScreen grants the phone permission, after which both picture images load; they
        // carry the same UUID as tag, so one code answers either field.
        AppHost h = loginScreen();
        ImageView pic1 = h.view(R.id.iv_pic_type_password);
        assertNotNull(Cache.UUID);
        assertNotNull(pic1.getDrawable());
        assertEquals(Cache.UUID, pic1.getTag());
        assertEquals(Cache.UUID, h.view(R.id.iv_pic_code).getTag());
        String code = AppHost.picCode(Cache.UUID);

        // A wrong password sent with the correct picture code must show the server's error text as
        // a toast and keep the login screen.
        h.type(R.id.et_username, "resident").type(R.id.et_password, "wrong1")
                .type(R.id.et_pic_type_password, code).click(R.id.btn_login);
        assertEquals("用户名或密码错误", AppHost.lastToast());
        // the SMS mode's picture field holds the right code: the password mode sends its own ("1" is never drawn)
        h.type(R.id.et_password, "123456").type(R.id.et_pic_type_password, "1111")
                .type(R.id.et_pic_code, code).click(R.id.btn_login);
        assertTrue(AppHost.lastToast().contains("图形码验证错误"));
        // After the rejected picture code the same UUID maps to a different code, so a new attempt
        // has to read the code again.
        String newCode = AppHost.picCode(Cache.UUID);
        assertNotEquals(code, newCode);
        // The reload hint of the password-mode picture stays GONE after the code changes.
        assertEquals(View.GONE, h.view(R.id.tv_reload_pic_code_1).getVisibility());

        // With the current code the login passes: MainActivity is on top, and SSPMgr holds the
        // user's phone and a token.
        h.type(R.id.et_pic_type_password, newCode).click(R.id.btn_login);
        assertTrue(h.top() instanceof MainActivity);
        assertEquals("13800000001", SSPMgr.getInstance().getCurrentUser().getPhoneNum());
        assertTrue(SSPMgr.getInstance().isExistUserToken());
    }

    @Test
    public void smsLogin_sendsCodeWithCountdown_thenReachesMain() {
        String phone = "13800000002";
        AppHost h = loginScreen();
        // the password mode's fields are not sent in SMS mode
        h.type(R.id.et_username, "nobody").type(R.id.et_password, "wrong1").click(R.id.tv_login_by_verify_code);
        // Switching to SMS mode shows the SMS container and hides the password one, so the wrong
        // user name and password typed above are never sent.
        assertEquals(View.VISIBLE, h.view(R.id.ll_login_verify_code).getVisibility());
        assertEquals(View.GONE, h.view(R.id.ll_login_container_type_password).getVisibility());

        h.type(R.id.et_phone_num, phone).type(R.id.et_pic_code, AppHost.picCode(Cache.UUID))
                .click(R.id.tv_send_verify_code);
        TextView send = h.view(R.id.tv_send_verify_code);
        // The send button disables itself at once; waitUntil polls in real time, sleeping and
        // idling the main looper, for up to 3000 ms until the countdown shows its first value.
        assertFalse(send.isEnabled());
        waitUntil(() -> send.getText().toString().equals("60s"), 3000);

        h.type(R.id.et_verify_code, AppHost.smsCode(phone)).click(R.id.btn_login);
        assertTrue(h.top() instanceof MainActivity);
        assertEquals(phone, SSPMgr.getInstance().getCurrentUser().getPhoneNum());
    }

    @Test
    public void privacyDialog_gatesEachEntry_untilConsent() {
        // This overrides the @Before consent, so each entry below must stop at the dialog.
        SSPMgr.getInstance().setAgreePrivacyPolicy(false);
        AppHost h = loginScreen();
        // For each of the four entries the dialog opens, and its left button closes it without
        // leaving LoginActivity.
        for (int id : new int[]{R.id.btn_login, R.id.tv_login_by_wx, R.id.tv_login_user_register, R.id.tv_login_forget_pwd}) {
            h.click(id);
            assertNotNull(h.dialog());
            h.click(R.id.dialog2_btn_left);
            assertTrue(h.top() instanceof LoginActivity);
        }
        // The policy link inside the dialog opens WebActivity, with the page address passed in the
        // "url" extra.
        h.click(R.id.tv_login_user_register).click(R.id.privacy_policy);
        assertTrue(h.top() instanceof WebActivity);
        assertEquals("https://h5.vendor.example/privacy/privacy.html", h.top().getIntent().getStringExtra("url"));

        // A new launch shows the dialog again; its right button stores consent in SSPMgr, and
        // after that register opens RegisterActivity directly.
        AppHost again = AppHost.launch(LoginActivity.class);
        again.click(R.id.tv_login_user_register).click(R.id.dialog2_btn_right);
        assertTrue(SSPMgr.getInstance().isAgreePricacyPolicy());
        again.click(R.id.tv_login_user_register);
        assertTrue(again.top() instanceof RegisterActivity);
    }

    @Test
    public void deniedPhonePermission_isNotAskedAgainOnReturn() {
        // grant(false) denies the phone permission. Going back from the register dialog resumes
        // the screen, and no new permission request may be pending afterwards.
        AppHost h = AppHost.launch(LoginActivity.class).grant(false);
        h.click(R.id.tv_login_user_register).back();   // the screen resumes, as it does when the dialog closes
        assertTrue(h.top() instanceof LoginActivity);
        assertFalse(h.permissionPending());
    }

    @Test
    public void loginButton_followsTheShownMode_andBackGoesHome() {
        AppHost h = loginScreen();
        TextView login = h.view(R.id.btn_login);
        // The button stays disabled until every field of the shown mode is filled; in password
        // mode that is user name, password and picture code.
        assertFalse(login.isEnabled());
        h.type(R.id.et_username, "resident").type(R.id.et_password, "123456");
        assertFalse(login.isEnabled());
        h.type(R.id.et_pic_type_password, "ABCD");
        assertTrue(login.isEnabled());

        // In SMS mode the filled password fields do not count. Phone, picture code and SMS code
        // are needed, and clearing any one of them disables the button again.
        h.click(R.id.tv_login_by_verify_code);
        assertFalse(login.isEnabled());
        h.type(R.id.et_phone_num, "13800000001").type(R.id.et_pic_code, "ABCD").type(R.id.et_verify_code, "123456");
        assertTrue(login.isEnabled());
        h.type(R.id.et_verify_code, "");
        assertFalse(login.isEnabled());
        // Returning to password mode re-enables the button at once, since those fields kept their
        // text.
        h.click(R.id.tv_login_by_username_password);
        assertTrue(login.isEnabled());

        // Back on the launcher does not finish it; it sends a HOME-category intent, which AppHost
        // records last in external.
        h.back();
        assertTrue(h.top() instanceof LoginActivity);
        assertTrue(h.external.get(h.external.size() - 1).hasCategory(Intent.CATEGORY_HOME));
    }

    @Test
    public void wechat_authRequest_thenCodeExchange405And0() {
        // Tapping WX login sets the login-or-attach type to 1; with no client installed under the
        // test, the not-installed toast shows.
        AppHost h = loginScreen().click(R.id.tv_login_by_wx);
        assertEquals(1, WXEntryActivity.type_login_or_attach);
        assertEquals("未安装微信", AppHost.lastToast());

        // h.wechat delivers an auth code. For an unbound account the bind screen opens, with the
        // code itself and the openid and unionid built from it by those prefixes as extras.
        String code = "c" + freshPhone();
        h.wechat(code);
        assertTrue(h.top() instanceof WXLoginWithPhoneActivity);
        Intent extras = h.top().getIntent();
        assertEquals("openid_" + code, extras.getStringExtra("value_wx_openid"));
        assertEquals(code, extras.getStringExtra("value_wx_code"));
        assertEquals("unionid_" + code, extras.getStringExtra("value_wx_unionid"));
        h.back();   // the used code is not sent again: the login screen stays
        assertTrue(h.top() instanceof LoginActivity);
        h.wechat(code);
        assertTrue(h.top() instanceof WXLoginWithPhoneActivity);

        // the bind screen logs in by SMS code and binds this openid to that account
        assertNotNull(h.<ImageView>view(R.id.iv_pic_code).getDrawable());
        // With the phone field empty, the phone-format check refuses the tap before any request is
        // sent.
        h.click(R.id.btn_login);
        assertEquals("请输入正确的手机号码", AppHost.lastToast());
        String phone = freshPhone();
        h.type(R.id.et_phone_num, phone).type(R.id.et_pic_code, AppHost.picCode(Cache.UUID))
                .click(R.id.tv_send_verify_code);
        // The send succeeds and the countdown starts; the wait allows 5000 ms for the button text
        // to end in "s".
        assertEquals("发送成功", AppHost.lastToast());
        waitUntil(() -> h.text(R.id.tv_send_verify_code).endsWith("s"), 5000);
        String sms = AppHost.smsCode(phone);
        h.type(R.id.et_verify_code, sms).click(R.id.btn_login);
        // The SMS code is valid, but the phone has no account yet, so the bind is refused.
        assertEquals("该手机号未注册", AppHost.lastToast());
        // Registering the phone at the backend with that same SMS code lets the next tap log in,
        // then bind the openid to the account.
        LoginTestSupport.signUpWithCode(phone, "wxpass1", sms);
        h.click(R.id.btn_login);
        assertTrue(h.top() instanceof MainActivity);
        assertEquals(phone, SSPMgr.getInstance().getCurrentUser().getPhoneNum());

        // With the token cleared, the same code now finds the bound openid and goes straight to
        // MainActivity with a new token.
        SSPMgr.getInstance().cleanUserToken();
        h.wechat(code);
        assertTrue(h.top() instanceof MainActivity);
        assertEquals(phone, SSPMgr.getInstance().getCurrentUser().getPhoneNum());
        assertTrue(SSPMgr.getInstance().isExistUserToken());
    }

    @Test
    public void expiredToken_reLogin_closesBackToTheScreen() {
        // A stored user whose token the backend rejects makes MainActivity bring up LoginActivity
        // on launch.
        UserInfoBean.UserInfo user = new Gson().fromJson(
                "{\"id\":\"1\",\"phoneNum\":\"13800000001\",\"nikename\":\"resident\"}", UserInfoBean.UserInfo.class);
        SSPMgr.getInstance().setCurrentUser(user, "expired-token");
        AppHost h = AppHost.launch(MainActivity.class);
        assertTrue(h.top() instanceof LoginActivity);
        LoginActivity login = (LoginActivity) h.top();

        // A successful re-login finishes that LoginActivity, leaving MainActivity on top with the
        // old token replaced.
        h.grant(true).type(R.id.et_username, "resident").type(R.id.et_password, "123456")
                .type(R.id.et_pic_type_password, AppHost.picCode(Cache.UUID)).click(R.id.btn_login);
        assertTrue(login.isFinishing());
        assertTrue(h.top() instanceof MainActivity);
        assertNotEquals("expired-token", SSPMgr.getInstance().getUserToken());
    }

    @Test
    public void inputChecks_runInOrder_beforeAnyRequest() {
        AppHost h = loginScreen();
        // the presenter's checks (the button itself stays disabled until the fields are filled)
        h.click(R.id.btn_login);
        // The password-mode checks run in field order: user name, then password, then picture
        // code, each refusal shown as a toast.
        assertEquals("请输入用户名或手机号", AppHost.lastToast());
        h.type(R.id.et_username, "resident").click(R.id.btn_login);
        assertEquals("请输入密码", AppHost.lastToast());
        h.type(R.id.et_password, "123456").click(R.id.btn_login);
        assertEquals("请输入图形验证码", AppHost.lastToast());

        // SMS mode checks the phone format first, then the picture code, then the SMS code; a
        // five-digit number fails the format check.
        h.click(R.id.tv_login_by_verify_code).type(R.id.et_phone_num, "12345").click(R.id.btn_login);
        assertEquals("请输入正确的手机号码", AppHost.lastToast());
        h.type(R.id.et_phone_num, "13800000001").click(R.id.btn_login);
        assertEquals("请输入图形验证码", AppHost.lastToast());
        h.type(R.id.et_pic_code, "ABCD").click(R.id.btn_login);
        assertEquals("请输入短信验证码", AppHost.lastToast());
        // Every tap above was refused before any request, so the screen is unchanged.
        assertTrue(h.top() instanceof LoginActivity);

        String phone = freshPhone();
        // The send button runs the same phone and picture checks. After either refusal no SMS code
        // exists for the phone, and the button stays enabled with no countdown.
        h.type(R.id.et_phone_num, "").click(R.id.tv_send_verify_code);
        assertEquals("请输入正确的手机号码", AppHost.lastToast());
        h.type(R.id.et_phone_num, phone).type(R.id.et_pic_code, "").click(R.id.tv_send_verify_code);
        assertEquals("请输入图形验证码", AppHost.lastToast());
        assertEquals(null, AppHost.smsCode(phone));
        assertTrue(h.view(R.id.tv_send_verify_code).isEnabled());
    }

    @Test
    public void askingAgainWithin60s_BUSINESS_LIMIT_CONTROL_noNewCodeNoCountdown() {
        // A fresh number, so the backend's per-phone send limit starts unused.
        String phone = freshPhone();
        AppHost h = loginScreen().click(R.id.tv_login_by_verify_code);
        h.type(R.id.et_phone_num, phone).type(R.id.et_pic_code, AppHost.picCode(Cache.UUID))
                .click(R.id.tv_send_verify_code);
        String first = AppHost.smsCode(phone);
        assertNotNull(first);

        // the same phone on a new login screen, within the minute
        AppHost again = AppHost.launch(LoginActivity.class).click(R.id.tv_login_by_verify_code);
        again.type(R.id.et_phone_num, phone).type(R.id.et_pic_code, AppHost.picCode(Cache.UUID))
                .click(R.id.tv_send_verify_code);
        // Within the minute the backend refuses with the limit toast. The button keeps its initial
        // text and stays enabled, and the first code is still the one on record.
        assertEquals("发送次数过多!请稍后重试", AppHost.lastToast());
        TextView send = again.view(R.id.tv_send_verify_code);
        assertTrue(send.isEnabled());
        assertEquals("获取", send.getText().toString());
        assertEquals(first, AppHost.smsCode(phone));
    }
}
