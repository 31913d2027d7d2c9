/*
 * Checks the intents that the settings and share screens hand to other apps, and the fixed rows of
 * the follow editor. host.external records those intents, so the tests read only its tail. That is
 * the last three after the three settings taps, and the last one after the share button.
 */
package com.nordaro.wzis.main.user;

import static com.nordaro.wzis.main.user.UserTestSupport.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.provider.Settings;
import android.support.v7.widget.RecyclerView;

import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** Settings rows, the share sheet, the placeholder follow editor. */
@RunWith(RobolectricTestRunner.class)
public class SettingShareTest {

    @Test
    public void settingRowsOpenTheSystemScreens() {
        AppHost host = userTab("resident", "123456").click(R.id.software_setting);
        host.click(R.id.tv_software_setting).click(R.id.tv_notify).click(R.id.tv_score);
        // Taking the last three keeps the check independent of anything recorded before the taps;
        // index 0 belongs to the first tap, tv_software_setting.
        List<Intent> opened = host.external.subList(host.external.size() - 3, host.external.size());
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, opened.get(0).getAction());
        assertEquals("package:com.nordaro.wzis", opened.get(0).getDataString());
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, opened.get(1).getAction());
        assertEquals("market://details?id=com.nordaro.wzis", opened.get(2).getDataString());
    }

    @Test
    public void shareOpensTheShareSheetWithTheAppLink() {
        AppHost host = userTab("resident", "123456").click(R.id.user_software_share).click(R.id.btn_share);
        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the share intent under EXTRA_INTENT; contains is used, so the link may
        // sit inside a longer text.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("https://h5safety.vendor.example/#/console/downloadpage"));
    }

    @Test
    public void editFocusOnShowsFivePlaceholderRows() {
        // The editor is launched on its own, without logging in, and its list is expected to lay
        // out five children.
        AppHost host = AppHost.launch(EditFocusOnActivity.class);
        assertEquals("关注", host.text(R.id.tv_title));
        assertEquals(5, ((RecyclerView) host.view(R.id.rv_edit_focus_on)).getChildCount());
    }
}
