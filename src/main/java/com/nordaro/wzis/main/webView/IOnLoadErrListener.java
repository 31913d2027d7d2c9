/*
 * Callbacks through which a page loader reports a failed load, a finished load and a page URL.
 */
package com.nordaro.wzis.main.webView;

public interface IOnLoadErrListener {
    public void loadErr(String url);
    public void loadFinish(String url);
    public void handleWebPageUrl(String url);
}
