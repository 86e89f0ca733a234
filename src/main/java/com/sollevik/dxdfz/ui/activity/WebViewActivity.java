package com.sollevik.dxdfz.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Loads the page of the alink extra; the title bar shows categorygtitle when one is sent.
 */
public class WebViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        setContentView(webView);
        String categorygtitle = getIntent().getStringExtra("categorygtitle");
        if (categorygtitle != null) {
            setTitle(categorygtitle);
        }
        webView.loadUrl(getIntent().getStringExtra("alink"));
    }
}
