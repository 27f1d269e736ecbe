/*
 * A scan runs on a background thread. It takes every file in the app's internal and external
 * caches and in .thumbnails folders, plus log and temporary files anywhere on external storage,
 * then hands the list and total size to the UI thread. found and scanned change only on the UI
 * thread. A clean deletes what the last scan found and resets scanned, so every clean needs a
 * fresh scan.
 */
package com.ralverel.yuntu.activity;

import android.os.Bundle;
import android.os.Environment;
import android.text.format.Formatter;
import android.view.View;
import android.widget.Toast;

import app.toollisteners.ButtonClickListener;
import app.toollisteners.MultiTargetClickListener;

import com.ralverel.yuntu.R;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityRubbishBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Locale;

// Junk cleaner: scan (the app's caches, log and temporary files and thumbnail caches on the storage), then clean.
public class RubbishActivity extends BaseActivity<ActivityRubbishBinding> {
    /**
     * Filled from a LinkedHashSet, so a file reached twice appears once: the external cache also
     * lies under external storage and is walked again there.
     */
    final ArrayList<File> found = new ArrayList<>();
    long foundSize;
    boolean scanned;

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        binding.button1.setOnClickListener(new MultiTargetClickListener(this));
        binding.button2.setOnClickListener(new ButtonClickListener(this));
    }

    // Scan
    public static void onScanClick(RubbishActivity activity, View view) {
        activity.binding.info.setText(R.string.rubbish_scanning);
        // Disabled so a second scan cannot start while one is running; re-enabled when the results
        // arrive.
        activity.binding.button1.setEnabled(false);
        new Thread(() -> {
            LinkedHashSet<File> files = new LinkedHashSet<>();
            collect(activity.getCacheDir(), true, files);
            collect(activity.getExternalCacheDir(), true, files);
            // Walks all of external storage recursively; folders that cannot be listed give null
            // from listFiles and are skipped.
            collect(Environment.getExternalStorageDirectory(), false, files);
            long size = 0;
            for (File file : files) {
                // Sizes are read at scan time; the clean counts again from the files themselves.
                size += file.length();
            }
            long total = size;
            // Results are handed to the UI thread, because the fields and views must not be
            // touched from the scan thread.
            activity.runOnUiThread(() -> {
                activity.found.clear();
                activity.found.addAll(files);
                activity.foundSize = total;
                activity.scanned = true;
                activity.binding.button1.setEnabled(true);
                activity.binding.info.setText(activity.getString(R.string.rubbish_found, files.size(),
                        Formatter.formatFileSize(activity, total)));
            });
        }).start();
    }

    // Clean what the scan found
    public static void onCleanClick(RubbishActivity activity, View view) {
        if (!activity.scanned) {
            Toast.makeText(activity, R.string.rubbish_scan_first, Toast.LENGTH_SHORT).show();
            return;
        }
        int count = 0;
        long size = 0;
        for (File file : activity.found) {
            // The length is read before delete, since File.length gives 0 once the file is gone.
            long length = file.length();
            // A file that fails to delete is left out of both counts but is still dropped from
            // found below.
            if (file.delete()) {
                count++;
                size += length;
            }
        }
        activity.found.clear();
        activity.scanned = false;
        activity.binding.info.setText(activity.getString(R.string.rubbish_cleaned, count,
                Formatter.formatFileSize(activity, size)));
    }

    // all: every file under dir is junk (a cache); otherwise only log and temporary files and thumbnail caches.
    static void collect(File dir, boolean all, Collection<File> out) {
        // A null directory, such as a missing external cache, returns early, and so does one that
        // cannot be listed.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                // all is passed down, so every file at any depth below a cache or a .thumbnails
                // folder counts; the folder name match ignores case.
                collect(file, all || file.getName().equalsIgnoreCase(".thumbnails"), out);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            // Names are lower-cased in Locale.ROOT, so .LOG or .Tmp also match whatever the device
            // language is.
            if (all || name.endsWith(".log") || name.endsWith(".tmp") || name.endsWith(".temp")) {
                out.add(file);
            }
        }
    }
}
