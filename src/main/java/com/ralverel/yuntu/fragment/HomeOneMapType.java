/*
 * Names HashMap<String, Object> for Gson when HomeOneFragment parses the decrypted banner reply.
 */
package com.ralverel.yuntu.fragment;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;
import callback.StringCallback;

public class HomeOneMapType extends TypeToken<HashMap<String, Object>> {
    public HomeOneMapType(StringCallback homeHoroscopeHost) {
    }
}
