/*
 * Drives the feedback screen from the user tab: a whitespace-only text must be refused with the
 * feedback_not_null toast, leaving the pager on page 0. The activity is then recreated, and a
 * unique text must move the pager to page 1 and head the history list.
 */
package com.nordaro.wzis.main.user;

import static com.nordaro.wzis.main.user.UserTestSupport.rows;
import static com.nordaro.wzis.main.user.UserTestSupport.userTab;
import static org.junit.Assert.assertEquals;

import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A feedback is sent (an empty one refused, then the screen rotated), then the history tab shows it first. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackActivityTest {

    @Test
    public void sendsFeedbackThenShowsItInTheHistory() {
        AppHost host = userTab("resident", "123456").click(R.id.tv_feedback);
        FeedbackActivity feedback = (FeedbackActivity) host.top();
        host.type(R.id.et_feedback, "  ").click(R.id.tv_feedback_send);
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.feedback_not_null), AppHost.lastToast());
        assertEquals(0, feedback.vpFeedback.getCurrentItem());
        // Recreating replaces the activity, so feedback is read again from the top; the checks
        // below would otherwise look at the discarded instance.
        feedback = (FeedbackActivity) host.recreate().top();

        // System.nanoTime makes the text unique, so row 0 matches only if this run's feedback is
        // listed first, not one already stored in the backend.
        String text = "楼道灯坏了 " + System.nanoTime();
        host.type(R.id.et_feedback, text).click(R.id.tv_feedback_send);
        assertEquals(1, feedback.vpFeedback.getCurrentItem());
        assertEquals(text, rows(host, R.id.rv_feedback_history, R.id.tv_feedback_content).get(0));
    }
}
