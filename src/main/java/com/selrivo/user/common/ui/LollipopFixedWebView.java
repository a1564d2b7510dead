/*
 * WebView that, below API M, is built on a context created from an empty Configuration instead of
 * the given context; from M on it uses the given context unchanged.
 */
package com.selrivo.user.common.ui;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(Build.VERSION.SDK_INT < Build.VERSION_CODES.M ? context.createConfigurationContext(new Configuration()) : context, attrs);
    }
}
