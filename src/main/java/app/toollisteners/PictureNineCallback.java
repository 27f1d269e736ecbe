/*
 * One class serves as four different callbacks for two screens; the constructor picks the kind and
 * sets what the three shared Object fields hold. Kinds 0 and 1 belong to PictureNineActivity:
 * apply, as an RxJava Function, passes a bitmap to processBitmap, and run, as an Action, calls
 * loadPictures. Kinds 2 and 3 are item-click listeners for HomeThreeFragment helpers: kind 2
 * stores and shows a chosen horoscope, and kind 3 requests the chosen song. apply and run ignore
 * kind and cast without checking, so use apply only on kind 0 instances and run only on kind 1
 * instances.
 */
package app.toollisteners;

import android.graphics.Bitmap;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.RequestSender;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.ralverel.yuntu.activity.MainActivity;
import com.ralverel.yuntu.activity.PictureNineActivity;
import com.ralverel.yuntu.adapter.HoroscopeAdapter;
import com.ralverel.yuntu.adapter.MusicListAdapter;
import com.ralverel.yuntu.fragment.HomeThreeFragment;
import com.ralverel.yuntu.fragment.MusicSelectListener;

import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.functions.Function;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

public final class PictureNineCallback implements Function, Action, HoroscopeAdapter.HoroscopeItemClickListener, MusicListAdapter.MusicItemClickListener {

    public final int kind;
    public final Object owner;
    /**
     * Holds a File for kinds 0 and 1, and the dialog to dismiss for kinds 2 and 3.
     */
    public final Object file;
    /**
     * A String for kind 0 and an ArrayList otherwise; kinds 2 and 3 read the list as HashMap rows
     * indexed by the clicked position.
     */
    public final Object data;

    public PictureNineCallback(PictureNineActivity activity, File file, String s) {
        this.kind = 0;
        this.owner = activity;
        this.file = file;
        this.data = s;
    }

    public PictureNineCallback(PictureNineActivity activity, File file, ArrayList list) {
        this.kind = 1;
        this.owner = activity;
        this.file = file;
        this.data = list;
    }

    public PictureNineCallback(HomeThreeFragment.HomeThreeHoroscopeHelper helper, AlertDialog dialog, ArrayList list) {
        this.kind = 2;
        this.owner = helper;
        this.file = dialog;
        this.data = list;
    }

    public PictureNineCallback(HomeThreeFragment.HomeThreeMusicPicker picker, BottomSheetDialog dialog, ArrayList list) {
        this.kind = 3;
        this.owner = picker;
        this.file = dialog;
        this.data = list;
    }

    @Override
    public Object apply(Object bitmap) throws IOException {
        // Casts data to String, so an instance built with a list (kind 1) would throw
        // ClassCastException here.
        return PictureNineActivity.processBitmap((PictureNineActivity) owner, (File) file, (String) data, (Bitmap) bitmap);
    }

    @Override
    public void run() {
        PictureNineActivity.loadPictures((PictureNineActivity) owner, (File) file, (ArrayList) data);
    }

    @Override
    public void onItemClick(View view, int i) {
        switch (kind) {
            case 2: {
                HomeThreeFragment.HomeThreeHoroscopeHelper helper = (HomeThreeFragment.HomeThreeHoroscopeHelper) owner;
                AlertDialog horoscopeDialog = (AlertDialog) file;
                ArrayList list = (ArrayList) data;
                horoscopeDialog.dismiss();
                // Stores a value from the clicked row in MainActivity.sp; apply() writes it to
                // disk asynchronously.
                MainActivity.sp.edit()
                        .putString(ConfigKeys.applyCipher(""), String.valueOf(((HashMap) list.get(i)).get(ConfigKeys.applyCipher(""))))
                        .apply();
                // Reads a value from the same row and passes it to the fragment's horoscope method
                // as a string.
                helper.fragment.horoscope(String.valueOf(((HashMap) list.get(i)).get(ConfigKeys.applyCipher(""))));
                break;
            }
            // Any kind other than 2 lands here and casts owner to the music picker, which only the
            // kind 3 constructor supplies.
            default: {
                HomeThreeFragment.HomeThreeMusicPicker picker = (HomeThreeFragment.HomeThreeMusicPicker) owner;
                BottomSheetDialog dialog = (BottomSheetDialog) file;
                ArrayList list = (ArrayList) data;
                dialog.dismiss();
                // The loading dialog is shown before the request is sent, and this method does not
                // close it.
                DialogUtils.showLoadingDialog(picker.fragment.requireContext());
                // Records the clicked index as the play position before the request goes out.
                picker.fragment.play_position = i;
                // Builds the request address from a prefix, a field of the clicked row and a
                // suffix; MusicSelectListener receives the reply along with the picker.
                new RequestSender(picker.fragment.requireActivity())
                        .sendRequest(
                                ConfigKeys.applyCipher(""),
                                ConfigKeys.applyCipher("") + ((HashMap) list.get(i)).get(ConfigKeys.applyCipher("")) + ConfigKeys.applyCipher(""),
                                "",
                                new MusicSelectListener(picker));
                break;
            }
        }
    }
}
