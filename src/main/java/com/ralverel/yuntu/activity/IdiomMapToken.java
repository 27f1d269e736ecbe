/*
 * Gson type token for deserializing JSON objects into string-keyed HashMaps.
 */
package com.ralverel.yuntu.activity;

import java.util.HashMap;

import com.google.gson.reflect.TypeToken;

public class IdiomMapToken extends TypeToken<HashMap<String, Object>> {}
