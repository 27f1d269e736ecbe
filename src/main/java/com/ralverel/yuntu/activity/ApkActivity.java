/*
 * initActivity builds arrayList once from PackageManager.getInstalledPackages. It drops entries
 * without application info and system apps, then attaches an ApkAdapter given this activity.
 * getBytes reads a file whole into memory, and saveFile writes such bytes into a folder. sendFile
 * shares a file through FileProvider with a system chooser. A null from getBytes passes safely
 * through saveFile as nothing to write.
 */
package com.ralverel.yuntu.activity;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.entity.ItemInfo;
import app.toollisteners.MainClickListener;

import com.ralverel.yuntu.adapter.ApkAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityApkBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

// Installed apps from the package manager; an item opens the options (launch, details, copy, export, uninstall, share).
public class ApkActivity extends BaseActivity<ActivityApkBinding> {
    /**
     * Filled only in initActivity, one item per non-system package. The title comes from the
     * label, summary is the versionName, and subtitle and filePath are both the APK's sourceDir.
     */
    public final ArrayList<ItemInfo> arrayList = new ArrayList<>();

    @Override
    public void initActivity(Bundle savedInstanceState) {
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new MainClickListener(this));
        PackageManager pm = getPackageManager();
        for (PackageInfo info : pm.getInstalledPackages(0)) {
            ApplicationInfo app = info.applicationInfo;
            // applicationInfo is tested for null first so the flag check can't throw; any app with
            // FLAG_SYSTEM set is left out.
            if (app == null || (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {
                continue;
            }
            ItemInfo item = new ItemInfo();
            item.icon = app.loadIcon(pm);
            item.title = String.valueOf(app.loadLabel(pm));
            // versionName may be null, and it is stored in summary as is.
            item.summary = info.versionName;
            item.subtitle = app.sourceDir;
            item.filePath = app.sourceDir;
            item.packageName = info.packageName;
            arrayList.add(item);
        }
        binding.rv.setLayoutManager(new LinearLayoutManager(this));
        binding.rv.setAdapter(new ApkAdapter(this));
    }

    public static void onBackClick(ApkActivity activity, View view) {
        activity.finish();
    }

    // Whole content of the file at path, or null when it can't be read.
    public byte[] getBytes(String path) {
        try (InputStream in = new FileInputStream(path)) {
            // The buffer is sized from File.length before reading. The loop keeps calling read
            // because a single read may return fewer bytes than asked.
            byte[] bytes = new byte[(int) new File(path).length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                // -1 means the stream ended before the expected length; the remaining bytes of the
                // array stay zero and the array is still returned.
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return bytes;
        } catch (IOException e) {
            // Any read error yields null, which saveFile treats as nothing to write.
            return null;
        }
    }

    // Writes bytes to dir/name, making dir first.
    public static void saveFile(byte[] bytes, String dir, String name) {
        if (bytes == null) {
            return;
        }
        File folder = new File(dir);
        // The mkdirs result is ignored. If the folder can't be created, opening the
        // FileOutputStream fails and the IOException is only printed.
        folder.mkdirs();
        try (OutputStream out = new FileOutputStream(new File(folder, name))) {
            out.write(bytes);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void sendFile(File file) {
        // The authority is the package name plus .files; getUriForFile throws
        // IllegalArgumentException unless a FileProvider with that authority covers the file's
        // path.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".files", file);
        // The read-URI grant lets the app chosen to receive the shared file open it; the MIME type
        // marks the file as an APK.
        Intent intent = new Intent(Intent.ACTION_SEND).setType("application/vnd.android.package-archive")
                .putExtra(Intent.EXTRA_STREAM, uri).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // createChooser with a null title shows the system chooser with its default heading.
        startActivity(Intent.createChooser(intent, null));
    }
}
