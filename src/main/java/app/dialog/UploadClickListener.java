/*
 * Handles clicks on the input dialog's confirm button. It checks that a name was typed, puts the
 * button and progress bar into a busy state, makes sure the folder exists under external storage,
 * and starts a download of url into that folder under the typed name. Progress is reported to
 * ProgressCallback and completion to ScanTask. The task's id comes from a hex digest of its url,
 * folder and name. The task is then stored in the RequestManager map, numbered from its counter,
 * and submitted to the shared executor.
 */
package app.dialog;

import static app.click.ConfigKeys.applyCipher;
import static app.click.ConfigKeys.applyCipher;

import download.task.DownloadRunnable;
import download.task.RequestManager;

import download.request.DownloadTask;
import download.request.DownloadRequest;

import progress.ProgressCallback;

import executor.ExecutorHolder;
import executor.ExecutorProvider;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.app.AlertDialog;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import static decoder.StringDecoder.decode;

public final class UploadClickListener implements View.OnClickListener {
    public final TextInputEditText inputText;
    public final TextInputLayout inputLayout;
    public final MaterialButton button;
    public final ProgressBar progressBar;
    public final String folder;
    public final String url;
    public final AlertDialog dialog;
    public final Context context;

    public UploadClickListener(TextInputEditText inputText, TextInputLayout inputLayout, MaterialButton button,
                               ProgressBar progressBar, String folder, String url, AlertDialog dialog, Context context) {
        this.inputText = inputText;
        this.inputLayout = inputLayout;
        this.button = button;
        this.progressBar = progressBar;
        this.folder = folder;
        this.url = url;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View view) {
        TextInputEditText textInputEditText = inputText;
        TextInputLayout textInputLayout = inputLayout;
        MaterialButton materialButton = button;
        ProgressBar progressBar = this.progressBar;
        String folder = this.folder;
        String url = this.url;
        AlertDialog dialog = this.dialog;
        Context context = this.context;

        // An empty name shows the error and returns before any state changes. The TextWatcher in
        // showInputDialog clears the error again on the next edit.
        if (TextUtils.isEmpty(textInputEditText.getText())) {
            textInputLayout.setError(applyCipher(""));
            textInputLayout.setErrorEnabled(true);
            return;
        }

        materialButton.setText(applyCipher(""));
        progressBar.setVisibility(View.VISIBLE);

        if (!FileUtils.fileExists(FileUtils.getExternalStoragePath().concat(folder))) {
            FileUtils.ensureDir(FileUtils.getExternalStoragePath().concat(folder));
        }

        String savePath = FileUtils.getExternalStoragePath().concat(folder);
        String fileName = String.valueOf(textInputEditText.getText());
        DownloadRequest downloadRequest = new DownloadRequest(url, savePath, fileName);
        DownloadTask task = new DownloadTask(downloadRequest);

        task.onStartOrResumeListener = () -> { };
        task.onPauseListener = () -> { };
        task.progressCallback = new ProgressCallback(materialButton, progressBar);
        task.scanCallback = new ScanTask(progressBar, dialog, context, folder, textInputEditText);

        // The same url, folder and name always give the same tag, and so the same id. A repeated
        // click therefore replaces the earlier entry when it is put into the tasks map below.
        String originalTag = task.url + File.separator + task.dirPath + File.separator + task.fileName;

        String hashCode;
        try {
            // Each digest byte is masked with 0xFF to get 0 to 255 and written as hex. For
            // example, byte -1 becomes 255, written "ff". Byte 10 gives "a", which gets a
            // one-character prefix so that every byte takes two characters.
            MessageDigest digest = MessageDigest.getInstance(decode(""));
            byte[] hash = digest.digest(originalTag.getBytes(decode("")));

            StringBuilder hexString = new StringBuilder(2 * hash.length);
            for (byte b1 : hash) {
                String hex = Integer.toHexString(b1 & 0xFF);
                if (hex.length() < 2) {
                    hexString.append(decode(""));
                }
                hexString.append(hex);
            }
            hashCode = hexString.toString();
        } catch (NoSuchAlgorithmException e) {
            // Both checked exceptions are rethrown unchecked, so a missing algorithm or charset
            // fails the click itself.
            throw new RuntimeException(decode(""), e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException(decode(""), e);
        }

        // String.hashCode folds the hex digest into an int. Two different tags can therefore share
        // an id and overwrite each other in the map.
        task.id = hashCode.hashCode();

        RequestManager requestManager = RequestManager.getInstance();

        requestManager.tasks.put(task.id, task);

        // Status and sequence are set before submission. Each task takes the next value of the
        // shared atomic counter, so sequence numbers rise in the order tasks are started.
        task.status = com.downloader.Status.QUEUED;
        task.sequence = requestManager.counter.incrementAndGet();

        // The Future returned by submit is stored on the task.
        task.future = ((ExecutorHolder) ExecutorProvider.getInstance().holder).executor
                .submit(new DownloadRunnable(task));
    }
}
