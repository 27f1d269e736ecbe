/*
 * Gson type token for deserializing JSON into an ArrayList of strings.
 */
package com.ralverel.yuntu.activity;

import java.util.ArrayList;

import com.google.gson.reflect.TypeToken;

public class AbbreviationListToken extends TypeToken<ArrayList<String>> {}
