/*
 * Names HashMap<String, Object> for Gson when onShowResultClick parses the decrypted reply.
 */
package com.ralverel.yuntu.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;
import callback.StringCallback;

//用于转化Json数据类型的类
public class HomeFourMapType extends TypeToken<HashMap<String, Object>> {
    public HomeFourMapType(StringCallback homeHoroscopeHost) {
    }
}
