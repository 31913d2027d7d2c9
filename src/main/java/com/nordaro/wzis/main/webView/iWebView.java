package com.nordaro.wzis.main.webView;

/**
 * What the page can ask of the screen through the JS bridge (WebViewPresenter registers the
 * handlers and calls these).
 */
public interface iWebView {
    // 页面要求登录
    void gotoLoginPage();

    // 页面要求关闭
    void finishActivity();

    // 页面内容高度变化
    void heightChanged(WebViewPresenter.Height height);
}
