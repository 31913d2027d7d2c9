/*
 * Tests the post detail screen opened from the first circle page: header, content blocks,
 * comments, read count, sharing, likes and follow state. The helpers reuse SecurityLoopTest to log
 * in, get a page's RecyclerView and tap a row by its title, then find comment rows by their
 * content text. Likes and follows are checked by reopening the post, so those assertions rely on
 * state the backend kept between openings.
 */
package com.nordaro.wzis.main.securityloop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.Gson;
import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;
import com.nordaro.wzis.main.console.securityreport.CommandListBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** The post detail and its rules. Post 101 is admin's, 102 resident's own. */
@RunWith(RobolectricTestRunner.class)
public class ContentActivityTest {

    /** Resident opens a post of the first circle type. */
    static AppHost open(String title) {
        // Page 0 is the list of the first circle type; SecurityLoopTest.open taps the row with
        // this title and settles the host.
        AppHost host = SecurityLoopTest.circleTab();
        return SecurityLoopTest.open(host, SecurityLoopTest.page(host, 0), title);
    }

    /**
     * The row index is a child index, so only rows currently laid out can be read.
     */
    static String rowText(RecyclerView rv, int row, int id) {
        return ((TextView) rv.getChildAt(row).findViewById(id)).getText().toString();
    }

    /**
     * Matches the comment text exactly and fails the test if no laid-out row holds it.
     */
    static int rowOf(RecyclerView rv, String content) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (content.equals(rowText(rv, i, R.id.tv_content))) return i;
        }
        throw new AssertionError("no comment " + content);
    }

    /**
     * Types the comment, then submits it through AppHost.send on that same input.
     */
    static void send(AppHost host, String comment) {
        host.type(R.id.et_val_input_comments, comment).send(R.id.et_val_input_comments);
    }

    @Test
    public void showsPostBlocksCommentsAndBlank() {
        AppHost host = open("冬季用火用电安全提示");
        assertEquals("李管理", host.text(R.id.tv_username));
        assertEquals("2026-12-10 09:30:00", host.text(R.id.tv_time));
        assertTrue(host.text(R.id.tv_val_read_num).matches("阅读 \\d+"));
        RecyclerView blocks = host.view(R.id.rv_content);
        // The first block is text only, with its image INVISIBLE; the second is an image block,
        // with its text INVISIBLE.
        assertEquals(View.INVISIBLE, blocks.getChildAt(0).findViewById(R.id.iv_content).getVisibility());
        assertEquals("天气转冷,请注意取暖设备的用电安全,人走断电。", rowText(blocks, 0, R.id.tv_content));
        assertEquals(View.VISIBLE, blocks.getChildAt(1).findViewById(R.id.iv_content).getVisibility());
        assertEquals(View.INVISIBLE, blocks.getChildAt(1).findViewById(R.id.tv_content).getVisibility());
        RecyclerView comments = host.view(R.id.rv);
        // The count in the header equals the comment adapter's item count.
        assertEquals("全部评论  (" + comments.getAdapter().getItemCount() + ")", host.text(R.id.tv_val_comments_num));
        // a seeded comment of 2026-12-10: month and day within that year, the whole date after it
        String seeded = Calendar.getInstance().get(Calendar.YEAR) == 2026 ? "12-10" : "2026-12-10";
        assertEquals(seeded, rowText(comments, rowOf(comments, "收到,谢谢提醒!"), R.id.tv_time));
        // The follow text shows on another author's post; on the resident's own post below, both
        // follow controls are GONE.
        assertEquals(View.VISIBLE, host.view(R.id.tv_focus).getVisibility());
        host.back();

        host = SecurityLoopTest.open(host, SecurityLoopTest.page(host, 0), "小区消防通道已清理");
        assertEquals(View.GONE, host.view(R.id.tv_focus).getVisibility());
        assertEquals(View.GONE, host.view(R.id.ck_focus).getVisibility());
        assertEquals(View.VISIBLE, host.view(R.id.iv_blank_no_comment).getVisibility());
        // substring(3) drops the three-character label before the number. Tapping the no-comment
        // blank loads the post again, which raises the count by one.
        int reads = Integer.parseInt(host.text(R.id.tv_val_read_num).substring(3));
        host.click(R.id.iv_blank_no_comment);
        assertEquals("阅读 " + (reads + 1), host.text(R.id.tv_val_read_num));
    }

    @Test
    public void sentCommentAppearsAndShareOpensTheSheet() {
        AppHost host = open("冬季用火用电安全提示");
        // nanoTime makes the text unique, so rowOf finds this comment rather than an earlier one
        // with the same words.
        String comment = "已检查电热毯" + System.nanoTime();
        send(host, comment);
        assertEquals("评论成功", AppHost.lastToast());
        RecyclerView comments = host.view(R.id.rv);
        // A comment just sent shows the just-now label and the sender's name.
        assertEquals("刚刚", rowText(comments, rowOf(comments, comment), R.id.tv_time));
        assertEquals("张居民", rowText(comments, rowOf(comments, comment), R.id.tv_username));

        host.click(R.id.iv_share);
        // Share starts a chooser. Its wrapped intent's text joins the title, the text block and
        // the share address, which carries the entity id and the URL-encoded author name and
        // avatar URL.
        Intent chooser = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
        // the description is the post's text block, read under the key "content"
        assertEquals("冬季用火用电安全提示\n天气转冷,请注意取暖设备的用电安全,人走断电。\n"
                + "https://h5.example/#/console/newssharedetails?entityId=101"
                + "&userName=%E6%9D%8E%E7%AE%A1%E7%90%86&avatarUrl=https%3A%2F%2Fh5.vendor.example%2Favatar%2Fadmin.png",
                shared);
    }

    @Test
    public void emptyCommentIsRefused() {
        AppHost host = open("冬季用火用电安全提示");
        RecyclerView comments = host.view(R.id.rv);
        // An empty comment is refused with a toast, and the list keeps its size.
        int before = comments.getAdapter().getItemCount();
        send(host, "");
        assertEquals("评论内容不能为空", AppHost.lastToast());
        assertEquals(before, comments.getAdapter().getItemCount());
    }

    @Test
    public void likeTogglesAndTheHeartFollowsTheBackend() {
        AppHost host = open("冬季用火用电安全提示");
        // The heart starts unselected. Reopening shows the like was kept by the backend, and the
        // second tap removes it, restoring the starting state.
        assertFalse(host.view(R.id.iv_heart).isSelected());
        host.click(R.id.iv_heart);
        assertTrue(host.view(R.id.iv_heart).isSelected());
        host.back();
        host = SecurityLoopTest.open(host, SecurityLoopTest.page(host, 0), "冬季用火用电安全提示");
        assertTrue(host.view(R.id.iv_heart).isSelected());
        host.click(R.id.iv_heart);
        assertFalse(host.view(R.id.iv_heart).isSelected());
    }

    @Test
    public void followStateFromOneThenUnfollowAndFollow() {
        AppHost host = open("冬季用火用电安全提示");     // resident follows admin: GetCircleFollow "1"
        CheckBox ck = host.view(R.id.ck_focus);
        TextView tv = host.view(R.id.tv_focus);
        assertTrue(ck.isChecked());
        assertEquals("已关注", tv.getText().toString());
        // Tapping the text unfollows, turning the checkbox off and the text red. Tapping the
        // checkbox follows again and turns the text grey.
        host.click(R.id.tv_focus);
        assertFalse(ck.isChecked());
        assertEquals("+ 关注", tv.getText().toString());
        assertEquals(ContextCompat.getColor(tv.getContext(), R.color.red), tv.getCurrentTextColor());
        host.click(R.id.ck_focus);
        assertEquals("已关注", ck.getText().toString());
        assertEquals(ContextCompat.getColor(tv.getContext(), R.color.gray_text_light), tv.getCurrentTextColor());
    }

    @Test
    public void commentTimesAreRelative() {
        // All expected labels are computed from this single reading of the clock.
        Calendar now = Calendar.getInstance();
        AppHost host = open("冬季用火用电安全提示");
        ContentActivity activity = (ContentActivity) host.top();
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        long t = now.getTimeInMillis();
        // Three cases always hold: now shows the just-now label, five minutes ago shows minutes,
        // and a past year shows the full date.
        List<String> times = new ArrayList<>(Arrays.asList(f.format(new Date(t)), f.format(new Date(t - 5 * 60_000)), "2020-03-04 05:06:07"));
        List<String> shown = new ArrayList<>(Arrays.asList("刚刚", "5分钟前", "2020-03-04"));
        // the hours and this-year branches exist only from 02:00 and after New Year's Day
        if (now.get(Calendar.HOUR_OF_DAY) >= 2) {
            times.add(f.format(new Date(t - 2 * 3600_000)));
            shown.add("2小时前");
        }
        if (now.get(Calendar.DAY_OF_YEAR) > 1) {
            times.add(now.get(Calendar.YEAR) + "-01-01 00:00:00");
            shown.add("01-01");
        }
        // The comments are replaced directly in the activity's list, each with its time as content
        // so rowOf can find it; settle then lays the rows out.
        activity.mListComment.clear();
        for (String time : times) {
            activity.mListComment.add(new Gson().fromJson("{\"userName\":\"张居民\",\"content\":\"" + time
                    + "\",\"createTime\":\"" + time + "\"}", CommandListBean.DataBean.class));
        }
        activity.mCommentAdapter.notifyDataSetChanged();
        host.settle();
        RecyclerView comments = host.view(R.id.rv);
        for (int i = 0; i < times.size(); i++) {
            assertEquals(shown.get(i), rowText(comments, rowOf(comments, times.get(i)), R.id.tv_time));
        }
    }
}
