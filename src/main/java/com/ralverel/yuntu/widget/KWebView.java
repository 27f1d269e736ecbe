/*
 * A WebView that reports page HTML and lets a listener intercept links. The constructor turns on
 * JavaScript and DOM storage and registers the view as a script bridge named KWebView. When a page
 * finishes loading, a script sends document.documentElement.outerHTML back through that bridge
 * into onHtml, which forwards it to htmlCallback. shouldOverrideUrlLoading gives each link to
 * onUrlListener first.
 */
package com.ralverel.yuntu.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.webkit.WebViewClient;

// A WebView that hands the HTML of each page it finished loading to its HtmlCallback, and asks its
// OnUrlListener before following a link.
public class KWebView extends WebView {
    public interface HtmlCallback {
        void onHtml(String html);
    }

    public interface OnUrlListener {
        boolean onUrl(String url);
    }

    private HtmlCallback htmlCallback;
    private OnUrlListener onUrlListener;

    public KWebView(Context context) {
        this(context, null);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"})
    public KWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // JavaScript must be on, because the HTML is fetched by running a script inside the page.
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        // The bridge name must match the window.KWebView call in the script below. Otherwise the
        // HTML never reaches onHtml.
        addJavascriptInterface(this, "KWebView");
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // If the listener returns true, the WebView does not load the URL. With no
                // listener set, it returns false and the WebView follows the link itself.
                return onUrlListener != null && onUrlListener.onUrl(url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (htmlCallback != null) {
                    // The script runs only when a callback is set. Its result arrives later and
                    // asynchronously, in onHtml.
                    view.loadUrl("javascript:window.KWebView.onHtml(document.documentElement.outerHTML);");
                }
            }
        });
    }

    public void setHtmlCallback(HtmlCallback htmlCallback) {
        this.htmlCallback = htmlCallback;
    }

    public void setOnUrlListener(OnUrlListener onUrlListener) {
        this.onUrlListener = onUrlListener;
    }

    // Called from the page's script with its HTML (on a background thread).
    @JavascriptInterface
    public void onHtml(String html) {
        // The callback is checked again here. If it is cleared between page finish and this call,
        // the HTML is dropped. Work on views in the callback has to be posted back to the main
        // thread.
        if (htmlCallback != null) {
            htmlCallback.onHtml(html);
        }
    }
}
