/*
 * One Runnable type carries a target object and a payload object and performs a step for several
 * screens, the step being fixed by which constructor built it. run() casts target and payload back
 * to the types that constructor accepted, so each action code and its field types must stay in
 * agreement. Case 0 saves a bitmap and, on success, starts a media scan and posts a case 1 task to
 * the UI thread. Cases 2 to 7 update views such as a web view, split-word results, banners or a
 * lyric label.
 */
package app.toollisteners;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.view.View;

import androidx.transition.AutoTransition;
import androidx.transition.TransitionManager;

import com.ralverel.yuntu.activity.ShortVideoCoverLoader;
import com.ralverel.yuntu.activity.SplitWordActivity;
import com.ralverel.yuntu.activity.ShortVideoWebActivity.VideoUrlHolder;
import com.ralverel.yuntu.adapter.BannerAdapter;
import com.ralverel.yuntu.fragment.HomeBannerCallback;
import com.zhpan.bannerview.BannerViewPager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Objects;

import me.wcy.lrcview.LrcView;

import strings.StringDecoder;
import app.toast.ToastMaker;
import app.dialog.DialogUtils;

public final class TaskRunnable implements Runnable {
    // Selects which target/payload pair run() handles; set by the constructor used
    public final int action;

    /**
     * Typed as Object so one class can hold every pairing; if a pairing does not match action,
     * run() fails with ClassCastException.
     */
    public final Object target;
    public final Object payload;

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ShortVideoCoverLoader coverLoader = (ShortVideoCoverLoader) target;
                Bitmap bitmap = (Bitmap) payload;
                Context context = coverLoader.activity.activity.context;
                // The file name is a decoded prefix, the current time in a decoded format, and a
                // decoded suffix; the code treats a null return as no saved file.
                String savedPath = DialogUtils.saveBitmap(bitmap, StringDecoder.decode(""), StringDecoder.decode("") + new SimpleDateFormat(StringDecoder.decode("")).format(new Date()) + StringDecoder.decode(""));
                if (savedPath != null) {
                    // Scans the saved path with no MIME type and reports completion to a
                    // MediaScanCompletedListener built on the same cover loader.
                    MediaScannerConnection.scanFile(coverLoader.activity.activity.context, new String[]{savedPath}, null, new MediaScanCompletedListener(coverLoader));
                } else {
                    // Only the failure path dismisses the shared loading dialog here; the success
                    // path leaves it showing.
                    DialogUtils.loadingDialog.dismiss();
                    break;
                }
                ((Activity) coverLoader.activity.activity.context).runOnUiThread(new TaskRunnable(coverLoader, savedPath));
                break;
            }
            case 1: {
                ShortVideoCoverLoader coverLoader = (ShortVideoCoverLoader) target;
                String message = (String) payload;
                // The toast text is a decoded prefix followed by the message, which for tasks
                // posted from case 0 is the saved file path.
                ToastMaker.makeToast(coverLoader.activity.activity.context, StringDecoder.decode("") + message, 0, true).show();
                break;
            }
            case 2: {
                VideoUrlHolder holder = (VideoUrlHolder) target;
                String url = (String) payload;
                Objects.requireNonNull(holder);

                // The loading dialog is dismissed and video_url is stored first, because the web
                // view loads from that field a few steps later.
                DialogUtils.loadingDialog.dismiss();
                holder.activity.video_url = url;
                // The delayed transition has to begin before the visibility changes so that
                // AutoTransition animates both views appearing.
                TransitionManager.beginDelayedTransition(holder.activity.binding.getRoot(), new AutoTransition());
                holder.activity.binding.web.setVisibility(View.VISIBLE);
                holder.activity.binding.linear1.setVisibility(View.VISIBLE);
                holder.activity.mAgentWeb.getWebCreator().getWebView().loadUrl(holder.activity.video_url);
                // Both buttons are rebound each time this runs, which replaces any listeners set
                // by an earlier run.
                holder.activity.binding.button1.setOnClickListener(new DispatchClickListener(holder));
                holder.activity.binding.button2.setOnClickListener(new ButtonClickListener(holder));
                break;
            }
            case 3: {
                // Passes the character array to SplitWordActivity's static splitText for the given
                // activity.
                SplitWordActivity.splitText((SplitWordActivity) target, (char[]) payload);
                break;
            }
            case 4: {
                // Passes the built result text to SplitWordActivity's static showResult for the
                // given activity.
                SplitWordActivity.showResult((SplitWordActivity) target, (StringBuilder) payload);
                break;
            }
            case 5: {
                HomeBannerCallback fragment = (HomeBannerCallback) target;
                List list = (List) payload;
                // Installs a new BannerAdapter, ties the banner to the fragment's lifecycle, then
                // builds it with the list; case 6 instead refreshes the data of an existing pager.
                fragment.fragment.binding.banner.setAdapter(new BannerAdapter()).setLifecycleRegistry(fragment.fragment.getLifecycle()).create(list);
                break;
            }
            case 6: {
                ((BannerViewPager) target).refreshData((List) payload);
                break;
            }
            default: {
                // Every action not matched above lands here, including 7 from the LrcView
                // constructor, so target is always cast to LrcView.
                LrcView view = (LrcView) target;
                view.setLabel((String) payload);
            }
        }
    }

    public TaskRunnable(VideoUrlHolder holder, String url) {
        this.action = 2;
        this.target = holder;
        this.payload = url;
    }

    public TaskRunnable(SplitWordActivity activity, StringBuilder builder) {
        this.action = 4;
        this.target = activity;
        this.payload = builder;
    }

    public TaskRunnable(SplitWordActivity activity, char[] chars) {
        this.action = 3;
        this.target = activity;
        this.payload = chars;
    }

    public TaskRunnable(ShortVideoCoverLoader coverLoader, Bitmap bitmap) {
        this.action = 0;
        this.target = coverLoader;
        this.payload = bitmap;
    }

    public TaskRunnable(ShortVideoCoverLoader coverLoader, String message) {
        this.action = 1;
        this.target = coverLoader;
        this.payload = message;
    }

    public TaskRunnable(HomeBannerCallback callback, List list) {
        this.action = 5;
        this.target = callback;
        this.payload = list;
    }

    public TaskRunnable(BannerViewPager pager, List list) {
        this.action = 6;
        this.target = pager;
        this.payload = list;
    }

    public TaskRunnable(LrcView view, String label) {
        this.action = 7;
        this.target = view;
        this.payload = label;
    }
}
