// Stand-in for com.just.agentweb.PreAgentWeb (not served): ready() builds the web view into its parent,
// go(url) loads the url into it.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;

public class PreAgentWeb {
    private final Activity activity;
    private final ViewGroup parent;
    private final ViewGroup.LayoutParams lp;
    private final int color;
    private AgentWeb agentWeb;

    PreAgentWeb(Activity activity, ViewGroup parent, ViewGroup.LayoutParams lp, int color) {
        this.activity = activity;
        this.parent = parent;
        this.lp = lp;
        this.color = color;
    }

    public PreAgentWeb ready() {
        if (agentWeb == null) {
            agentWeb = AgentWeb.create(activity, parent, lp, color);
        }
        return this;
    }

    public AgentWeb go(String url) {
        return ready().agentWeb.go(url);
    }
}
