/*
 * Turns a pasted or typed share link into a parse run. The first link found in the input picks a
 * PageParser by keyword, and its redirect is resolved on a background scheduler. The result goes
 * to a DispatchingListener on the main thread. HTML that the embedded web view later reports is
 * passed to the chosen parser, together with a VideoUrlHolder that reports failures. mParser is
 * the state shared by both steps, so onParseClicked must run before any HTML reaches parseUrl.
 * Static helpers forward to private methods so outside listener classes can reach them.
 */
package com.ralverel.yuntu.activity;

import android.graphics.Color;
import com.ralverel.yuntu.R;
import android.widget.Toast;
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

import callback.ParseListener;
import errors.ParseError;
import app.toast.ToastMaker;
import app.click.ConfigKeys;
import decode.StringDecoder;
import strings.TextDecoder;
import app.dialog.DialogUtils;
import disposable.CompositeDisposable;
import htmlparse.ModeEntry;
import htmlparse.PageParser;
import htmlparse.ParserFactory;
import htmlparse.ModeTable;
import app.toollisteners.DispatchClickListener;
import app.toollisteners.ShortVideoWebClickListener;
import player.media.DispatchingListener;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.BackpressureStrategy;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.FlowableEmitter;
import io.reactivex.rxjava3.core.FlowableOnSubscribe;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import app.gl.registry.FilterRegistry;
import util.MiscUtils;

@SuppressWarnings("ResultOfMethodCallIgnored")
public class ShortVideoWebActivity extends BaseActivity<ActivityShortVideoWebBinding> {
    public String video_url = "";
    /**
     * Set on each parse click; stays null until then, and becomes null if no table entry matches.
     */
    private PageParser mParser;
    /**
     * Holds at most the current resolution subscription, because it is cleared before each new one
     * and again on destroy.
     */
    private final CompositeDisposable compositeDisposable = new CompositeDisposable();
    public AgentWeb mAgentWeb;
    private final ParserFactory parserFactory = new ParserFactory();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        ImmersionBar immersionBar = ImmersionBar.with(this);
        immersionBar.fitsSystemWindows(true);
        immersionBar.statusBarColor(R.color.colorPrimary);
        immersionBar.navigationBarColor(R.color.colorPrimaryDark);
        immersionBar.autoDarkModeEnable(true);
        // init applies the settings made above, so it has to come after them.
        immersionBar.init();

        binding.toolBar.setTitle(TextDecoder.decode(""));
        setSupportActionBar(binding.toolBar);
        ActionBar supportActionBar = getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        supportActionBar.setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ShortVideoWebClickListener(this, 0));

        // -1 is MATCH_PARENT, so the AgentWeb view fills binding.web in both directions.
        mAgentWeb = AgentWeb.with(this)
                .setAgentWebParent(binding.web, new LinearLayout.LayoutParams(-1, -1))
                .useDefaultIndicator(Color.parseColor(TextDecoder.decode("")))
                .createAgentWeb()
                .ready()
                .go(null);
        mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // binding.webView is a separate view from mAgentWeb; the HTML of pages loaded through
        // loadUrl is routed to the selected parser here.
        binding.webView.setHtmlCallback(html -> parseVideoUrl(this, html));
        binding.textInputLayout.setEndIconOnClickListener(new DispatchClickListener(this));
        binding.textInputEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any edit hides the error set by onParseClicked when the input was empty.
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
        // Empty input skips all parsing and only shows an error on the input layout.
        if (!TextUtils.isEmpty(binding.textInputEditText.getText())) {
            DialogUtils.showLoadingDialog(this);
            // The keyword match and the redirect resolution below both use this extracted text,
            // not the raw input.
            String output = MiscUtils.findFirstMatch(String.valueOf(binding.textInputEditText.getText()));
            // Pick the parser of the first entry whose keyword occurs in the link
            PageParser parser = null;
            for (ModeEntry entry : ModeTable.ENTRIES) {
                String keyword = entry.keyword;
                // String.contains("") is always true, so an entry with a null keyword matches
                // every link and stops the search there.
                if (keyword == null) {
                    keyword = "";
                }
                if (output.contains(keyword)) {
                    parser = entry.parser;
                    break;
                }
            }
            mParser = parser;
            // Disposes any earlier subscription so a stale result cannot reach the listener after
            // a newer click.
            compositeDisposable.clear();
            CompositeDisposable compositeDisposable1 = compositeDisposable;
            // Resolve the link in the background and hand the result to the main thread
            FlowableOnSubscribe<String> source = e -> emitDecoded(output, e);
            // emitDecoded emits a single value and completes, so the buffer never holds more than
            // one item.
            BackpressureStrategy mode = BackpressureStrategy.BUFFER;
            int defaultBufferSize = Flowable.bufferSize();
            StringDecoder.decode("");
            Objects.requireNonNull(mode, StringDecoder.decode(""));
            Flowable<String> createOperator = Flowable.create(source, mode);
            Scheduler observeScheduler = AndroidSchedulers.mainThread();
            int bufferSize = Flowable.bufferSize();
            StringDecoder.decode("");
            // delayError false lets an error pass ahead of any buffered item instead of waiting
            // behind it.
            Flowable<String> observeOperator = createOperator.observeOn(observeScheduler, false, bufferSize);
            Scheduler subscribeScheduler = FilterRegistry.secondFilter;
            Objects.requireNonNull(subscribeScheduler, StringDecoder.decode(""));
            StringDecoder.decode("");
            // subscribeOn makes emitDecoded, and its redirect resolution, run on this scheduler
            // rather than the main thread.
            Flowable<String> observable = observeOperator.subscribeOn(subscribeScheduler);
            DispatchingListener listener = new DispatchingListener(this);
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            Disposable disposable = observable.subscribe(listener);
            // Registering dispose lets a later clear() cancel this run.
            compositeDisposable1.add(disposable::dispose);
        } else {
            binding.textInputLayout.setError(TextDecoder.decode(""));
            binding.textInputLayout.setErrorEnabled(true);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels a pending resolution so its listener does not run against a destroyed activity.
        compositeDisposable.clear();
    }

    private void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    private boolean parseUrl(String videoUrl) {
        // Needs mParser set by onParseClicked; the boolean from parsePage goes straight back to
        // the web view's HTML callback.
        return mParser.parsePage(videoUrl, new VideoUrlHolder(this));
    }

    private void pasteFromClipboard(View view) {
        binding.textInputEditText.setText(DialogUtils.getClipboardText(this));
    }

    /**
     * Runs on the subscribe scheduler. Flowable.create passes any exception thrown here to
     * onError, so a failing resolveRedirect ends the stream with an error instead of a value.
     */
    public static void emitDecoded(String str, FlowableEmitter<String> observableEmitter) {
        String resolveRedirect = MiscUtils.resolveRedirect(str);
        observableEmitter.onNext(resolveRedirect);
        observableEmitter.onComplete();
    }

    /**
     * Static bridges like this one let listener objects holding the activity call its private
     * methods.
     */
    public static void onBackClick(ShortVideoWebActivity activity, View view) {
        activity.goBack(view);
    }

    public static void onParseClick(ShortVideoWebActivity activity, View view) {
        activity.onParseClicked(view);
    }

    public static void loadUrl(ShortVideoWebActivity activity, String url) {
        activity.loadUrl(url);
    }

    public static boolean parseVideoUrl(ShortVideoWebActivity activity, String videoUrl) {
        return activity.parseUrl(videoUrl);
    }

    public static void pasteFromClipboard(ShortVideoWebActivity activity, View view) {
        activity.pasteFromClipboard(view);
    }

    private void goBack(View view) {
        // The toolbar navigation click ends up here and behaves like the system back action.
        onBackPressed();
    }

    // Receives the video address that HtmlParser picks from the loaded page, or its error.
    public static class VideoUrlHolder implements ParseListener {
        /**
         * Used to reach the main thread and as the Context for the dialog and toast.
         */
        public final ShortVideoWebActivity activity;

        public VideoUrlHolder(ShortVideoWebActivity activity) {
            this.activity = activity;
        }

        public void onError(ParseError error) {
            // runOnUiThread keeps the dialog and toast work on the main thread, whichever thread
            // the parser reports from; the dismissed dialog is the one opened in onParseClicked.
            activity.runOnUiThread(() -> {
                DialogUtils.loadingDialog.dismiss();
                ToastMaker.error(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
            });
        }
    }
}
