/*
 * Lists avatars in a RecyclerView inside a SmartRefreshLayout, fetching them as text over HTTP
 * with a search string given at construction. Pull-to-refresh and load-more are handled by
 * AvatarCallback objects that call the static onRefresh and onLoadMore, which run refreshAvatars
 * and loadMoreAvatars. A refresh rebuilds listmap from page one and sets a new AvatarOneAdapter. A
 * load-more appends the next page to that same listmap, so a refresh must have set the adapter
 * first. Both requests are skipped, ending the spinner as failed, when
 * DialogUtils.isVpnConnected() returns true.
 */
package com.ralverel.yuntu.fragment;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.yuntu.adapter.AvatarOneAdapter;
import com.ralverel.yuntu.base.BaseFragment;
import com.ralverel.yuntu.databinding.FragmentAvatarBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Objects;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.dialog.DialogUtils;

import app.click.ConfigKeys;

import app.listeners.AvatarCallback;

import player.media.DispatchingListener;

import callback.StringCallback;

import http.GetRequest;
import http.RequestCall;

import okhttp3.Call;

public class AvatarFragment extends BaseFragment<FragmentAvatarBinding> {
    /**
     * Holds the row being built; each loop pass assigns a new map, so every row added to a list is
     * a separate object.
     */
    private HashMap<String, Object> map = new HashMap<>();
    /**
     * Backing list of the adapter, shared by refresh, which clears and refills it, and load-more,
     * which appends to it.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();
    /**
     * Holds only the rows of the latest load-more page and is cleared before each page is parsed;
     * its size gives the inserted range.
     */
    private ArrayList<HashMap<String, Object>> moreAvatars = new ArrayList<>();
    /**
     * Search string from the constructor, placed between fixed pieces of every request URL.
     */
    private String str;
    /**
     * Raw text segments split from the response body, one per avatar.
     */
    private ArrayList<String> list = new ArrayList<>();
    /**
     * Last page requested: refresh sets it to 1, and load-more increments it before requesting and
     * decrements it on failure, so a failed page is asked for again next time.
     */
    private int pageNumber = 0;

    public AvatarFragment(String str) {
        this.str = str;
    }

    @Override
    public void onInitView(Bundle savedInstanceState, FragmentAvatarBinding binding, FragmentActivity activity) {
        // Keeps up to 9999 off-screen item views cached instead of rebinding them on scroll.
        binding.rv.setItemViewCacheSize(9999);
        // The int argument tells the two AvatarCallback listeners apart: 0 here for refresh, 1
        // below for load-more.
        binding.srl.setOnRefreshListener(new AvatarCallback(this, binding, 0));
        binding.srl.setOnLoadMoreListener(new AvatarCallback(this, binding, 1));
    }

    /**
     * The RefreshLayout argument is not used; the layout is reached through binding.
     */
    private void refreshAvatars(FragmentAvatarBinding binding, RefreshLayout ignored) {
        requireContext();
        if (!DialogUtils.isVpnConnected()) {
            pageNumber = 1;
            // The URL carries the search string but no page number, unlike load-more.
            GetRequest normalParams = new GetRequest(ConfigKeys.applyCipher("") + str + ConfigKeys.applyCipher(""), null, null, null, 0);
            new RequestCall(normalParams).execute(new LoadCallback(this) {
                @Override
                public void onSuccess(Object response, int id) {
                    String responseBody = (String) response;
                    // The refresh is finished as successful before parsing, so an exception during
                    // parsing still stops the animation.
                    binding.srl.finishRefresh(true);
                    try {
                        map.clear();
                        list.clear();
                        listmap.clear();
                        getContext();
                        // Cuts the text between two markers out of the body and splits it into
                        // segments; if this throws, listmap stays cleared while the old adapter
                        // remains set.
                        list = new ArrayList<String>(Arrays.asList(DialogUtils.extractBetween(responseBody, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("")).split(ConfigKeys.applyCipher(""))));
                        for (int avatarIndex = 0; avatarIndex < list.size(); avatarIndex++) {
                            // Each row holds three entries cut between marker pairs of its
                            // segment, and the first and third get a fixed prefix.
                            map = new HashMap<>();
                            getContext();
                            map.put(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("").concat(DialogUtils.extractBetween(list.get(avatarIndex), ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""))));
                            getContext();
                            map.put(ConfigKeys.applyCipher(""), DialogUtils.extractBetween(list.get(avatarIndex), ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("")));
                            getContext();
                            map.put(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("").concat(DialogUtils.extractBetween(list.get(avatarIndex), ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""))));
                            listmap.add(map);
                        }
                        // Refresh creates a new adapter over the same listmap that load-more later
                        // appends to.
                        AvatarOneAdapter adapter = new AvatarOneAdapter(requireContext(), listmap);
                        // Here this is the anonymous LoadCallback, which gives the listener the
                        // fragment through its fragment field.
                        adapter.setmOnItemClickListener(new DispatchingListener(this));
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());

                        binding.rv.setAdapter(adapter);

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, Exception e, int id) {
                    binding.srl.finishRefresh(false);
                }
            });

        } else {
            // No request is sent, so the refresh is finished as failed straight away.
            binding.srl.finishRefresh(false);
        }
    }

    private void loadMoreAvatars(FragmentAvatarBinding binding, RefreshLayout ignored) {
        requireContext();
        if (!DialogUtils.isVpnConnected()) {
            pageNumber++;
            // The page number sits between fixed pieces, so the first load-more after a refresh
            // asks for page 2.
            GetRequest normalParams = new GetRequest(ConfigKeys.applyCipher("") + str + ConfigKeys.applyCipher("") + pageNumber + ConfigKeys.applyCipher(""), null, null, null, 0);
            new RequestCall(normalParams).execute(new StringCallback() {
                @Override
                public void onSuccess(Object response, int id) {
                    String responseBody = (String) response;
                    binding.srl.finishLoadMore(true);
                    try {
                        list.clear();
                        moreAvatars.clear();
                        getContext();
                        list = new ArrayList<String>(Arrays.asList(DialogUtils.extractBetween(responseBody, ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("")).split(ConfigKeys.applyCipher(""))));
                        for (int avatarIndex = 0; avatarIndex < list.size(); avatarIndex++) {
                            map = new HashMap<>();
                            getContext();
                            map.put(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("").concat(DialogUtils.extractBetween(list.get(avatarIndex), ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""))));
                            getContext();
                            map.put(ConfigKeys.applyCipher(""), DialogUtils.extractBetween(list.get(avatarIndex), ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("")));
                            getContext();
                            map.put(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher("").concat(DialogUtils.extractBetween(list.get(avatarIndex), ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""))));
                            moreAvatars.add(map);
                        }
                        listmap.addAll(moreAvatars);
                        TransitionManager.beginDelayedTransition(binding.getRoot(), new AutoTransition());
                        // The range starts at the old size: with 20 rows and 10 new ones, listmap
                        // grows to 30 and items 20 to 29 are inserted; with no adapter set,
                        // requireNonNull throws and the catch prints it.
                        Objects.requireNonNull(binding.rv.getAdapter()).notifyItemRangeInserted(listmap.size() - moreAvatars.size(), moreAvatars.size());

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(Call call, Exception e, int id) {
                    // Undoes the increment so the next load-more asks for the same page.
                    pageNumber--;
                    binding.srl.finishLoadMore(false);
                }
            });

        } else {
            binding.srl.finishLoadMore(false);
        }
    }

    /**
     * Static entry points for AvatarCallback, which reach the private methods through the fragment
     * passed in.
     */
    public static void onRefresh(AvatarFragment fragment, FragmentAvatarBinding binding, RefreshLayout data) {
        fragment.refreshAvatars(binding, data);
    }

    public static void onLoadMore(AvatarFragment fragment, FragmentAvatarBinding binding, RefreshLayout data) {
        fragment.loadMoreAvatars(binding, data);
    }

    // The request callback of a refresh; the item listener it registers opens AvatarTwoActivity.
    public abstract static class LoadCallback extends StringCallback {
        public final AvatarFragment fragment;

        public LoadCallback(AvatarFragment fragment) {
            this.fragment = fragment;
        }
    }

    @Override
    public void lazyLoad() {
        // Starts a refresh through the layout, so the refresh listener runs refreshAvatars for
        // page one.
        this.binding.srl.autoRefresh();
    }
}
