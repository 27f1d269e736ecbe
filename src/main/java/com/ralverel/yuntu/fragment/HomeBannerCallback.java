package com.ralverel.yuntu.fragment;

import callback.HomeHoroscopeHost;

// The request callback of HomeOneFragment's banner: TaskRunnable fills the fragment's banner from it.
public abstract class HomeBannerCallback extends HomeHoroscopeHost {
    public final HomeOneFragment fragment;

    public HomeBannerCallback(HomeOneFragment fragment) {
        this.fragment = fragment;
    }
}
