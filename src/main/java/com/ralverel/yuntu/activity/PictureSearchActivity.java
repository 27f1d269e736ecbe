/*
 * Lets the user pick an image, uploads it as a multipart form, and shows the page returned by the
 * server in an embedded AgentWeb view. Long-pressing an image in that page opens a preview dialog
 * whose save button hides the preview, shows the shared loading dialog and starts a DispatchTask
 * thread. buildAndSaveImageInternal downloads the image through Glide, copies it to savedImagePath
 * and asks the media scanner to index it, and notifyImageSavedInternal then broadcasts the uri,
 * closes the loading dialog and toasts the path. The static methods forward listener callbacks to
 * the instance methods.
 */
package com.ralverel.yuntu.activity;

import app.task.DispatchTask;
import android.widget.Toast;

import android.content.Intent;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AlertDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.FutureTarget;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.gyf.immersionbar.ImmersionBar;
import com.just.agentweb.AgentWeb;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPictureSearchBinding;

import app.dialog.DialogUtils;
import app.dialog.FileUtils;
import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.toollisteners.DialogCloseListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanCompletedListener;
import app.toollisteners.PictureSearchClickListener;
import app.toollisteners.TransitionHelper;
import callback.StringCallback;
import http.RequestCall;
import app.request.PostFormRequest;
import app.upload.FileInput;
import app.toast.ToastMaker;
import okhttp3.Call;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

public class PictureSearchActivity extends BaseActivity<ActivityPictureSearchBinding> {
    /**
     * Created in initActivity; it shows the uploaded result page, answers long-press hit tests and
     * handles back navigation.
     */
    private AgentWeb mAgentWeb;
    /**
     * Request code that ties the picker launched by pickImageInternal to the check in
     * onActivityResult.
     */
    public final int REQ_CD_IMAGE = 101;
    /**
     * Picker intent; its type and extra are filled in by initActivity before the picker can be
     * launched.
     */
    private Intent image = new Intent(ConfigKeys.applyCipher(""));
    /**
     * Destination of the current save, or null before the first one; written by
     * buildAndSaveImageInternal and read by the scan and toast steps.
     */
    private String savedImagePath = null;

    // Downloads the image at the given address through Glide and returns the path of the downloaded file.
    private String getImagePath(String url) {
        // Stays null when the wait is interrupted or the load fails, which tells the caller to
        // abandon the save.
        String path = null;

        RequestBuilder sourceBuilder = Glide.with(this).asDrawable().load(url);
        Objects.requireNonNull(sourceBuilder);
        // Integer.MIN_VALUE for both sizes is Glide's original-size marker, so the source file is
        // fetched without resizing.
        FutureTarget futureTarget = sourceBuilder.downloadOnly(
                Integer.MIN_VALUE, Integer.MIN_VALUE);
        try {
            // Blocks until the download ends; Glide refuses this wait on the main thread, so
            // callers must run on a worker thread.
            File configured = (File) futureTarget.get();
            path = configured.getAbsolutePath();
        } catch (InterruptedException | ExecutionException e) {
            e.printStackTrace();
        }
        return path;
    }

    public static void onBackClick(PictureSearchActivity activity, View view) {
        // Going through onBackPressed makes the toolbar arrow step back through web history before
        // closing the screen.
        activity.goBackInternal(view);
    }

    public static void pickImage(PictureSearchActivity activity, View view) {
        activity.pickImageInternal(view);
    }

    public static void onImageScanned(PictureSearchActivity activity, String path, Uri uri) {
        activity.notifyImageSavedInternal(path, uri);
    }

    public static void onSaveImageClick(PictureSearchActivity activity, AlertDialog alertDialog, ImageView imageView, String url, View view) {
        activity.saveImageInternal(alertDialog, imageView, url, view);
    }

    public static void saveShownImage(PictureSearchActivity activity, ImageView imageView, String url) {
        activity.buildAndSaveImageInternal(imageView, url);
    }

    public void goBackInternal(View view) {
        onBackPressed();
    }

    public void pickImageInternal(View view) {
        startActivityForResult(this.image, REQ_CD_IMAGE);
    }

    public static void onDialogButtonClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    public void showImagePathInternal() {
        // Posted to the UI thread by notifyImageSavedInternal, because the scan callback may
        // arrive on another thread.
        ToastMaker.showSuccess(this, ConfigKeys.applyCipher("") + this.savedImagePath, Toast.LENGTH_SHORT, true).show();
    }

    public void notifyImageSavedInternal(String path, Uri uri) {
        // Runs after the scanner has indexed the saved file, with that file's path and uri.
        Intent intent = new Intent(ConfigKeys.applyCipher(""));
        intent.setData(uri);
        sendBroadcast(intent);
        // Closes the loading dialog opened by saveImageInternal.
        DialogUtils.loadingDialog.dismiss();
        runOnUiThread(this::showImagePathInternal);
    }

    public void scanImageFileInternal() {
        // Needs savedImagePath already set; the null MIME type leaves the scanner to infer the
        // type from the file name.
        MediaScannerConnection.scanFile(this, new String[]{this.savedImagePath}, null, new MediaScanCompletedListener(this));
    }

    public void buildAndSaveImageInternal(ImageView imageView, String url) {
        // Creates the destination folder first so the copy below has somewhere to write.
        if (!FileUtils.fileExists(FileUtils.getExternalStoragePath().concat(ConfigKeys.applyCipher("")))) {
            FileUtils.ensureDir(FileUtils.getExternalStoragePath().concat(ConfigKeys.applyCipher("")));
        }
        // A GIF drawable in the preview selects a different name suffix. Both names join the
        // storage root, a folder segment and the current millisecond count, so with a count of
        // 1234 the name is root + segment + 1234 + suffix.
        if (imageView.getDrawable() instanceof GifDrawable) {
            StringBuilder sb = new StringBuilder();
            sb.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb.append(ConfigKeys.applyCipher(""));
            sb.append(System.currentTimeMillis());
            sb.append(ConfigKeys.applyCipher(""));
            this.savedImagePath = sb.toString();
        } else {
            StringBuilder sb2 = new StringBuilder();
            sb2.append(Environment.getExternalStorageDirectory().getAbsolutePath());
            sb2.append(ConfigKeys.applyCipher(""));
            sb2.append(System.currentTimeMillis());
            sb2.append(ConfigKeys.applyCipher(""));
            this.savedImagePath = sb2.toString();
        }
        String source = getImagePath(url);
        // On a failed download the loading dialog is closed and nothing is copied or scanned.
        if (source == null) {
            runOnUiThread(DialogUtils.loadingDialog::dismiss);
            return;
        }
        FileUtils.copyFile(source, this.savedImagePath);
        // The Thread is only used as a Runnable here; runOnUiThread calls its run method, so the
        // scan is requested from the UI thread.
        runOnUiThread(new Thread(this::scanImageFileInternal));
    }

    public void saveImageInternal(AlertDialog alertDialog, ImageView imageView, String url, View view) {
        // The preview is closed first, and the loading dialog is up before the worker starts so
        // later dismiss calls have a dialog to close.
        alertDialog.dismiss();
        try {
            DialogUtils.showLoadingDialog(this);
            new Thread(new DispatchTask(this, imageView, url)).start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initActivity(Bundle bundle) {
        ImmersionBar.with(this).fitsSystemWindows(true).statusBarColor(R.color.colorPrimary).navigationBarColor(R.color.colorPrimaryDark).autoDarkModeEnable(true).init();
        ((ActivityPictureSearchBinding) this.binding).toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(((ActivityPictureSearchBinding) this.binding).toolBar);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        ((ActivityPictureSearchBinding) this.binding).toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        this.image.setType(ConfigKeys.applyCipher(""));
        this.image.putExtra(ConfigKeys.applyCipher(""), true);
        ((ActivityPictureSearchBinding) this.binding).fab.setOnClickListener(new MainClickListener(this));
        // -1 for both sizes is MATCH_PARENT, so the web view fills binding.root; go(null) loads
        // nothing until an upload succeeds.
        this.mAgentWeb = AgentWeb.with(this).setAgentWebParent(((ActivityPictureSearchBinding) this.binding).root, new LinearLayout.LayoutParams(-1, -1)).useDefaultIndicator(getResources().getColor(R.color.accent_button)).createAgentWeb().ready().go(null);
        this.mAgentWeb.getWebCreator().getWebView().setOverScrollMode(View.OVER_SCROLL_NEVER);
        // Long press on an image in the page offers a dialog to save it.
        this.mAgentWeb.getWebCreator().getWebView().setOnLongClickListener(view -> {
            WebView.HitTestResult hitTestResult = this.mAgentWeb.getWebCreator().getWebView().getHitTestResult();
            // Only plain images and linked images qualify; returning false leaves other long
            // presses to the default handling.
            if (hitTestResult.getType() != WebView.HitTestResult.IMAGE_TYPE && hitTestResult.getType() != WebView.HitTestResult.SRC_IMAGE_ANCHOR_TYPE) {
                return false;
            }
            // For these two hit types the extra holds the image address, which is used for both
            // the preview and the save.
            String extra = hitTestResult.getExtra();
            AlertDialog dismiss = new MaterialAlertDialogBuilder(this).create();
            View inflate = View.inflate(this, R.layout.dialog_image, null);
            dismiss.setView(inflate);
            dismiss.show();
            ImageView imageView = inflate.findViewById(R.id.image);
            MaterialButton button1 = inflate.findViewById(R.id.button1);
            MaterialButton button2 = inflate.findViewById(R.id.button2);
            button1.setText(ConfigKeys.applyCipher(""));
            button1.setBackgroundColor(getResources().getColor(R.color.dialog_button_background));
            button1.setTextColor(getResources().getColor(R.color.dialog_button_text));
            button2.setText(ConfigKeys.applyCipher(""));
            button2.setBackgroundColor(getResources().getColor(R.color.accent_button));
            button2.setTextColor(getResources().getColor(R.color.white));

            ((RequestBuilder) ((RequestBuilder) Glide.with(this).load(extra).thumbnail(0.1f).centerCrop()).priority(Priority.HIGH)).into(imageView);
            button1.setOnClickListener(new DialogCloseListener(dismiss, 0));
            // The save button receives the dialog, the preview view and the address; the preview's
            // drawable later decides the GIF naming.
            button2.setOnClickListener(new PictureSearchClickListener(this, dismiss, imageView, extra));
            WindowManager.LayoutParams attributes = dismiss.getWindow().getAttributes();
            // Sizes the dialog to nine tenths of the screen width: 1080 px gives 1080 / 10 * 9 =
            // 972 px.
            attributes.width = (getResources().getDisplayMetrics().widthPixels / 10) * 9;
            dismiss.getWindow().setAttributes(attributes);
            dismiss.getWindow().setWindowAnimations(R.style.DefaultDialogAnimation);
            return true;
        });
    }

    // Uploads the picked image and opens the returned result page.
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick, a result for another request, or a null intent leaves the screen as it
        // was.
        if (requestCode == REQ_CD_IMAGE && resultCode == RESULT_OK) {
            ArrayList paths = new ArrayList();
            if (intent != null) {
                // A multiple selection arrives as ClipData and a single one as the data uri; in
                // both cases only the first path is uploaded.
                if (intent.getClipData() != null) {
                    for (int index = 0; index < intent.getClipData().getItemCount(); index++) {
                        paths.add(FileUtils.getPathFromUri(getApplicationContext(), intent.getClipData().getItemAt(index).getUri()));
                    }
                } else {
                    paths.add(FileUtils.getPathFromUri(getApplicationContext(), intent.getData()));
                }
                DialogUtils.showLoadingDialog(this);
                ArrayList<FileInput> files = new ArrayList<>();
                String url = ConfigKeys.applyCipher("");
                String key = ConfigKeys.applyCipher("");
                files.add(new FileInput(key, new File((String) paths.get(0)).getName(), new File((String) paths.get(0))));
                // Posts the file as a multipart form; the callback handles the server's reply.
                new RequestCall(new PostFormRequest(url, null, null, null, files, 0)).execute(new StringCallback() {

                    @Override
                    public void onSuccess(Object obj, int id) {
                        String result = (String) obj;
                        DialogUtils.loadingDialog.dismiss();
                        // The result string is appended to a base address and loaded into the web
                        // view, which becomes visible with a transition.
                        TransitionHelper.beginTransition(((ActivityPictureSearchBinding) PictureSearchActivity.this.binding).getRoot());
                        ((ActivityPictureSearchBinding) PictureSearchActivity.this.binding).root.setVisibility(View.VISIBLE);
                        PictureSearchActivity.this.mAgentWeb.getWebCreator().getWebView().loadUrl(ConfigKeys.applyCipher("") + result);
                    }

                    @Override
                    public void onFailure(Call apiCall, Exception exc, int id) {
                        // A failure only closes the loading dialog; no message is shown.
                        DialogUtils.loadingDialog.dismiss();
                    }
                });
            }
        }
    }

    @Override
    public void onBackPressed() {
        // back() reports false when there is no web history to return to, and only then is the
        // screen closed.
        if (!this.mAgentWeb.back()) {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // Only the item whose title matches the configured text opens the confirm dialog; the
        // super call runs for every item.
        if (((String) menuItem.getTitle()).equals(ConfigKeys.applyCipher(""))) {
            DialogUtils.showConfirmDialog(this,ConfigKeys.applyCipher(""),ConfigKeys.applyCipher(""));
        }
        return super.onOptionsItemSelected(menuItem);
    }

}
