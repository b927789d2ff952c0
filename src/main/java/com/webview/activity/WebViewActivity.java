/*
 * Screen that loads the "url" extra in a WebView with JavaScript on, under the "title" extra as
 * its title.
 */
package com.webview.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.jiameng.R;
import com.jiameng.activity.BaseActivity;

/**
 * Shows the page at the extra url under the extra title.
 */
public class WebViewActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        addBackListener();
        setMidTitle(getIntent().getStringExtra("title"));
        WebView webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps followed links inside this view instead of handing them to
        // another app.
        webView.setWebViewClient(new WebViewClient());
        webView.loadUrl(getIntent().getStringExtra("url"));
    }
}
