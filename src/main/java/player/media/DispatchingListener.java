/*
 * Routes callbacks from several screens through one object: each constructor stores its argument
 * in target and fixes an integer type, and each interface method switches on type (or, in
 * onResult, casts target directly) to act for that screen. Item clicks read the clicked row from
 * the host's list of HashMaps by position. They then copy a value to the clipboard, open a viewer
 * or player activity with that row's values, or show an editable dialog. accept receives RxJava
 * values whose meaning depends on type. The type must match the method called, because each branch
 * casts target to the class its constructor took.
 */
package player.media;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;

import androidx.appcompat.app.AlertDialog;

import app.callback.ResultCallback;
import app.callback.ResultCallbackDefaults;
import app.dialog.BitmapSource;
import callback.StringCallback;
import app.toollisteners.WifiPassDialogListener;
import app.text.StringDecoder;
import app.toast.ToastMaker;

import io.reactivex.rxjava3.functions.Consumer;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.activity.AbbreviationActivity;
import com.ralverel.yuntu.activity.AvatarTwoActivity;
import com.ralverel.yuntu.activity.IptvActivity;
import com.ralverel.yuntu.activity.PhotoViewActivity;
import com.ralverel.yuntu.activity.PictureGifmakerActivity;
import com.ralverel.yuntu.activity.PictureNineActivity;
import com.ralverel.yuntu.activity.PlayerActivity;
import com.ralverel.yuntu.activity.ProtractorActivity;
import com.ralverel.yuntu.activity.ShortVideoWebActivity;
import com.ralverel.yuntu.activity.WifiPassActivity;
import com.ralverel.yuntu.adapter.AbbreviationAdapter;
import com.ralverel.yuntu.adapter.AvatarOneAdapter;
import com.ralverel.yuntu.adapter.IptvAdapter;
import com.ralverel.yuntu.adapter.WallpaperTwoAdapter;
import com.ralverel.yuntu.adapter.WifiPassAdapter;
import com.ralverel.yuntu.fragment.AvatarFragment;
import com.ralverel.yuntu.widget.KWebView;

import java.util.HashMap;
import java.util.List;

/** Shared callback; {@link #type} selects the target and the behaviour that applies. */
public final class DispatchingListener implements Receiver.Listener, AbbreviationAdapter.OnItemClickListener, WallpaperTwoAdapter.OnItemClickListener, IptvAdapter.OnItemClickListener, Consumer, ResultCallback, WifiPassAdapter.OnItemClickListener, AvatarOneAdapter.OnItemClickListener {
   /**
    * Set once by the constructor, from 0 to 11; onItemClick switches on 1 to 4 and 8 plus a
    * default branch, and accept on 5, 7 and 10 plus a default branch.
    */
   public final int type;
    /**
     * Kept as Object and cast back inside each switch branch according to type.
     */
    public final Object target;
    public DispatchingListener(StringCallback target) {
        this.type = 0;
        this.target = target;
    }

    public DispatchingListener(AbbreviationActivity.LoadCallback target) {
        this.type = 1;
        this.target = target;
    }
    public DispatchingListener(AvatarTwoActivity.LoadCallback target) {
        this.type = 2;
        this.target = target;
    }
    public DispatchingListener(IptvActivity.LoadCallback target) {
        this.type = 3;
        this.target = target;
    }
    public DispatchingListener(PictureGifmakerActivity.LoadCallback target) {
        this.type = 4;
        this.target = target;
    }
    /**
     * Type 5 feeds accept, which passes the received Throwable to PictureNineActivity.handleError.
     */
    public DispatchingListener(PictureNineActivity target) {
        this.type = 5;
        this.target = target;
    }
    /**
     * onResult reads target as ProtractorActivity without checking type, which matches the
     * argument this constructor takes.
     */
    public DispatchingListener(ProtractorActivity target) {
        this.type = 6;
        this.target = target;
    }
    public DispatchingListener(ShortVideoWebActivity target) {
        this.type = 7;
        this.target = target;
    }
    public DispatchingListener(WifiPassActivity.WifiPassHolder target) {
        this.type = 8;
        this.target = target;
    }
    public DispatchingListener(AvatarFragment.LoadCallback target) {
        this.type = 9;
        this.target = target;
    }
    public DispatchingListener(BitmapSource target) {
        this.type = 10;
        this.target = target;
    }
    /**
     * Type 11 falls to accept's default branch, which ignores the received value and loads a fixed
     * decoded URL into this web view.
     */
    public DispatchingListener(KWebView target) {
        this.type = 11;
        this.target = target;
    }
    @Override
    public void onItemsChanged(List items, boolean isAdded) {
        // Hands the change to the shared ResultCallbackDefaults implementation with this listener
        // as receiver; type is not consulted.
        ResultCallbackDefaults.onItemsChanged(this, items, isAdded);
    }

    @Override
    public void onItemClick(View view, int position) {
        // position indexes the host's row list directly, so every branch needs it within that
        // list's bounds.
        switch (type){
            case 1:
                // Copies one field of the clicked row to the system clipboard as plain text, then
                // shows a success toast; String.valueOf turns a missing key into the text "null"
                // rather than failing.
                AbbreviationActivity.LoadCallback abbreviationCallback = (AbbreviationActivity.LoadCallback) target;
                ((ClipboardManager) view.getContext().getSystemService(StringDecoder.decode("")))
                        .setPrimaryClip(ClipData.newPlainText(StringDecoder.decode(""),
                        String.valueOf(((HashMap) abbreviationCallback.hostActivity.listmap.get(position)).get(StringDecoder.decode("")))));
                ToastMaker.success(abbreviationCallback.hostActivity, StringDecoder.decode(""), 0, true).show();
                return;
            case 2:
                AvatarTwoActivity.LoadCallback avatarTwoCallback = (AvatarTwoActivity.LoadCallback) target;
                // Opens PhotoViewActivity for the clicked row: one extra carries a row value as a
                // string, the other a fixed decoded string.
                Intent avatarPhotoIntent = new Intent(avatarTwoCallback.hostActivity, PhotoViewActivity.class);
                avatarPhotoIntent.putExtra(StringDecoder.decode(""),
                        String.valueOf(((HashMap) avatarTwoCallback.hostActivity.listmap.get(position)).get(StringDecoder.decode(""))));
                avatarPhotoIntent.putExtra(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                avatarTwoCallback.hostActivity.startActivity(avatarPhotoIntent);
                return;
            case 3:
                IptvActivity.LoadCallback iptvCallback = (IptvActivity.LoadCallback) target;
                // Starts PlayerActivity with two string extras from the clicked row and one
                // boolean extra set to true.
                Intent playerIntent = new Intent();
                playerIntent.putExtra(StringDecoder.decode(""),
                        String.valueOf(((HashMap) iptvCallback.hostActivity.arrayList.get(position))
                        .get(StringDecoder.decode(""))));
                playerIntent.putExtra(StringDecoder.decode(""),
                        String.valueOf(((HashMap) iptvCallback.hostActivity.arrayList.get(position))
                        .get(StringDecoder.decode(""))));
                playerIntent.putExtra(StringDecoder.decode(""), true);
                playerIntent.setClass(iptvCallback.hostActivity, PlayerActivity.class);
                iptvCallback.hostActivity.startActivity(playerIntent);
                return;
            case 4:
                PictureGifmakerActivity.LoadCallback gifmakerCallback = (PictureGifmakerActivity.LoadCallback) target;
                // Same flow as type 2, with rows taken from the GIF maker screen's list.
                Intent gifPhotoIntent = new Intent(gifmakerCallback.hostActivity, PhotoViewActivity.class);
                gifPhotoIntent.putExtra(StringDecoder.decode(""),
                        String.valueOf(((HashMap) gifmakerCallback.hostActivity.listmap.get(position)).get(StringDecoder.decode(""))));
                gifPhotoIntent.putExtra(StringDecoder.decode(""),
                        StringDecoder.decode(""));
                gifmakerCallback.hostActivity.startActivity(gifPhotoIntent);
                return;
            case 8:
                WifiPassActivity.WifiPassHolder wifiPassHolder = (WifiPassActivity.WifiPassHolder) target;
                // Both buttons get null listeners here; WifiPassDialogListener, attached below as
                // the show listener, receives the dialog and both inputs.
                AlertDialog dialog = new MaterialAlertDialogBuilder(wifiPassHolder.hostActivity)
                        .setPositiveButton(StringDecoder.decode(""), null)
                        .setNegativeButton(StringDecoder.decode(""), null).create();
                dialog.setTitle(StringDecoder.decode(""));
                View dialogView = View.inflate(wifiPassHolder.hostActivity, R.layout.dialog_wifi, null);
                dialog.setView(dialogView);
                TextInputEditText firstInput = dialogView.findViewById(R.id.textInputEditText1);
                TextInputEditText secondInput = dialogView.findViewById(R.id.textInputEditText2);
                // Both fields are filled from the clicked row before show(), so the show listener
                // finds them already set.
                firstInput.setText(String.valueOf(((HashMap) wifiPassHolder.hostActivity.listmap.get(position))
                        .get(StringDecoder.decode(""))));
                secondInput.setText(String.valueOf(((HashMap) wifiPassHolder.hostActivity.listmap.get(position))
                        .get(StringDecoder.decode(""))));
                dialog.setOnShowListener(new WifiPassDialogListener(wifiPassHolder, dialog, firstInput, secondInput));
                dialog.show();
                // Dialog width is nine tenths of the screen width.
                WindowManager.LayoutParams attributes = dialog.getWindow().getAttributes();
                // Integer division runs first: 1080 px gives 1080 / 10 * 9 = 972, and 1085 px also
                // gives 108 * 9 = 972, dropping the remainder.
                attributes.width = wifiPassHolder.hostActivity.getResources().getDisplayMetrics().widthPixels / 10 * 9;
                // The changed width applies only once written back with setAttributes; the window
                // animation style is set on the same window.
                dialog.getWindow().setAttributes(attributes); dialog.getWindow().setWindowAnimations(R.style.DefaultDialogAnimation);
                return;
            default:
                // Every type without a case above lands here and is cast to the avatar fragment
                // callback, opening AvatarTwoActivity with three row values. The (String) casts
                // pass null for a missing key, where String.valueOf in the other branches gives
                // "null".
                AvatarFragment.LoadCallback avatarFragmentCallback = (AvatarFragment.LoadCallback) target;
                // requireContext throws IllegalStateException when the fragment is not attached.
                Intent avatarIntent = new Intent((Activity) avatarFragmentCallback.fragment.requireContext(), AvatarTwoActivity.class);
                avatarIntent.putExtra(StringDecoder.decode(""),
                        (String) ((HashMap) avatarFragmentCallback.fragment.listmap.get(position)).get(StringDecoder.decode("")));
                avatarIntent.putExtra(StringDecoder.decode(""),
                        (String) ((HashMap) avatarFragmentCallback.fragment.listmap.get(position)).get(StringDecoder.decode("")));
                avatarIntent.putExtra(StringDecoder.decode(""),
                        (String) ((HashMap) avatarFragmentCallback.fragment.listmap.get(position)).get(StringDecoder.decode("")));
                avatarFragmentCallback.fragment.startActivity(avatarIntent);
                return;

        }
    }

    @Override
    public void onResult(List granted, boolean allGranted) {
        // When all permissions are granted, a success toast is shown and then start() is called;
        // otherwise only an error toast appears and start() is not called.
        ProtractorActivity activity = (ProtractorActivity) target;
        if (allGranted) {
            ToastMaker.success(activity, StringDecoder.decode(""), 0, true).show();
            activity.start();
        } else {
            ToastMaker.error(activity, StringDecoder.decode(""), 0, true).show();
        }
    }

    @Override
    public void accept(Object value) {
        // Each branch casts value to what its type receives: a Throwable for 5 and 10, a String
        // for 7; the default branch ignores it.
        switch (type){
            case 5:
               PictureNineActivity.handleError((PictureNineActivity)target,(Throwable) value);
                return;
            case 7:
                ShortVideoWebActivity.loadUrl((ShortVideoWebActivity)target, (String) value);
                return;
            case 10:
                BitmapSource bitmapSource = (BitmapSource) target;
                Throwable error = (Throwable) value;
                // The error is printed before the listener is told, and the listener is optional:
                // with none set, printing the trace is the only effect.
                error.printStackTrace();
                BitmapSource.BitmapListener callback = bitmapSource.listener;
                if (callback != null) {
                    ((PictureNineActivity.BitmapCallback) callback).onError();
                }
                return;
            default:
                // Reached by type 11 and by any type not listed above; the cast matches the
                // KWebView constructor.
                WebView webView = (KWebView) target;
                webView.loadUrl(StringDecoder.decode(""));
        }
    }
}
