package com.ralverel.yuntu.activity;

import java.util.HashMap;

import app.reflect.BaseRequest;

public class BiliMapToken extends BaseRequest<HashMap<String, Object>> {}
