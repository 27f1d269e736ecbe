package com.ralverel.yuntu.fragment;

import java.util.HashMap;

import types.BaseRequest;
import callback.HomeHoroscopeHost;

//用于转化Json数据类型的类
public class HomeFourQrMapType extends BaseRequest<HashMap<String, Object>> {
    public HomeFourQrMapType(HomeHoroscopeHost homeHoroscopeHost) {
    }
}
