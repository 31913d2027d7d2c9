package com.nordaro.wzis.main.webView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.nordaro.wzis.AppHost;
import com.nordaro.wzis.R;
import com.nordaro.wzis.main.login.login.LoginActivity;
import com.nordaro.wzis.utils.manager.Cache;
import com.nordaro.wzis.utils.manager.SSPMgr;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebActivityTest {
    /**
     * openDirect puts this address in the intent, and the first test expects the air-defense
     * knowledge row to load the same one.
     */
    private static final String URL = "https://h5safety.company.example/#/console/defenseKnowledge";
    private AppHost host;
    private BridgeWebView web;

    private WebActivity open(AppHost h) {
        host = h;
        web = host.view(R.id.bridge_web_view);
        return (WebActivity) host.top();
    }

    private WebActivity openDirect() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("url", URL).putExtra("intentTitle", "人防知识");
        return open(AppHost.launch(intent));
    }

    // the page's message(s) reaching the app as the bridge's yy:// URL
    private void page(String messages) {
        // Going through getWebViewClient keeps the activity's own client in the path; it must
        // return true for a bridge URL. settle then runs whatever the handlers posted.
        assertTrue(web.getWebViewClient().shouldOverrideUrlLoading(web, "yy://return/_fetchQueue/" + messages));
        host.settle();
    }

    private void loaded(String url) {
        // Robolectric's loadUrl fires no client callbacks, so the history entry and onPageFinished
        // are supplied here; two calls give the view a page to go back to.
        shadowOf(web).pushEntryToHistory(url);
        web.getWebViewClient().onPageFinished(web, url);
        host.settle();
    }

    private String lastSent() {
        List<String> sent = web.getSentMessages();
        return sent.get(sent.size() - 1);
    }

    @Test
    public void pageFromTheAppTitleLocalityWakeupAndLogin() {
        WebActivity activity = open(AppHost.loggedIn("resident", "123456")
                .click(R.id.tab_people_security).click(R.id.tv_air_defense_knowledge));
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        // Cache.city is set before the first onPageFinished, because the locality message carrying
        // it is expected then, second after getTitle.
        Cache.city = "温州市";
        loaded(URL);
        List<String> sent = web.getSentMessages();
        assertTrue(sent.get(0), sent.get(0).contains("\"handlerName\":\"getTitle\"") && sent.get(0).contains("JAVA_CB_1"));
        assertTrue(sent.get(1), sent.get(1).contains("setLocality") && sent.get(1).contains("温州市"));
        // JAVA_CB_1 is the first callback this view created, so this answers the getTitle call and
        // sets the toolbar title.
        page("[{\"responseId\":\"JAVA_CB_1\",\"responseData\":\"人防知识\"}]");
        assertEquals("人防知识", ((TextView) host.view(R.id.tv_title)).getText().toString());

        String token = SSPMgr.getInstance().getUserToken();
        // The token is read before wakeup, because gotoLogin below clears it; wakeup(true) must
        // reload the same URL and send setParams with it.
        activity.wakeup(true);
        assertEquals(URL, shadowOf(web).getLastLoadedUrl());
        assertTrue(lastSent(), lastSent().contains("setParams") && lastSent().contains(token));

        page("[{\"handlerName\":\"gotoLogin\"}]");
        assertTrue(host.top() instanceof LoginActivity);
        assertFalse(SSPMgr.getInstance().isExistUserToken());
    }

    @Test
    public void loadErrorThenReloadAndEmptyTitleKeepsIntentTitle() {
        openDirect();
        // The error comes before onPageFinished; the error view must win, and no bridge message
        // may go out for the failed load.
        web.getWebViewClient().onReceivedError(web, -2, "net::ERR_NAME_NOT_RESOLVED", URL);
        web.getWebViewClient().onPageFinished(web, URL);
        host.settle();
        assertEquals(View.VISIBLE, host.view(R.id.web_err_view).getVisibility());
        assertEquals(View.GONE, web.getVisibility());
        assertTrue(web.getSentMessages().isEmpty());

        // Only loads started after this call fire client callbacks, so the retry tap's reload
        // reaches onPageFinished. Nothing was sent before, so getTitle again gets JAVA_CB_1.
        shadowOf(web).performSuccessfulPageLoadClientCallbacks();
        host.click(R.id.web_err_pic);
        assertEquals(View.GONE, host.view(R.id.web_err_view).getVisibility());
        assertEquals(View.VISIBLE, web.getVisibility());
        page("[{\"responseId\":\"JAVA_CB_1\",\"responseData\":\"\"}]");
        assertEquals("人防知识", ((TextView) host.view(R.id.tv_title)).getText().toString());

        // Both messages in one array are handled in order: heightChanged with object data, then
        // closePage, which finishes the activity and leaves none on top.
        page("[{\"handlerName\":\"heightChanged\",\"data\":{\"height\":300}},{\"handlerName\":\"closePage\"}]");
        assertNull(host.top());
    }

    @Test
    public void backGoesThroughHistoryThenCloses() {
        WebActivity activity = openDirect();
        loaded(URL);
        loaded(URL + "/detail");
        // With two entries the hardware back calls goBack once and keeps the activity; the iv_back
        // tap then finishes it without another goBack.
        host.back();
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertFalse(activity.isFinishing());
        host.click(R.id.iv_back);
        assertEquals(1, shadowOf(web).getGoBackInvocations());
        assertTrue(activity.isFinishing());
    }
}
