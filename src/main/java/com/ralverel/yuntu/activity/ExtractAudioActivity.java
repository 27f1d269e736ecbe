/*
 * Copies the first audio track of a video the user picks into an MPEG-4 .m4a file in the app's
 * external music directory, without re-encoding. onPickClick asks for a video and onActivityResult
 * stores its Uri. onExtractClick then shows a loading dialog and runs extract on a new thread.
 * extract reads samples with MediaExtractor, writes them through MediaMuxer and posts an
 * ExtractAudioRunnable to the UI thread; onExtracted and onExtractFailed do the UI-side work.
 */
package com.ralverel.yuntu.activity;

import android.content.Context;
import android.widget.Toast;
import android.content.Intent;
import android.media.MediaCodec;
import android.media.MediaExtractor;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.ExtractAudioRunnable;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanListener;
import app.toast.ToastMaker;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityToolInputBinding;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;

// Extract audio: pick a video (button 1), copy its audio track into an .m4a file (button 2) off the main
// thread; the result comes back through ExtractAudioRunnable (0 = saved path, 1 = error message).
public class ExtractAudioActivity extends BaseActivity<ActivityToolInputBinding> {
    /**
     * Set only by a successful pick; null means nothing has been picked yet, which onExtractClick
     * rejects.
     */
    public Uri video;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        binding.textInputLayout.setVisibility(View.GONE);
        binding.fab.setVisibility(View.GONE);
        binding.image.setVisibility(View.GONE);
        binding.card.setVisibility(View.VISIBLE);
        binding.button1.setText(R.string.pick_video);
        binding.button2.setText(R.string.extract_audio);
        binding.button1.setOnClickListener(new MainClickListener(this));
        binding.button2.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(ExtractAudioActivity activity, View view) {
        activity.finish();
    }

    public static void onPickClick(ExtractAudioActivity activity, View view) {
        // Request code 101 is what onActivityResult checks to recognise this pick.
        activity.startActivityForResult(new Intent(Intent.ACTION_GET_CONTENT).setType("video/*"), 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // A cancelled pick or any other request leaves the earlier video in place.
        if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
            video = intent.getData();
            binding.textView.setText(String.valueOf(video));
        }
    }

    public static void onExtractClick(ExtractAudioActivity activity, View view) {
        if (activity.video == null) {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
            return;
        }
        // Copied to a local so the worker uses the Uri chosen at click time, even if a later pick
        // replaces the field.
        Uri video = activity.video;
        DialogUtils.showLoadingDialog(activity);
        new Thread(() -> activity.extract(video)).start();
    }

    public void extract(Uri uri) {
        // The time-based name gives each run its own file.
        File out = new File(getExternalFilesDir(Environment.DIRECTORY_MUSIC), System.currentTimeMillis() + ".m4a");
        MediaExtractor extractor = new MediaExtractor();
        MediaMuxer muxer = null;
        try {
            extractor.setDataSource(this, uri, null);
            int track = -1;
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                // String.valueOf turns a missing MIME into the text "null", so a track without
                // KEY_MIME is skipped instead of throwing.
                if (String.valueOf(extractor.getTrackFormat(i).getString(MediaFormat.KEY_MIME)).startsWith("audio/")) {
                    track = i;
                    break;
                }
            }
            if (track < 0) {
                // Thrown as an IOException so the no-audio case reaches the same catch and error
                // report as any other failure.
                throw new IOException(getString(R.string.no_audio_track));
            }
            // Only this track is selected, so readSampleData returns audio samples only.
            extractor.selectTrack(track);
            muxer = new MediaMuxer(out.getPath(), MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
            // The muxer gets the source format unchanged and, in the loop, the compressed samples
            // unchanged; nothing is decoded.
            int outTrack = muxer.addTrack(extractor.getTrackFormat(track));
            muxer.start();
            // Each loop pass reads one sample into this buffer of 1 << 20 = 1048576 bytes.
            ByteBuffer buffer = ByteBuffer.allocate(1 << 20);
            MediaCodec.BufferInfo info = new MediaCodec.BufferInfo();
            int size;
            // readSampleData returns a negative size once the track is exhausted, which ends the
            // loop. Each sample keeps its presentation time and flags.
            while ((size = extractor.readSampleData(buffer, 0)) >= 0) {
                info.set(0, size, extractor.getSampleTime(), extractor.getSampleFlags());
                muxer.writeSampleData(outTrack, buffer, info);
                extractor.advance();
            }
            // stop finishes the file, and the success runnable is posted only after it.
            muxer.stop();
            runOnUiThread(new ExtractAudioRunnable(this, out.getPath(), 0));
        } catch (Exception e) {
            runOnUiThread(new ExtractAudioRunnable(this, String.valueOf(e.getMessage()), 1));
        } finally {
            // Both objects are released on every path; muxer is still null if the failure came
            // before it was created.
            extractor.release();
            if (muxer != null) {
                muxer.release();
            }
        }
    }

    public static void onExtracted(ExtractAudioActivity activity, String path) {
        activity.binding.textView.setText(path);
        // Scanning the new file lets other apps' media listings see it.
        MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScanListener((Context) activity));
        ToastMaker.showSuccess(activity, ConfigKeys.applyCipher("") + path, Toast.LENGTH_SHORT, true).show();
    }

    public static void onExtractFailed(ExtractAudioActivity activity, String message) {
        DialogUtils.loadingDialog.dismiss();
        activity.binding.textView.setText(message);
    }
}
