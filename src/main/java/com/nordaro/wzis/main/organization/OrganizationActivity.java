/*
 * Hosts a WebView for the page whose address comes in the "url" extra, and opens the contact or
 * complaint screens from two labels. Clicks on any other view fall through to the base class.
 */
package com.nordaro.wzis.main.organization;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.nordaro.wzis.R;
import com.nordaro.wzis.base.BaseActivity;

/**
 * 组织架构: shows the page given as the "url" extra, with the entries to ContactActivity
 * (联系方式) and Contact_ComplaintActivity (投诉咨询).
 */
public class OrganizationActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_organization);
        setTitle(R.string.organization);
        WebView webView = findViewById(R.id.web_view);
        // JavaScript and DOM storage are enabled for pages that rely on scripts and local storage.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
        findViewById(R.id.tv_contact).setOnClickListener(this);
        findViewById(R.id.tv_complaint).setOnClickListener(this);
    }

    @Override
    protected void wakeup(boolean reLogin) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_contact:
                startActivity(new Intent(this, ContactActivity.class));
                break;
            case R.id.tv_complaint:
                startActivity(new Intent(this, Contact_ComplaintActivity.class));
                break;
            // Ids not handled above go to the base class's click handling.
            default:
                super.onClick(v);
        }
    }
}
