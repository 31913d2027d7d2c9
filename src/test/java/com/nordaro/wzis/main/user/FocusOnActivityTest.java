/*
 * Covers the followed-users screen behind the user tab's tv_user_collection row. The resident
 * account already follows one user, so its list shows rows and the blank picture stays hidden. A
 * freshUser follows nobody until the test posts a follow straight to the backend and taps the
 * blank picture to reload. The third test appends beans to the activity's mList and refreshes its
 * adapter itself, to see how an empty name falls back to the phone.
 */
package com.nordaro.wzis.main.user;

import static com.nordaro.wzis.main.user.UserTestSupport.freshUser;
import static com.nordaro.wzis.main.user.UserTestSupport.rows;
import static com.nordaro.wzis.main.user.UserTestSupport.userTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;
import com.nordaro.wzis.main.securityloop.UserPageActivity;
import com.nordaro.wzis.main.user.focus.FollowBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

import okhttp3.FormBody;

/** The followed users, the blank picture, the user page; the masked phone. */
@RunWith(RobolectricTestRunner.class)
public class FocusOnActivityTest {

    @Test
    public void listsTheFollowedAndOpensTheUserPage() {
        AppHost host = userTab("resident", "123456").click(R.id.tv_user_collection);
        assertEquals(View.GONE, host.view(R.id.iv_blank).getVisibility());
        // rows reads only the children the RecyclerView has laid out, so a one-item list means
        // exactly one followed user is shown.
        assertEquals(Collections.singletonList("李管理"), rows(host, R.id.rv_focus_on, R.id.tv_follower_name));
        host.click(R.id.tv_follower_name, "李管理");
        assertTrue(host.top() instanceof UserPageActivity);
        assertEquals("李管理", host.text(R.id.tv_usr_name));
        assertNotNull(((ImageView) host.view(R.id.iv_usr_avatar)).getDrawable());
    }

    @Test
    public void noneShowsTheBlankPictureWhichRetries() {
        String phone = freshUser();
        AppHost host = userTab(phone, "123456").click(R.id.tv_user_collection);
        assertEquals(View.VISIBLE, host.view(R.id.iv_blank).getVisibility());
        // The follow goes to the backend with the stored token, bypassing the screen; the test
        // expects id 1001 to come back as 张居民 after the retry tap.
        UserTestSupport.post("SafetySubject/Circle/SetFollowUser", new FormBody.Builder().add("followUser", "1001").build());
        host.click(R.id.iv_blank);
        assertEquals(View.GONE, host.view(R.id.iv_blank).getVisibility());
        assertEquals(Collections.singletonList("张居民"), rows(host, R.id.rv_focus_on, R.id.tv_follower_name));
    }

    @Test
    public void aFollowerWithoutNameShowsTheMaskedPhone() {
        AppHost host = userTab("resident", "123456").click(R.id.tv_user_collection);
        FocusOnActivity focus = (FocusOnActivity) host.top();
        // Expected masks by length, from the assertion below: 11 digits keep the first three and
        // last four (139****5678), 8 digits keep three and one (123****8), 7 digits are shown
        // unmasked.
        for (String phone : new String[]{"13912345678", "12345678", "1234567"}) {
            focus.mList.add(new Gson().fromJson("{\"followerName\":\"\",\"followerPhone\":\"" + phone + "\"}",
                    FollowBean.DataBean.class));
        }
        focus.adapter.notifyDataSetChanged();
        // settle comes after the notify so the appended rows are laid out before rows() counts the
        // children.
        host.settle();
        assertEquals(Arrays.asList("李管理", "139****5678", "123****8", "1234567"),
                rows(host, R.id.rv_focus_on, R.id.tv_follower_name));
        host.click(R.id.tv_follower_name, "139****5678");
        assertEquals("13912345678", host.text(R.id.tv_usr_name));        // the page gets the raw phone
    }
}
