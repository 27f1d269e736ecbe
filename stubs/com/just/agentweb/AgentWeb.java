// Stand-in for com.just.agentweb.AgentWeb (AgentWeb 4.x, not served): with(activity).setAgentWebParent(parent, lp)
// .useDefaultIndicator(colour).createAgentWeb().ready().go(url) puts a WebView (JavaScript and DOM storage on,
// links opened inside it) with a thin progress line of that colour into the parent and loads the url;
// back() goes back in the WebView's history when it can.
package com.just.agentweb;

import android.app.Activity;
import android.text.TextUtils;
import android.view.ViewGroup;

public final class AgentWeb {
    private final WebCreator webCreator;

    private AgentWeb(WebCreator webCreator) {
        this.webCreator = webCreator;
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public boolean back() {
        if (webCreator.getWebView().canGoBack()) {
            webCreator.getWebView().goBack();
            return true;
        }
        return false;
    }

    AgentWeb go(String url) {
        if (!TextUtils.isEmpty(url)) {
            webCreator.getWebView().loadUrl(url);
        }
        return this;
    }

    static AgentWeb create(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, int indicatorColor) {
        return new AgentWeb(new WebCreator(activity, parent, lp, indicatorColor));
    }

    public static final class AgentBuilder {
        private final Activity activity;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public IndicatorBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams lp) {
            return new IndicatorBuilder(activity, parent, lp);
        }
    }

    public static final class IndicatorBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams lp;

        IndicatorBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp) {
            this.activity = activity;
            this.parent = parent;
            this.lp = lp;
        }

        public CommonBuilder useDefaultIndicator(int color) {
            return new CommonBuilder(activity, parent, lp, color);
        }
    }

    public static final class CommonBuilder {
        private final Activity activity;
        private final ViewGroup parent;
        private final ViewGroup.LayoutParams lp;
        private final int color;

        CommonBuilder(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, int color) {
            this.activity = activity;
            this.parent = parent;
            this.lp = lp;
            this.color = color;
        }

        public PreAgentWeb createAgentWeb() {
            return new PreAgentWeb(activity, parent, lp, color);
        }
    }
}
