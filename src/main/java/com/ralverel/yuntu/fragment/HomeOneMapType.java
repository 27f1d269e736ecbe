package com.ralverel.yuntu.fragment;

import java.util.HashMap;

import types.BaseRequest;
import callback.HomeHoroscopeHost;

public class HomeOneMapType extends BaseRequest<HashMap<String, Object>> {
    public HomeOneMapType(HomeHoroscopeHost homeHoroscopeHost) {
    }
}
