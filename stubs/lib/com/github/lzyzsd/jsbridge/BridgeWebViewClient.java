// Stand-in for the lzyzsd JsBridge library (com.github.lzyzsd.jsbridge.BridgeWebViewClient), not the real library.
// The WebViewClient of a BridgeWebView: the page's bridge URLs (yy://...) are handed to the bridge and
// consumed (true); any other URL gets WebViewClient's answer (false). onPageFinished sends the messages
// the bridge held back while the page was loading (the real one also injects the bridge's JavaScript;
// no JavaScript runs here, so that is left out).
package com.github.lzyzsd.jsbridge;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class BridgeWebViewClient extends WebViewClient {
    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (url != null && url.startsWith(BridgeWebView.YY_OVERRIDE_SCHEMA)) {
            webView.handleBridgeUrl(url);
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.dispatchStartupMessages();
    }
}
