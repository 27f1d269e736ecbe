package com.ralverel.yuntu.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;

import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityShortVideoWebBinding;

import java.util.Objects;

import callbacks.ItemActionCallback;
import callbacks.ItemHandler;
import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import disposable.CompositeDisposable;
import filters.GlFilters;
import htmlparse.ModeEntry;
import htmlparse.ParseCallback;
import htmlparse.ParserFactory;
import htmlparse.StateTable;
import app.listeners2.DispatchClickListener;
import app.listeners2.ShortVideoWebClickListener;
import operators.MapOperator;
import operators.Modes;
import operators.ObserveOnOperator;
import operators.SubscribeOperator;
import parsing.ResultCallback;
import player.media.DispatchingListener;
import reactive.Observable;
import reactive.ObservableEmitter;
import reactive.OverflowMode;
import reactive.Scheduler;
import app.gl.registry.FilterRegistry;
import result.Result;
import app.click.ConfigKeys;
import subscribers.ActionBinding;
import support.Callbacks;
import support.Preconditions;
import util.MiscUtils;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class ShortVideoWebActivity extends BaseActivity<ActivityShortVideoWebBinding> {
    public String video_url = "";
    private ParseCallback mParser;
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public AgentWeb mAgentWeb;
    private final ParserFactory parserFactory = new ParserFactory();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(2131034150);
        immersionBar.navigationBarColor(2131034151);
        immersionBar.autoDarkModeEnable(true);
        immersionBar.init();

        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ShortVideoWebClickListener(this, 0));

        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.web, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor(ConfigKeys.applyCipher("")))
                .createAgentWeb()
                .ready()
                .go(null);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        binding.webView.setHtmlCallback(new androidx.core.view.OooO00o_2(this));
        binding.textInputLayout.setEndIconOnClickListener(new DispatchClickListener(this));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                binding.textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.fab.setOnClickListener(new ShortVideoWebClickListener(this, 1));
    }

    private void onParseClicked(View view) {
        if (!TextUtils.isEmpty(binding.textInputEditText.getText())) {
            DialogUtils.showLoadingDialog(this);
            String output = MiscUtils.findFirstMatch(String.valueOf(binding.textInputEditText.getText()));
            // Pick the parser of the first entry whose keyword occurs in the link
            ParseCallback parser = null;
            for (ModeEntry entry : StateTable.ENTRIES) {
                String keyword = entry.keyword;
                if (keyword == null) {
                    keyword = "";
                }
                if (output.contains(keyword)) {
                    parser = entry.parser;
                    break;
                }
            }
            mParser = parser;
            compositeDisposable.clear();
            CompositeDisposable compositeDisposable1 = compositeDisposable;
            // Resolve the link in the background and hand the result to the main thread
            androidx.core.view.OooO00o_2 source = new androidx.core.view.OooO00o_2(output);
            OverflowMode mode = OverflowMode.DEFAULT;
            int defaultBufferSize = Observable.BUFFER_SIZE;
            ConfigKeys.applyCipher("");
            Objects.requireNonNull(mode, ConfigKeys.applyCipher(""));
            MapOperator createOperator = new MapOperator<>(source, mode);
            Scheduler observeScheduler = GlFilters.create();
            int bufferSize = Observable.BUFFER_SIZE;
            ConfigKeys.applyCipher("");
            Preconditions.checkPositive(bufferSize, ConfigKeys.applyCipher(""));
            ObserveOnOperator observeOperator = new ObserveOnOperator<>(createOperator, observeScheduler, false, bufferSize);
            Scheduler subscribeScheduler = FilterRegistry.secondFilter;
            Objects.requireNonNull(subscribeScheduler, ConfigKeys.applyCipher(""));
            boolean requestOn = !((Object) observeOperator instanceof MapOperator);
            ConfigKeys.applyCipher("");
            Observable observable = new SubscribeOperator<>(observeOperator, subscribeScheduler, requestOn);
            DispatchingListener listener = new DispatchingListener(this);
            ItemActionCallback onError = Callbacks.itemTap;
            ItemHandler onComplete = Callbacks.itemLongTap;
            ConfigKeys.applyCipher("");
            ConfigKeys.applyCipher("");
            ConfigKeys.applyCipher("");
            ActionBinding disposable = new ActionBinding<>(listener, onError, onComplete, Modes.DEFAULT);
            observable.subscribe(disposable);
            compositeDisposable1.add(disposable);
        } else {
            binding.textInputLayout.setError(ConfigKeys.applyCipher(""));
            binding.textInputLayout.setErrorEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        compositeDisposable.clear();
    }

    private void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    private boolean parseUrl(String videoUrl) {
        return mParser.onText(videoUrl, new ResultCallback() {
            @Override
            public void onResult(Result result) {
                ShortVideoWebActivity.this.runOnUiThread(new androidx.constraintlayout.helper.widget.OooO00o_2(this));
            }
        });
    }

    private void pasteFromClipboard(View view) {
        binding.textInputEditText.setText(DialogUtils.getClipboardText(this));
    }

    public static void emitDecoded(String str, ObservableEmitter observableEmitter) {
        String resolveRedirect = MiscUtils.resolveRedirect(str);
        observableEmitter.onNext(resolveRedirect);
        observableEmitter.onComplete();
    }

    public static void dispatchBack(ShortVideoWebActivity activity, View view) {
        activity.goBack(view);
    }

    public static void dispatchParse(ShortVideoWebActivity activity, View view) {
        activity.onParseClicked(view);
    }

    public static void dispatchLoadUrl(ShortVideoWebActivity activity, String url) {
        activity.loadUrl(url);
    }

    public static boolean dispatchParseUrl(ShortVideoWebActivity activity, String videoUrl) {
        return activity.parseUrl(videoUrl);
    }

    public static void dispatchPaste(ShortVideoWebActivity activity, View view) {
        activity.pasteFromClipboard(view);
    }

    private void goBack(View view) {
        onBackPressed();
    }
}
