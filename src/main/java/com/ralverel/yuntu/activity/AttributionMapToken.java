package com.ralverel.yuntu.activity;

import java.util.HashMap;

import app.reflect.BaseRequest;

public class AttributionMapToken extends BaseRequest<HashMap<String, Object>> {}
