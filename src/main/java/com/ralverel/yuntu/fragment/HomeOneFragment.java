/*
 * Drives the banner on the first home page. The first lazy load starts a background thread that
 * sends a GET request with the device's default user agent as a header. It then hex-decrypts and
 * parses the reply and turns each banner entry into a KeyValueItem. The finished list is posted to
 * the main thread through TaskRunnable, while onShow and onHidden start and stop the banner's
 * looping.
 */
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

import callback.StringCallback;

import http.GetRequest;
import http.RequestCall;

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

    /**
     * loadItems runs on a new plain thread, which keeps WebSettings.getDefaultUserAgent and the
     * request setup off the main thread. A new thread is started on every lazyLoad call.
     */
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

    /**
     * The outer catch covers request setup, for example requireContext throwing when the fragment
     * is not attached.
     */
    private void loadItems() {
        try {
            String bannerUrl = StringCipher.applyCipher("");
            String agentKey = StringCipher.applyCipher("");
            String agentName = WebSettings.getDefaultUserAgent(requireContext());
            Map<String, String> agent = new LinkedHashMap<>();
            agent.put(agentKey, agentName);
            GetRequest params = new GetRequest(bannerUrl, null, null, agent, 0);
            new RequestCall(params)
                    .execute(new HomeBannerCallback(this) {
                        @Override
                        public void onSuccess(Object request, int requestID) {
                            String jsonMessage = (String) request;
                            try {
                                Gson parser = new Gson();
                                HomeOneMapType resType = new HomeOneMapType(this);
                                HashMap<String, Object> resMap = (HashMap<String, Object>) parser.fromJson(CipherUtil.hexDecrypt(jsonMessage, StringCipher.applyCipher(""), StringCipher.applyCipher("")), resType.getType());
                                HomeOneListType bannerListType = new HomeOneListType(this);
                                // After the first parse, nested objects are Gson's LinkedTreeMap
                                // rather than HashMap. The value is therefore turned back into
                                // JSON and parsed again with HomeOneListType, which yields real
                                // HashMap elements for the casts below.
                                ArrayList<HashMap<String, Object>> bannerData = (ArrayList<HashMap<String, Object>>) parser.fromJson(new Gson().toJson(resMap.get(StringCipher.applyCipher(""))), bannerListType.getType());
                                ArrayList<KeyValueItem> list = new ArrayList<>();
                                for (int i = 0; i < bannerData.size(); i++) {
                                    KeyValueItem items = new KeyValueItem();
                                    // Each entry's three fields are read by ciphered names. A
                                    // missing field becomes the text "null" through
                                    // String.valueOf.
                                    items.key = String.valueOf(bannerData.get(i).get(StringCipher.applyCipher("")));
                                    items.extra = String.valueOf(bannerData.get(i).get(StringCipher.applyCipher("")));
                                    items.value = String.valueOf(bannerData.get(i).get(StringCipher.applyCipher("")));
                                    list.add(items);
                                }
                                // The list is wrapped in TaskRunnable and run on the main thread.
                                // requireActivity throws if the fragment has been detached by the
                                // time the reply arrives.
                                requireActivity().runOnUiThread(new TaskRunnable(this, list));
                            } catch (UnsupportedEncodingException e) {
                                e.printStackTrace();
                            }
                        }

                        // Failures are ignored here; no retry or message follows.
                        @Override
                        public void onFailure(Call call, Exception e, int requestID) {

                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


}
