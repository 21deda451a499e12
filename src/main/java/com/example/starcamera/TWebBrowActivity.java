package com.example.starcamera;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.brinedor.starcamera.main.FullscreenActivity;

/**
 * In-app browser: shows the page named by the "webUriString" extra; back goes back in the page
 * history, then closes the screen.
 */
public class TWebBrowActivity extends FullscreenActivity {

    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        // Links stay in this screen instead of leaving for another browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);

        String url = getIntent().getStringExtra("webUriString");
        if (url != null) {
            webView.loadUrl(url);
        }
    }

    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        webView.destroy();
        super.onDestroy();
    }
}
