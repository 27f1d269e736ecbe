/*
 * The picker opens as soon as the screen starts. The picked file is decoded on an io thread and
 * then cut, on a second io pass, into nine PNG pieces. The pieces' paths come back on the main
 * thread, fill listmap (the list the grid adapter holds) and are sent to the media scanner.
 * Decoding errors go to a DispatchingListener built on a BitmapSource whose listener is a
 * BitmapCallback.
 */
package com.ralverel.yuntu.activity;

import android.content.Intent;
import android.widget.Toast;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.click.ConfigKeys;
import app.dialog.BitmapSource;
import app.dialog.FileUtils;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.PictureNineCallback;
import app.toast.ToastMaker;

import com.ralverel.yuntu.adapter.PictureAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPictureNineBinding;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import player.media.DispatchingListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

// Nine-grid: the picture picked on opening is cut into three by three pieces, which are saved and shown.
public class PictureNineActivity extends BaseActivity<ActivityPictureNineBinding> {
    public final Intent image = new Intent(ConfigKeys.applyCipher(""));
    /**
     * Shared with PictureAdapter, so refilling it and notifying the adapter updates the grid.
     */
    public final ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    // The picked picture's BitmapSource callback: says the picture could not be read.
    public static class BitmapCallback implements BitmapSource.BitmapListener {
        public final PictureNineActivity activity;

        public BitmapCallback(PictureNineActivity activity) {
            this.activity = activity;
        }

        public void onError() {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ExtraClickListener(this));
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        // Three columns, matching the row-major order in which processBitmap writes the pieces.
        binding.rv.setAdapter(new PictureAdapter(listmap, null));
        image.setType(ConfigKeys.applyCipher(""));
        // No button starts this pick; it opens as soon as setup is done.
        startActivityForResult(image, 101);
    }

    public static void onBackClick(PictureNineActivity activity, View view) {
        activity.onBackPressed();
    }

    // Cuts the picture into nine pieces and writes them into the folder as name + index; returns their paths.
    public static Object processBitmap(PictureNineActivity activity, File file, String name, Bitmap bitmap) throws IOException {
        ArrayList<String> paths = new ArrayList<>();
        // Integer thirds: a 1000-pixel-wide picture gives 333-pixel pieces and leaves out the last
        // pixel column.
        int width = bitmap.getWidth() / 3;
        int height = bitmap.getHeight() / 3;
        file.mkdirs();
        for (int i = 0; i < 9; i++) {
            // Piece i sits at column i % 3 and row i / 3. For example, piece 5 starts at x = 2 *
            // width, y = height.
            Bitmap piece = Bitmap.createBitmap(bitmap, i % 3 * width, i / 3 * height, width, height);
            File out = new File(file, name + i + ConfigKeys.applyCipher(""));
            // The stream is closed even when writing fails. An IOException leaves the loop and
            // reaches the caller, and the pieces already written stay on disk.
            try (FileOutputStream stream = new FileOutputStream(out)) {
                piece.compress(Bitmap.CompressFormat.PNG, 100, stream);
            }
            paths.add(out.getAbsolutePath());
        }
        // Returned as Object, so callers cast it back to a list of strings.
        return paths;
    }

    // Shows the saved pieces and has them scanned.
    public static void loadPictures(PictureNineActivity activity, File file, ArrayList list) {
        // Cleared first, so a new cut replaces the earlier pieces instead of adding to them.
        activity.listmap.clear();
        for (Object path : list) {
            HashMap<String, Object> map = new HashMap<>();
            map.put(ConfigKeys.applyCipher(""), path);
            activity.listmap.add(map);
        }
        activity.binding.rv.getAdapter().notifyDataSetChanged();
        // Scanned with no MIME types and no callback, so nothing waits on the scan.
        MediaScannerConnection.scanFile(activity, (String[]) list.toArray(new String[0]), null, null);
        ToastMaker.showSuccess(activity, ConfigKeys.applyCipher("") + file.getAbsolutePath(), Toast.LENGTH_SHORT, true).show();
    }

    public static void handleError(PictureNineActivity activity, Throwable throwable) {
        throwable.printStackTrace();
        ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
    }

    public void cut(Bitmap bitmap) {
        File file = new File(FileUtils.getExternalStoragePath().concat(ConfigKeys.applyCipher("")));
        String name = ConfigKeys.applyCipher("") + new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date());
        ArrayList<String> list = new ArrayList<>();
        // The cut runs on an io thread and its results arrive on the main thread. Rx calls the
        // completion handler after onNext, so the PictureNineCallback given list sees the paths
        // already added.
        Observable.just(bitmap)
                .map(new PictureNineCallback(this, file, name))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(paths -> list.addAll((ArrayList<String>) paths), new DispatchingListener(this),
                        new PictureNineCallback(this, file, list));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
            String path = FileUtils.getPathFromUri(getApplicationContext(), intent.getData());
            BitmapSource source = new BitmapSource() {
            };
            source.listener = new BitmapCallback(this);
            // Decoded off the main thread. The result is kept on the BitmapSource and cut at once.
            Observable.fromCallable(() -> FileUtils.decodeSampledBitmap(path, 1024, 1024))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(bitmap -> {
                        source.bitmap = bitmap;
                        cut(bitmap);
                    }, new DispatchingListener(source));
        }
    }
}
