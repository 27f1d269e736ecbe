package com.just.agentweb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AgentWebTest {
    @Test
    public void chainPutsWebViewIntoParentAndLoadsLocalPages() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        // PictureSearchActivity's chain: no page at first, the result page later through the WebView.
        AgentWeb agentWeb = AgentWeb.with(activity).setAgentWebParent(root, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(0xFF2196F3).createAgentWeb().ready().go(null);
        WebView webView = agentWeb.getWebCreator().getWebView();
        assertEquals(1, root.getChildCount());
        assertSame(root.getChildAt(0), webView.getParent());
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, root.getChildAt(0).getLayoutParams().height);
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        assertNull(shadowOf(webView).getLastLoadedUrl());
        assertFalse(agentWeb.back());

        webView.loadUrl("file:///android_asset/first.html");
        assertEquals("file:///android_asset/first.html", shadowOf(webView).getLastLoadedUrl());
        shadowOf(webView).pushEntryToHistory("file:///android_asset/first.html");
        shadowOf(webView).pushEntryToHistory("file:///android_asset/second.html");
        assertTrue(agentWeb.back());
        assertEquals(1, shadowOf(webView).getGoBackInvocations());
        assertFalse(agentWeb.back());
        // ShortVideoWebActivity's chain with a page given at once.
        LinearLayout other = new LinearLayout(activity);
        WebView second = AgentWeb.with(activity).setAgentWebParent(other, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(0).createAgentWeb().ready().go("http://127.0.0.1/x").getWebCreator().getWebView();
        assertEquals("http://127.0.0.1/x", shadowOf(second).getLastLoadedUrl());
    }
}
