/*
 * Names ArrayList<HashMap<String, Object>> for Gson, so the banner list is parsed into real
 * HashMap objects.
 */
package com.ralverel.yuntu.fragment;

import java.util.ArrayList;
import java.util.HashMap;

import com.google.gson.reflect.TypeToken;
import callback.StringCallback;

public class HomeOneListType extends TypeToken<ArrayList<HashMap<String, Object>>> {
    public HomeOneListType(StringCallback homeHoroscopeHost) {
    }
}
