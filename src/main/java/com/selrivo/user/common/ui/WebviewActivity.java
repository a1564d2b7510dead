/*
 * Opens a single page in a full-screen WebView. createIntent packs the address and title into the
 * intent extras, and onCreate reads them back, sets the title and loads the page.
 */
package com.selrivo.user.common.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Shows one web page (help pages, FAQs, pictures) under the screen's toolbar with the given title.
 */
public class WebviewActivity extends MgBaseActivity {

    public static Intent createIntent(Context context, String url, String title) {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        return intent;
    }

    public WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(getIntent().getStringExtra("title"));
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // The WebViewClient keeps link taps inside this WebView instead of handing them to another
        // app; with no url extra the view stays blank.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        String url = getIntent().getStringExtra("url");
        if (url != null) {
            webView.loadUrl(url);
        }
    }
}
