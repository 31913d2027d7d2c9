/*
 * Tests the circle tab of MainActivity: a ViewPager with one SecurityLoopChildFragment per circle
 * type, linked to a tab strip, each listing posts in its rvCircle. Its static helpers log in on
 * the tab, get a page's list, read row titles and tap a row by title, and ContentActivityTest
 * reuses them. The tests cover tab and swipe navigation, the extras passed to ContentActivity,
 * search, publishing, and the pages after MainActivity rebuilds the tab.
 */
package com.nordaro.wzis.main.securityloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseViewPagerAdapter;
import com.nordaro.wzis.main.MainActivity;
import com.nordaro.wzis.main.essayediter.EditEssayActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/** The circle tab: one page per type, the posts of each, publishing. */
@RunWith(RobolectricTestRunner.class)
public class SecurityLoopTest {

    /** Logged in as resident, on the circle tab. */
    static AppHost circleTab() {
        return AppHost.loggedIn("resident", "123456").click(R.id.tab_security_loop);
    }

    static RecyclerView page(AppHost host, int position) {
        ViewPager vp = host.view(R.id.vp);
        // Takes the fragment for that position from the pager's BaseViewPagerAdapter and returns
        // its list.
        return ((SecurityLoopChildFragment) ((BaseViewPagerAdapter) vp.getAdapter()).getItem(position)).rvCircle;
    }

    static List<String> titles(RecyclerView rv) {
        // Reads only the laid-out rows, in child order.
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < rv.getChildCount(); i++) {
            titles.add(((TextView) rv.getChildAt(i).findViewById(R.id.tv_circle_title)).getText().toString());
        }
        return titles;
    }

    /** Taps the row with that title. */
    static AppHost open(AppHost host, RecyclerView rv, String title) {
        // For a missing title indexOf gives -1, getChildAt returns null, and the click throws.
        rv.getChildAt(titles(rv).indexOf(title)).performClick();
        return host.settle();
    }

    @Test
    public void tabsListPostsAndOpenOne() {
        AppHost host = circleTab();
        ViewPager vp = host.view(R.id.vp);
        // The tab strip's first child holds one view per tab.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) host.view(R.id.tab)).getChildAt(0);
        assertEquals(3, vp.getAdapter().getCount());
        assertEquals("邻里互助", ((TextView) tabs.getChildAt(2)).getText().toString());
        assertTrue(titles(page(host, 0)).contains("冬季用火用电安全提示"));

        // Tapping a tab switches the pager; setting the pager directly, as a swipe does, selects
        // the matching tab.
        tabs.getChildAt(2).performClick();
        host.settle();
        assertEquals(2, vp.getCurrentItem());
        assertTrue(titles(page(host, 2)).contains("寻找走失的小猫"));

        vp.setCurrentItem(1);       // a swipe
        host.settle();
        assertTrue(tabs.getChildAt(1).isSelected());
        open(host, page(host, 1), "防空警报的三种信号");
        ContentActivity content = (ContentActivity) host.top();
        // The tapped post arrives as a Serializable under "data", and its author's avatar URL
        // under key_head_url.
        UserCircleBean.DataBean post = (UserCircleBean.DataBean) content.getIntent().getSerializableExtra("data");
        assertEquals("201", post.getId());
        assertEquals("https://h5.vendor.example/avatar/admin.png", content.getIntent().getStringExtra("key_head_url"));
    }

    @Test
    public void publishReturnsToTheListAndSearchOpens() {
        AppHost host = circleTab();
        host.click(R.id.et_search);
        assertTrue(host.top() instanceof SearchSecurityLoopActivity);
        assertEquals("搜索", ((TextView) host.view(R.id.tv_title)).getText().toString());
        host.back();

        // Publishing from the camera icon returns to MainActivity with the new post first on page
        // 0, and its text becomes the first, visible content block.
        host.click(R.id.iv_camera);
        assertTrue(host.top() instanceof EditEssayActivity);
        String title = "楼道灯坏了" + System.nanoTime();
        host.type(R.id.et_essay_title, title).type(R.id.et_essay_text, "三楼的灯不亮了。").click(R.id.tv_essay_publish);
        assertTrue(host.top() instanceof MainActivity);
        RecyclerView rv = page(host, 0);
        assertEquals(title, titles(rv).get(0));

        open(host, rv, title);
        RecyclerView blocks = host.view(R.id.rv_content);
        View text = blocks.getChildAt(0).findViewById(R.id.tv_content);
        assertEquals("三楼的灯不亮了。", ((TextView) text).getText().toString());
        assertEquals(View.VISIBLE, text.getVisibility());
    }

    /** After a re-login MainActivity rebuilds the shown tab (detach + attach); the pages come back in the new pager. */
    @Test
    public void pagesComeBackWhenTheTabIsRebuiltAfterReLogin() throws Exception {
        AppHost host = circleTab();
        // wakeup is private, so it is called by reflection with true, which rebuilds the shown
        // tab.
        Method wakeup = MainActivity.class.getDeclaredMethod("wakeup", boolean.class);
        wakeup.setAccessible(true);
        wakeup.invoke(host.top(), true);
        host.settle();
        ViewPager vp = host.view(R.id.vp);
        // The new pager holds all three pages as children, and the first of them still lists the
        // seeded post.
        assertEquals(3, vp.getChildCount());
        assertTrue(titles((RecyclerView) vp.getChildAt(0)).contains("冬季用火用电安全提示"));
    }
}
