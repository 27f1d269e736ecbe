/*
 * One click listener type serves nine unrelated screens. Each constructor overload records a fixed
 * mode from 0 to 8 together with its argument, and onClick switches on that mode to cast the
 * stored payload back and act on it. Modes 0 and 2 copy a text value to the clipboard and show a
 * toast, modes 1 and 3 to 6 forward to static handlers on the owning activity, mode 7 starts a
 * vibration pattern, and mode 8 toggles music playback in a fragment.
 */
package app.toollisteners;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Vibrator;
import android.view.View;

import androidx.transition.ChangeBounds;
import androidx.transition.TransitionManager;

import app.click.ApplyKeys;
import app.toast.ToastMaker;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.activity.ShortVideoWebActivity;
import com.ralverel.yuntu.activity.ShortVideoWebActivity.VideoUrlHolder;
import com.ralverel.yuntu.activity.SpecialActivity;
import com.ralverel.yuntu.activity.SplitWordActivity;
import com.ralverel.yuntu.activity.WallpapreTwoActivity;
import com.ralverel.yuntu.activity.WebCodeActivity;
import com.ralverel.yuntu.fragment.HomeThreeFragment.HomeThreeHolder;

import java.util.HashMap;
import java.util.Objects;

public final class DispatchClickListener implements View.OnClickListener {
    // Chosen by the constructor; decides how payload is cast in onClick.
    public final int mode;
    /**
     * Holds the single constructor argument; its runtime type must match mode, or the cast in
     * onClick throws ClassCastException.
     */
    public final Object payload;

    public DispatchClickListener(HashMap map) {
        this.mode = 0;
        this.payload = map;
    }

    public DispatchClickListener(ShortVideoWebActivity activity) {
        this.mode = 1;
        this.payload = activity;
    }

    public DispatchClickListener(VideoUrlHolder holder) {
        this.mode = 2;
        this.payload = holder;
    }

    public DispatchClickListener(SpecialActivity activity) {
        this.mode = 3;
        this.payload = activity;
    }

    public DispatchClickListener(SplitWordActivity activity) {
        this.mode = 4;
        this.payload = activity;
    }

    public DispatchClickListener(WallpapreTwoActivity activity) {
        this.mode = 5;
        this.payload = activity;
    }

    public DispatchClickListener(WebCodeActivity activity) {
        this.mode = 6;
        this.payload = activity;
    }

    public DispatchClickListener(Vibrator vibrator) {
        this.mode = 7;
        this.payload = vibrator;
    }

    public DispatchClickListener(HomeThreeHolder holder) {
        this.mode = 8;
        this.payload = holder;
    }

    @Override
    public final void onClick(View view) {
        switch(this.mode) {
            case 0:
                HashMap map = (HashMap)this.payload;
                try {
                    // The clipboard service is looked up by a key from ApplyKeys.applyCipher. Any
                    // failure in this block, such as a null service or a null map, is caught and
                    // only printed, so the click never propagates an exception.
                    ClipboardManager clipboard = (ClipboardManager)view.getContext().getSystemService(ApplyKeys.applyCipher(""));
                    // String.valueOf turns a missing map entry into the text "null" instead of
                    // throwing.
                    String text = String.valueOf(map.get(ApplyKeys.applyCipher("")));
                    clipboard.setPrimaryClip(ClipData.newPlainText(ApplyKeys.applyCipher(""), text));
                    ToastMaker.make(view.getContext(), ApplyKeys.applyCipher(""), 0, true).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 1:
                ShortVideoWebActivity.pasteFromClipboard((ShortVideoWebActivity)this.payload, view);
                break;
            case 2:
                VideoUrlHolder holder = (VideoUrlHolder)this.payload;
                // Fails fast with NullPointerException outside the try block if the holder is
                // null.
                Objects.requireNonNull(holder);

                try {
                    ClipboardManager manager = (ClipboardManager)view.getContext().getSystemService(ApplyKeys.applyCipher(""));
                    manager.setPrimaryClip(ClipData.newPlainText(ApplyKeys.applyCipher(""), holder.activity.video_url));
                    ToastMaker.make(view.getContext(), ApplyKeys.applyCipher(""), 0, true).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 3:
                SpecialActivity.onBackClick((SpecialActivity)this.payload, view);
                break;
            case 4:
                SplitWordActivity.onNavigateBack((SplitWordActivity)this.payload, view);
                break;
            case 5:
                WallpapreTwoActivity.onBackClick((WallpapreTwoActivity)this.payload, view);
                break;
            case 6:
                WebCodeActivity.onBackClick((WebCodeActivity)this.payload, view);
                break;
            case 7:
                ((Vibrator)this.payload).vibrate(new long[]{100, 100, 100, 1000}, 0);
                break;
            default:
                HomeThreeHolder homeHolder = (HomeThreeHolder)this.payload;
                // ChangeBounds animates the layout change caused by showing or hiding musicContent
                // below.
                TransitionManager.beginDelayedTransition(homeHolder.fragment.binding.getRoot(), new ChangeBounds());
                // Toggles playback. When stopped, it starts the player, posts the runnable, shows
                // the pause icon and reveals the music panel. When playing, it pauses, shows the
                // play icon, hides the panel and removes any pending post of the runnable.
                if (!homeHolder.fragment.mediaPlayer.isPlaying()) {
                    homeHolder.fragment.mediaPlayer.start();
                    homeHolder.fragment.handler.post(homeHolder.fragment.runnable);
                    homeHolder.fragment.binding.musicPlayIcon.setImageResource(R.drawable.ic_music_pause);
                    homeHolder.fragment.binding.musicContent.setVisibility(View.VISIBLE);
                } else {
                    homeHolder.fragment.mediaPlayer.pause();
                    homeHolder.fragment.binding.musicPlayIcon.setImageResource(R.drawable.ic_music_play);
                    homeHolder.fragment.binding.musicContent.setVisibility(View.GONE);
                    homeHolder.fragment.handler.removeCallbacks(homeHolder.fragment.runnable);
                }
        }

    }
}
