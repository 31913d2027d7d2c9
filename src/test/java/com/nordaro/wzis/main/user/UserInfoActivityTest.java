/*
 * Exercises the profile screen against the test backend. The resident account already has a name,
 * phone and approved address, while freshUser gives an empty profile, so the pickers start blank
 * and their refusals show. Picks go community, then unit, then room, each on a list screen whose
 * tapped row returns to the profile. The preview row joins the three with dashes and keeps empty
 * places. Toasts are compared with the app's own string resources through str, so wording changes
 * in resources do not break the tests.
 */
package com.nordaro.wzis.main.user;

import static com.nordaro.wzis.main.user.UserTestSupport.freshUser;
import static com.nordaro.wzis.main.user.UserTestSupport.rows;
import static com.nordaro.wzis.main.user.UserTestSupport.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;
import com.nordaro.wzis.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** The profile with its community, unit and room pickers, and save. */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {

    private static String str(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void showsTheStoredUser() {
        AppHost host = userTab("resident", "123456").click(R.id.tv_user_info);
        assertTrue(host.top() instanceof UserInfoActivity);
        assertEquals("张三", host.text(R.id.tv_name_val));
        assertEquals("13800000001", host.text(R.id.tv_phone_val));
        assertEquals("翠苑小区-1幢-101室", host.text(R.id.tv_preview_val));
        assertEquals("审核通过", host.text(R.id.tv_under_review_val));
    }

    @Test
    public void withoutPicksTheRowsRefuseAndSaveChecksPhoneFirst() {
        String phone = freshUser();
        AppHost host = userTab(phone, "123456").click(R.id.tv_user_info);
        host.click(R.id.ll_build);
        assertEquals(str(R.string.please_set_your_complex_first), AppHost.lastToast());
        host.click(R.id.ll_room);
        assertEquals(str(R.string.please_set_your_unit_first), AppHost.lastToast());
        assertTrue(host.top() instanceof UserInfoActivity);

        host.type(R.id.tv_phone_val, "1380000").click(R.id.tv_save);     // bad phone, no unit, no room
        assertEquals(str(R.string.err_phone), AppHost.lastToast());
        // With the phone valid, the refusal moves on to the missing unit, so save checks the phone
        // before the unit.
        host.type(R.id.tv_phone_val, phone).click(R.id.tv_save);
        assertEquals(str(R.string.please_select_unit), AppHost.lastToast());
    }

    @Test
    public void pickersFillTheRowsAndSaveStoresThem() {
        String phone = freshUser();
        AppHost host = userTab(phone, "123456").click(R.id.tv_user_info);
        host.click(R.id.ll_community);                   // asks for location first (PermissionMng, no callback)
        assertTrue(host.permissionPending());
        // grant(true) answers the pending request, but as it brings no callback the row is tapped
        // again to open the community list.
        host.grant(true).click(R.id.ll_community);
        assertTrue(host.top() instanceof SelectCommunityActivity);
        assertEquals(Arrays.asList("翠苑小区", "江滨花园", "瓯海新村"), rows(host, R.id.rv_select_list, R.id.tv_select_name));
        host.click(R.id.tv_select_name, "翠苑小区").click(R.id.ll_build);
        assertTrue(host.top() instanceof SelectUnitOrHouseActivity);
        host.click(R.id.tv_select_name, "1幢");
        // Community and unit are set, so the room's place after the last dash is still empty.
        assertEquals("翠苑小区-1幢-", host.text(R.id.tv_preview_val));

        // another community clears unit and room
        host.click(R.id.ll_community);
        host.click(R.id.tv_select_name, "江滨花园");
        assertEquals("", host.text(R.id.tv_build_val));
        // Both empty places keep their dashes, giving 江滨花园--.
        assertEquals("江滨花园--", host.text(R.id.tv_preview_val));
        host.click(R.id.ll_build);
        // The unit list follows the chosen community: 江滨花园 offers A幢 and B幢, not the units of
        // 翠苑小区.
        assertEquals(Arrays.asList("A幢", "B幢"), rows(host, R.id.rv_select_list, R.id.tv_select_name));
        host.click(R.id.tv_select_name, "A幢").click(R.id.tv_save);
        assertEquals(str(R.string.please_select_house), AppHost.lastToast());
        host.click(R.id.ll_room);
        assertEquals(Arrays.asList("201室", "202室"), rows(host, R.id.rv_select_list, R.id.tv_select_name));
        host.click(R.id.tv_select_name, "202室");
        assertEquals("江滨花园-A幢-202室", host.text(R.id.tv_preview_val));

        host.type(R.id.tv_name_val, "王五").click(R.id.tv_save);
        assertEquals("保存成功!", AppHost.lastToast());
        // A successful save returns to MainActivity; tv_user_info is tapped there again to see
        // what the backend stored.
        assertTrue(host.top() instanceof MainActivity);
        host.click(R.id.tv_user_info);                    // the user tab reloaded the user from the backend
        assertEquals("王五", host.text(R.id.tv_name_val));
        assertEquals("江滨花园-A幢-202室", host.text(R.id.tv_preview_val));
    }
}
