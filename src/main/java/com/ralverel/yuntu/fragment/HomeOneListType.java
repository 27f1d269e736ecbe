package com.ralverel.yuntu.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import types.BaseRequest;
import callback.HomeHoroscopeHost;

public class HomeOneListType extends BaseRequest<ArrayList<HashMap<String, Object>>> {
    public HomeOneListType(HomeHoroscopeHost homeHoroscopeHost) {
    }
}
