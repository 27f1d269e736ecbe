/*
 * Names HashMap<String, Object> for Gson when donate parses the decrypted reply holding the QR
 * image addresses.
 */
package com.ralverel.yuntu.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;
import callback.StringCallback;

//用于转化Json数据类型的类
public class HomeFourQrMapType extends TypeToken<HashMap<String, Object>> {
    public HomeFourQrMapType(StringCallback homeHoroscopeHost) {
    }
}
