package com.ralverel.yuntu.activity;

import java.util.ArrayList;

import app.reflect.BaseRequest;

public class AbbreviationListToken extends BaseRequest<ArrayList<String>> {}
