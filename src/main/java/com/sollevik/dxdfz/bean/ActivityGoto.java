/*
 * Starts WebViewActivity with key as its title and link as its page, but only for style code "15";
 * any other code, null included, starts nothing.
 */
package com.sollevik.dxdfz.bean;

import android.app.Activity;
import android.content.Intent;

import com.sollevik.dxdfz.ui.activity.WebViewActivity;

/**
 * Opens the screen for a style code.
 */
public class ActivityGoto {

    public static void style(Activity activity, String style, String key, String link) {
        //科室免费挂号
        if ("15".equals(style)) {
            Intent intent = new Intent(activity, WebViewActivity.class);
            intent.putExtra("categorygtitle", key);
            intent.putExtra("alink", link);
            activity.startActivity(intent);
        }
    }
}
