/*
 * Exercises shared app plumbing under Robolectric: the login screen's gating of the login button
 * by watched text fields, the 401 path that clears the token and reopens login for re-login, the
 * DateUtils helpers, the two phone-number validators, and the share text built on the post screen.
 * Three tests drive screens through AppHost, which launches activities, types, clicks and grants
 * permissions. The re-login test also reads SSPMgr, the shared store, before and after login to
 * check the token and its flags. The date and phone tests call the helpers directly, with no
 * screen.
 */
package com.nordaro.wzis;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordaro.commonutils.DateUtils;
import com.nordaro.wzis.main.emergencyRescue.EmergencyRescueActivity;
import com.nordaro.wzis.main.login.login.LoginActivity;
import com.nordaro.wzis.main.securityloop.ContentActivity;
import com.nordaro.wzis.main.securityloop.UserCircleBean;
import com.nordaro.wzis.net.NordaRoNet;
import com.nordaro.wzis.utils.RegularUtils;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;

/** The base layer as the screens use it: watched fields, token expiry and re-login, times, phones, share link. */
@RunWith(RobolectricTestRunner.class)
public class BaseLayerTest {

    /**
     * True while the login button is enabled; the tests below show it follows whichever set of
     * fields the current mode watches.
     */
    private static boolean loginEnabled(AppHost host) {
        return host.view(R.id.btn_login).isEnabled();
    }

    @Test
    public void watchedFieldsSwitchTheLoginButtonAndANewSetReplacesTheOld() {
        // Account mode watches username, picture code and password, so filling all three enables
        // the button.
        AppHost host = AppHost.launch(LoginActivity.class);
        host.type(R.id.et_username, "resident").type(R.id.et_pic_type_password, "AB12").type(R.id.et_password, "123456");
        assertTrue(loginEnabled(host));
        // Emptying any one watched field turns the button off again.
        host.type(R.id.et_password, "");
        assertFalse(loginEnabled(host));

        host.click(R.id.tv_login_by_verify_code);   // SMS mode watches phone, SMS code, picture code
        // The password field is filled but the SMS fields are still empty, so the button stays
        // off.
        host.type(R.id.et_password, "123456");       // no longer watched
        assertFalse(loginEnabled(host));
        host.type(R.id.et_phone_num, "13800000001").type(R.id.et_verify_code, "123456").type(R.id.et_pic_code, "AB12");
        assertTrue(loginEnabled(host));
        // Emptying the picture code of the SMS set disables the button, so only the new set is
        // watched.
        host.type(R.id.et_pic_code, "");
        assertFalse(loginEnabled(host));
    }

    @Test
    public void expiredTokenOpensLoginForReLoginAndLoginReturnsToTheScreen() {
        // This token is not valid, so the rescue screen's first request fails.
        SSPMgr.getInstance().setUserToken("expired-token");
        AppHost host = AppHost.launch(EmergencyRescueActivity.class);   // GetHelpMobile answers 401

        // On 401 the login screen opens with the reLogin extra, the token is removed and the
        // re-login flag is set.
        assertTrue(host.top() instanceof LoginActivity);
        assertTrue(host.top().getIntent().getBooleanExtra("KEY_reLogin", false));
        assertFalse(SSPMgr.getInstance().isExistUserToken());
        assertTrue(SSPMgr.getInstance().isFlagRelogin());

        host.grant(true);   // READ_PHONE_STATE: picture code loads
        // With no stored consent, the first click only raises the privacy dialog; its right button
        // agrees and closes it.
        host.click(R.id.btn_login);   // privacy dialog first
        host.click(R.id.dialog2_btn_right);
        assertNull(host.dialog());
        assertTrue(SSPMgr.getInstance().isAgreePricacyPolicy());
        // The picture code is the one the backend issued for Cache.UUID, read back through
        // AppHost.
        host.type(R.id.et_username, "resident").type(R.id.et_password, "123456")
                .type(R.id.et_pic_type_password, AppHost.picCode(Cache.UUID)).click(R.id.btn_login);

        // A successful re-login stores a token and returns to the rescue screen instead of opening
        // the main screen.
        assertTrue(SSPMgr.getInstance().isExistUserToken());
        assertTrue(host.top() instanceof EmergencyRescueActivity);
    }

    @Test
    public void commentTimesByAge() {
        String pattern = "yyyy-MM-dd HH:mm:ss";
        // One instant is captured so every offset below is measured from the same now: minus 20 s,
        // 5 min and 3 h.
        long now = System.currentTimeMillis();
        Date justNow = new Date(now - 20 * 1000L);
        Date minutesAgo = new Date(now - 5 * 60 * 1000L);
        Date hoursAgo = new Date(now - 3 * 60 * 60 * 1000L);

        // The pattern has no milliseconds, so the round trip is compared in whole seconds: for
        // example 1700000000123 ms and 1700000000000 ms both give 1700000000.
        Date parsed = DateUtils.converToDate(DateUtils.getFormat(justNow, pattern), pattern);
        assertEquals(justNow.getTime() / 1000, parsed.getTime() / 1000);
        assertTrue(DateUtils.isThisMinutes(justNow));

        assertFalse(DateUtils.isThisMinutes(minutesAgo));
        assertTrue(DateUtils.isThisHour(minutesAgo));
        // The offset is the difference divided by the unit: 300000 ms / 60000 = 5.
        assertEquals(5, DateUtils.getOffsetTime(minutesAgo.getTime(), now, 1000 * 60));

        assertFalse(DateUtils.isThisHour(hoursAgo));
        // 10800000 ms / 3600000 = 3.
        assertEquals(3, DateUtils.getOffsetTime(hoursAgo.getTime(), now, 1000 * 60 * 60));
        // Three hours ago is still today only if the test runs after 03:00, so the expected value
        // comes from comparing the two day strings.
        assertEquals(DateUtils.getFormat(new Date(now), "yyyyMMdd").equals(DateUtils.getFormat(hoursAgo, "yyyyMMdd")),
                DateUtils.isToday(hoursAgo));

        // A parsed date from 2001 is neither this year nor today, and both formats keep the zero
        // padding.
        Date old = DateUtils.converToDate("2001-03-04 05:06:07", pattern);
        assertFalse(DateUtils.isThisYear(old));
        assertFalse(DateUtils.isToday(old));
        assertEquals("2001-03-04", DateUtils.getFormat(old, "yyyy-MM-dd"));
        assertEquals("03-04", DateUtils.getFormat(old, "MM-dd"));

        Date bad = DateUtils.converToDate("昨天", pattern);   // a bad string: no crash, empty text
        // A string that cannot be parsed gives null, and each helper then answers false or an
        // empty string instead of throwing.
        assertNull(bad);
        assertFalse(DateUtils.isThisYear(bad));
        assertFalse(DateUtils.isThisMinutes(bad));
        assertEquals("", DateUtils.getFormat(bad, "yyyy-MM-dd"));
    }

    @Test
    public void phoneRules() {
        // Both validators accept 11 digits that begin with 1, including a 1 followed only by
        // zeros.
        for (String ok : new String[]{"13800000001", "19912345678", "10000000000"}) {
            assertTrue(ok, RegularUtils.isMobileNO(ok));
            assertTrue(ok, RegularUtils.getInstance().isPhoneNum(ok));
        }
        // Both reject null, an empty string, 10 or 12 digits, a leading 2, a letter and a country
        // prefix.
        for (String bad : new String[]{null, "", "1380000000", "138000000012", "23800000001", "1380000000a", "+8613800000001"}) {
            assertFalse(bad, RegularUtils.isMobileNO(bad));
            assertFalse(bad, RegularUtils.getInstance().isPhoneNum(bad));
        }
    }

    @Test
    public void shareLinkCarriesTheEncodedParamsAfterTheHashRoute() {
        // The post screen needs a logged-in session.
        AppHost.loggedIn("resident", "123456");
        // The nickname has a space and the avatar URL has a colon, slashes, ? and =, so the share
        // text has to percent-encode each of them.
        UserCircleBean.DataBean post = new Gson().fromJson("{\"id\":\"101\",\"optorCode\":\"1002\",\"title\":\"用火安全\","
                + "\"content\":\"[{\\\"type\\\":\\\"text\\\",\\\"content\\\":\\\"人走断电\\\"}]\",\"niceName\":\"张 三\","
                + "\"headUrl\":\"https://h5.vendor.example/img/a.png?s=1\",\"createTime\":\"2026-12-10 09:30:00\"}",
                UserCircleBean.DataBean.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContentActivity.class).putExtra("data", post);
        // The share click records a chooser intent in host.external; the last entry is the newest.
        AppHost host = AppHost.launch(intent).click(R.id.iv_share);

        Intent chooser = host.external.get(host.external.size() - 1);
        // The share text is EXTRA_TEXT of the intent wrapped inside the chooser.
        String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // The space is encoded as %20, not +; : becomes %3A, / becomes %2F, ? becomes %3F and =
        // becomes %3D, and the query comes after the #/ route.
        assertTrue(text, text.endsWith("https://h5.example/#/console/newssharedetails?entityId=101"
                + "&userName=%E5%BC%A0%20%E4%B8%89&avatarUrl=https%3A%2F%2Fh5.vendor.example%2Fimg%2Fa.png%3Fs%3D1"));

        String url = "https://h5.example/#/console/newssharedetails?entityId=101&userName=a";
        // Only the value of the named key is replaced (101 becomes 7); the other parameters keep
        // their place.
        assertEquals("https://h5.example/#/console/newssharedetails?entityId=7&userName=a",
                NordaRoNet.checkUrlKeyValue(url, "entityId", "7"));
    }
}
