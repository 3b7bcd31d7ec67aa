/*
 * WebView that reports the new vertical scroll offset to an optional listener on every scroll
 * change.
 */
package com.lorrelor.sidekick.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    private CustomWebViewListener listener;
    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    public void setCustomWebViewListener(CustomWebViewListener listener) {
        this.listener=listener;
    }
    /**
     * The WebView's own handling runs first, then only the new top offset t is passed on. A purely
     * horizontal scroll reports an unchanged t, and with no listener set nothing is reported.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if(listener != null) {
            listener.onScrolled(t);
        }

    }
    public interface CustomWebViewListener{
        void onScrolled(int scrollY);
    }
}
