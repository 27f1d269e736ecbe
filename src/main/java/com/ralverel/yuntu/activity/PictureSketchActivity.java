/*
 * Lets the user pick an image, shows it through a Glide sketch filter and saves the filtered
 * result. A pick in onActivityResult decodes the first selected file into bitmap and loads it into
 * img with the filter. Saving checks that bitmap is set, shows the loading dialog and starts a
 * SaveSketchTask thread; saveBitmapInternal writes the drawable currently shown in img and asks
 * the media scanner to index the file, and notifySavedInternal then broadcasts the uri and closes
 * the dialog. The static methods forward listener callbacks to the instance methods.
 */
package com.ralverel.yuntu.activity;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralverel.yuntu.R;
import android.widget.Toast;

import com.bumptech.glide.request.RequestOptions;

import app.task.SaveSketchTask;

import app.dialog.DialogUtils;
import app.dialog.FileUtils;
import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanListener;
import app.toollisteners.TransitionHelper;
import app.toast.ToastMaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.ralverel.yuntu.databinding.ActivityPictureSketchBinding;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;

public class PictureSketchActivity extends AppCompatActivity {
    private ActivityPictureSketchBinding binding;
    /**
     * Request code that ties the picker to the check in onActivityResult.
     */
    public final int REQ_CD_IMAGE = 101;
    private Intent image = new Intent(ConfigKeys.applyCipher(""));
    /**
     * Null until an image is picked; saveSketchInternal uses it only as the signal that there is
     * something to save.
     */
    private Bitmap bitmap = null;

    public static void onBackClick(PictureSketchActivity activity, View view) {
        activity.goBackInternal(view);
    }

    public static void pickImage(PictureSketchActivity activity, View view) {
        activity.pickImageInternal(view);
    }

    public static void saveSketch(PictureSketchActivity activity, View view) {
        activity.saveSketchInternal(view);
    }

    public static void notifySaved(PictureSketchActivity activity, String path, Uri uri) {
        activity.notifySavedInternal(path, uri);
    }

    public void goBackInternal(View view) {
        onBackPressed();
    }

    public void pickImageInternal(View view) {
        startActivityForResult(this.image, REQ_CD_IMAGE);
    }

    public void notifySavedInternal(String path, Uri uri) {
        // Runs once the scanner has indexed the saved file; it broadcasts that file's uri and
        // closes the loading dialog.
        Intent intent = new Intent(ConfigKeys.applyCipher(""));
        intent.setData(uri);
        sendBroadcast(intent);
        DialogUtils.loadingDialog.dismiss();
    }

    public void showImagePathInternal(String path) {
        ToastMaker.showSuccess(this, ConfigKeys.applyCipher("") + path, Toast.LENGTH_SHORT, true).show();
    }

    public void saveBitmapInternal() {
        // Takes the pixels displayed in img, so the file holds the filtered image rather than the
        // decoded bitmap field.
        Bitmap bitmap1 = ((BitmapDrawable) this.binding.img.getDrawable()).getBitmap();
        String applyCipher = ConfigKeys.applyCipher("");
        StringBuilder sb = new StringBuilder();
        sb.append(ConfigKeys.applyCipher(""));
        // The file name is a fixed prefix followed by the current time in a configured format.
        sb.append(new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date())).append("");
        String savedPath = DialogUtils.saveBitmap(bitmap1, applyCipher, sb.toString());
        // With no saved path no scan callback will come, so the loading dialog is closed here
        // instead.
        if (savedPath != null) {
            MediaScannerConnection.scanFile(this, new String[]{savedPath}, null, new MediaScanListener(this));
        } else {
            DialogUtils.loadingDialog.dismiss();
        }
        // The toast is posted to the UI thread because this method can run from the save worker.
        runOnUiThread(() -> showImagePathInternal(savedPath));
    }

    public void saveSketchInternal(View view) {
        if (this.bitmap == null) {
            // With no picked image, only an error toast is shown and no thread is started.
            ToastMaker.showError(this, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
        } else {
            DialogUtils.showLoadingDialog(this);
            // The loading dialog is shown before the worker starts so the dismiss calls after the
            // save have a dialog to close.
            new Thread(new SaveSketchTask(this)).start();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQ_CD_IMAGE && resultCode == RESULT_OK) {
            ArrayList paths = new ArrayList();
            if (intent != null) {
                // Multiple picks arrive as ClipData and a single pick as the data uri; only the
                // first path is decoded.
                if (intent.getClipData() != null) {
                    for (int index = 0; index < intent.getClipData().getItemCount(); index++) {
                        paths.add(FileUtils.getPathFromUri(getApplicationContext(), intent.getClipData().getItemAt(index).getUri()));
                    }
                } else {
                    paths.add(FileUtils.getPathFromUri(getApplicationContext(), intent.getData()));
                }
                TransitionHelper.beginTransition(this.binding.getRoot());
                this.binding.img.setVisibility(View.VISIBLE);
                // The file is decoded with 1024 as both the requested width and height.
                this.bitmap = FileUtils.decodeSampledBitmap((String) paths.get(0), 1024, 1024);
                // The bitmap comes from memory, so disk caching is turned off for this load.
                RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap().load(this.bitmap).apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE));
                jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation transformation = new jp.wasabeef.glide.transformations.gpu.SketchFilterTransformation();
                requestBuilder.apply((RequestOptions) new RequestOptions().transform(transformation)).into(this.binding.img);
            }
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The binding is inflated and set as the content view before any code below uses its
        // views.
        this.binding = ActivityPictureSketchBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).navigationBarColor(R.color.colorPrimaryDark).autoDarkModeEnable(true).init();
        this.binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(this.binding.toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        this.binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        // The picker's type and extra are set here, before its first launch.
        this.image.setType(ConfigKeys.applyCipher(""));
        this.image.putExtra(ConfigKeys.applyCipher(""), true);
        this.binding.button1.setOnClickListener(new MainClickListener(this));
        this.binding.button2.setOnClickListener(new ExtraClickListener(this));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        if (((String) menuItem.getTitle()).equals(ConfigKeys.applyCipher(""))) {
            DialogUtils.showConfirmDialog(this,ConfigKeys.applyCipher(""),ConfigKeys.applyCipher(""));
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
