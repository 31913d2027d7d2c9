// Stand-in for the lzyzsd JsBridge library (com.github.lzyzsd.jsbridge.BridgeWebView), not the real library.
// A WebView that speaks the bridge's message protocol with the page:
// native -> page: callHandler(name, data, callback) sends a message as a JavaScript call into the page's
//   bridge; a callback waits (by callbackId) for the page's answer.
// page -> native: the page's messages arrive as yy:// URLs through the BridgeWebViewClient; a message
//   with a handlerName calls the handler registered under it (without one: the default handler), a
//   message with a responseId answers a pending callback.
//
// No JavaScript runs under Robolectric, so a test plays the page:
//
// 1. Page loaded: call the client yourself,
//      webView.getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
//    (Robolectric's loadUrl runs no client callbacks; shadowOf(webView).performSuccessfulPageLoadClientCallbacks()
//    makes only LATER loadUrl calls post onPageStarted/onPageFinished to the main looper.)
//    Messages sent before the first onPageFinished are held and sent then (as the library does).
// 2. What native sent to the page, oldest first: webView.getSentMessages() (stand-in only; the real
//    library has no such member), each the JSON of one message:
//      {"handlerName":"getTitle","callbackId":"JAVA_CB_1"}                 (callHandler, data null)
//      {"handlerName":"setLocality","data":"{\"address\":\"温州市\"}"}  (callback null: no callbackId)
//      {"responseId":"cb_7","responseData":"ok"}                           (answer to a page message)
//    ("data" is left out when null; callbackIds count up per view: JAVA_CB_1, JAVA_CB_2, ...).
//    Each one also went to the page as
//      webView.evaluateJavascript("WebViewJavascriptBridge._handleMessageFromNative('<json>');", null)
//    with \ and ' escaped, so shadowOf(webView).getLastEvaluatedJavascript() shows the last one.
// 3. The page calls a native handler, or answers native: feed the client the URL
//      webView.getWebViewClient().shouldOverrideUrlLoading(webView, "yy://return/_fetchQueue/" + jsonArray)
//    (it returns true), where jsonArray is a JSON array of messages, e.g.
//      [{"handlerName":"heightChanged","data":"{\"height\":300}","callbackId":"cb_7"}]  -> handler("...", fn)
//      [{"handlerName":"closePage"}]                                                  -> handler(null, fn)
//      [{"responseId":"JAVA_CB_1","responseData":"页面标题"}]      -> the callback of JAVA_CB_1 gets "页面标题"
//    "data" may also be a JSON object (the handler gets its JSON text). The JSON may be sent as it is or
//    URL-encoded (the URL is decoded; a "+" stays a "+"). Going through getWebViewClient() keeps the
//    client set by the app (its shouldOverrideUrlLoading override) in the path.
//    The page's "I have messages" signal "yy://__QUEUE_MESSAGE__/" is answered with
//    evaluateJavascript("WebViewJavascriptBridge._fetchQueue();"), as the library asks the page for its queue.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;
import android.webkit.WebView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BridgeWebView extends WebView {
    private static final String TAG = "BridgeWebView";

    static final String YY_OVERRIDE_SCHEMA = "yy://";
    static final String YY_RETURN_DATA = "yy://return/";
    static final String YY_FETCH_QUEUE = YY_RETURN_DATA + "_fetchQueue/";

    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private BridgeHandler defaultHandler;
    private List<String> startupMessages = new ArrayList<>();
    private final List<String> sentMessages = new ArrayList<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public BridgeWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        setWebViewClient(new BridgeWebViewClient(this));
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) {
            messageHandlers.put(handlerName, handler);
        }
    }

    /** Handles the page's messages that name no handler. */
    public void setDefaultHandler(BridgeHandler handler) {
        this.defaultHandler = handler;
    }

    /** Calls the page's handler handlerName with data; the page's answer goes to callBack. */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        JSONObject message = new JSONObject();
        try {
            if (callBack != null) {
                String callbackId = "JAVA_CB_" + (++uniqueId);
                responseCallbacks.put(callbackId, callBack);
                message.put("callbackId", callbackId);
            }
            message.put("data", data);
            message.put("handlerName", handlerName);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        queueMessage(message.toString());
    }

    /** Stand-in only (tests play the page): the JSON of every message sent to the page, oldest first. */
    public List<String> getSentMessages() {
        return sentMessages;
    }

    // ---- used by BridgeWebViewClient ----

    void dispatchStartupMessages() {
        if (startupMessages != null) {
            List<String> held = startupMessages;
            startupMessages = null;
            for (String message : held) {
                dispatchMessage(message);
            }
        }
    }

    void handleBridgeUrl(String url) {
        String decoded = decode(url);
        if (decoded.startsWith(YY_FETCH_QUEUE)) {
            receiveMessages(decoded.substring(YY_FETCH_QUEUE.length()));
        } else if (!decoded.startsWith(YY_RETURN_DATA)) {
            // the page signals queued messages: ask it for them
            evaluateJavascript("WebViewJavascriptBridge._fetchQueue();", null);
        }
    }

    // ---- messages ----

    private void queueMessage(String message) {
        if (startupMessages != null) {
            startupMessages.add(message);
        } else {
            dispatchMessage(message);
        }
    }

    private void dispatchMessage(String message) {
        sentMessages.add(message);
        String escaped = message.replace("\\", "\\\\").replace("'", "\\'");
        final String script = "WebViewJavascriptBridge._handleMessageFromNative('" + escaped + "');";
        if (Looper.myLooper() == Looper.getMainLooper()) {
            evaluateJavascript(script, null);
        } else {
            post(new Runnable() {
                @Override
                public void run() {
                    evaluateJavascript(script, null);
                }
            });
        }
    }

    private void receiveMessages(String data) {
        if (data.isEmpty() || "null".equals(data)) {
            return;
        }
        try {
            JSONArray list = new JSONArray(data);
            for (int i = 0; i < list.length(); i++) {
                JSONObject message = list.getJSONObject(i);
                String responseId = text(message, "responseId");
                if (responseId != null) {
                    CallBackFunction callBack = responseCallbacks.remove(responseId);
                    if (callBack != null) {
                        callBack.onCallBack(text(message, "responseData"));
                    }
                    continue;
                }
                final String callbackId = text(message, "callbackId");
                CallBackFunction responseFunction = new CallBackFunction() {
                    @Override
                    public void onCallBack(String responseData) {
                        if (callbackId == null) {
                            return;
                        }
                        JSONObject response = new JSONObject();
                        try {
                            response.put("responseId", callbackId);
                            response.put("responseData", responseData);
                        } catch (JSONException e) {
                            throw new IllegalStateException(e);
                        }
                        queueMessage(response.toString());
                    }
                };
                String handlerName = text(message, "handlerName");
                BridgeHandler handler = handlerName != null ? messageHandlers.get(handlerName) : defaultHandler;
                if (handler != null) {
                    handler.handler(text(message, "data"), responseFunction);
                }
            }
        } catch (JSONException e) {
            Log.w(TAG, "receiveMessages: not a JSON array of messages: " + data, e);
        }
    }

    private static String text(JSONObject object, String key) throws JSONException {
        return object.isNull(key) ? null : String.valueOf(object.get(key));
    }

    private static String decode(String url) {
        try {
            String s = url.replaceAll("%(?![0-9a-fA-F]{2})", "%25").replace("+", "%2B");
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
