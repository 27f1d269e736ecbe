package com.ralverel.yuntu.fragment;

import android.os.Bundle;
import android.webkit.WebSettings;

import androidx.fragment.app.FragmentActivity;

import com.ralverel.yuntu.base.BaseFragment;
import com.ralverel.yuntu.databinding.FragmentHomeOneBinding;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import com.google.gson.Gson;

import callback.HomeHoroscopeHost;

import http.RequestParams;
import http.HttpClient;

import okhttp3.Call;

import cipher.StringCipher;

import app.dialog.CipherUtil;

import app.entity.KeyValueItem;

import app.toollisteners.TaskRunnable;

//首页
public class HomeOneFragment extends BaseFragment<FragmentHomeOneBinding> {
    @Override
    public void onInitView(Bundle savedInstanceState, FragmentHomeOneBinding binding, FragmentActivity fragmentActivity) {

    }

    @Override
    public void lazyLoad() {
        new Thread(this::loadItems).start();
    }

    @Override
    public void onShow() {
        binding.banner.startLoop();
    }

    @Override
    public void onHidden() {
        binding.banner.stopLoop();
    }

    private void loadItems() {
        try {
            String apiURLP1 = StringCipher.applyCipher("");
            String arrayStr = StringCipher.applyCipher("");
            String agentName = WebSettings.getDefaultUserAgent(requireContext());
            Map<String, String> agent = new LinkedHashMap<>();
            agent.put(arrayStr, agentName);
            RequestParams params = new RequestParams(apiURLP1, null, null, agent, 0);
            new HttpClient(params)
                    .execute(new HomeBannerCallback(this) {
                        @Override
                        public void onSuccess(Object request, int requestID) {
                            String jsonMessage = (String) request;
                            try {
                                Gson parser = new Gson();
                                HomeOneMapType resType = new HomeOneMapType(this);
                                HashMap<String, Object> resMap = (HashMap<String, Object>) parser.fromJson(CipherUtil.hexDecrypt(jsonMessage, StringCipher.applyCipher(""), StringCipher.applyCipher("")), resType.getType());
                                HomeOneListType typeHoroscope = new HomeOneListType(this);
                                ArrayList<HashMap<String, Object>> horoscopeData = (ArrayList<HashMap<String, Object>>) parser.fromJson(new Gson().toJson(resMap.get(StringCipher.applyCipher(""))), typeHoroscope.getType());
                                ArrayList<KeyValueItem> list = new ArrayList<>();
                                for (int i = 0; i < horoscopeData.size(); i++) {
                                    KeyValueItem items = new KeyValueItem();
                                    items.key = String.valueOf(horoscopeData.get(i).get(StringCipher.applyCipher("")));
                                    items.extra = String.valueOf(horoscopeData.get(i).get(StringCipher.applyCipher("")));
                                    items.value = String.valueOf(horoscopeData.get(i).get(StringCipher.applyCipher("")));
                                    list.add(items);
                                }
                                requireActivity().runOnUiThread(new TaskRunnable(this, list));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        @Override
                        public void onFailure(Call call, Exception e, int requestID) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
