/*
 * Holds the fragment it was built for in a final field, so a request's result can reach that
 * fragment's views.
 */
package com.ralverel.yuntu.fragment;

import callback.StringCallback;

// The request callback of HomeOneFragment's banner: TaskRunnable fills the fragment's banner from it.
public abstract class HomeBannerCallback extends StringCallback {
    public final HomeOneFragment fragment;

    public HomeBannerCallback(HomeOneFragment fragment) {
        this.fragment = fragment;
    }
}
