package com.ralverel.yuntu.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ConfigKeys;
import app.entity.ItemInfo;
import app.dialog.FileUtils;

import com.google.android.material.textfield.TextInputEditText;
import com.ralverel.yuntu.DemoActivity;
import com.ralverel.yuntu.R;
import com.ralverel.yuntu.adapter.ApkAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class AppScreensTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private static void click(RecyclerView rv, int position) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1000, 2000);
        rv.findViewHolderForAdapterPosition(position).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int index(ApkActivity activity, String packageName) {
        for (int i = 0; i < activity.arrayList.size(); i++) {
            if (packageName.equals(activity.arrayList.get(i).packageName)) {
                return i;
            }
        }
        return -1;
    }

    @Test
    public void apkListsTheInstalledAppsAndExportsAndSharesOne() throws Exception {
        byte[] content = "PK apk content".getBytes("UTF-8");
        File apk = new File(context.getCacheDir(), "base.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(content);
        }
        PackageInfo info = new PackageInfo();
        info.packageName = "com.example.notes";
        info.versionName = "2.1";
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = info.packageName;
        info.applicationInfo.sourceDir = apk.getPath();
        info.applicationInfo.nonLocalizedLabel = "Notes";
        PackageInfo system = new PackageInfo();
        system.packageName = "com.example.system";
        system.applicationInfo = new ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = ApplicationInfo.FLAG_SYSTEM;
        shadowOf(context.getPackageManager()).installPackage(info);
        shadowOf(context.getPackageManager()).installPackage(system);

        ApkActivity activity = Robolectric.setupActivity(ApkActivity.class);
        assertEquals(-1, index(activity, "com.example.system"));
        int position = index(activity, "com.example.notes");
        ItemInfo item = activity.arrayList.get(position);
        assertEquals("Notes", item.title);
        assertEquals("2.1", item.summary);
        assertEquals(apk.getPath(), item.filePath);

        // The options: sharing sends the APK out through the chooser as a content URI.
        click(activity.binding.rv, position);
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(6, options.getListView().getCount());
        options.getListView().setItemChecked(5, true);
        options.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertTrue(uri.getPath().endsWith(apk.getPath()));

        // Export (the option's loading dialog stops at its hidden colour, so the task's work is run here):
        // the APK's bytes land in the storage folder, named after the app and its version.
        new ApkDownloadTask((ApkAdapter) activity.binding.rv.getAdapter(), activity, position).onStart();
        File saved = new File(FileUtils.getExternalStoragePath().concat(ConfigKeys.applyCipher("")),
                "Notes" + ConfigKeys.applyCipher("") + "2.1" + ConfigKeys.applyCipher(""));
        assertArrayEquals(content, Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void wifiPassListsTheSavedNetworksAndSaysWhyNot() {
        WifiPassActivity activity = Robolectric.setupActivity(WifiPassActivity.class);
        WifiPassActivity.WifiPassHolder holder = new WifiPassActivity.WifiPassHolder(activity);
        holder.onResult(null);
        assertEquals(context.getString(R.string.wifi_no_root), ShadowToast.getTextOfLatestToast());
        holder.onResult("");
        assertEquals(context.getString(R.string.wifi_none), ShadowToast.getTextOfLatestToast());

        holder.onResult("<WifiConfigStoreData>\n<NetworkList>\n<Network>\n<WifiConfiguration>\n"
                + "<string name=\"SSID\">&quot;Cafe&quot;</string>\n<null name=\"PreSharedKey\" />\n"
                + "</WifiConfiguration>\n</Network>\n<Network>\n<WifiConfiguration>\n"
                + "<string name=\"SSID\">&quot;Home &amp; Co&quot;</string>\n<null name=\"BSSID\" />\n"
                + "<string name=\"PreSharedKey\">&quot;s3cret&lt;&gt;&quot;</string>\n</WifiConfiguration>\n"
                + "</Network>\n</NetworkList>\n</WifiConfigStoreData>\n"
                + "network={\n\tssid=\"Office\"\n\tpsk=\"letmein\"\n\tkey_mgmt=WPA-PSK\n}\n");
        assertEquals(2, activity.listmap.size());
        assertEquals(2, activity.binding.rv.getAdapter().getItemCount());
        assertTrue(activity.listmap.get(0).containsValue("s3cret<>"));
        assertTrue(activity.listmap.get(1).containsValue("letmein"));

        // A tap opens the item's dialog with its values in the two fields.
        click(activity.binding.rv, 1);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextInputEditText first = dialog.findViewById(R.id.textInputEditText1);
        TextInputEditText second = dialog.findViewById(R.id.textInputEditText2);
        assertEquals(String.valueOf(activity.listmap.get(1).get(ConfigKeys.applyCipher(""))), first.getText().toString());
        assertTrue(activity.listmap.get(1).containsValue(second.getText().toString()));
    }

    @Test
    public void debugShowsTheCrashTraceCopiesItAndDemoGoesBack() {
        Intent intent = new Intent(context, DebugActivity.class).putExtra(ConfigKeys.applyCipher(""), "java.lang.Error: boom");
        DebugActivity debug = Robolectric.buildActivity(DebugActivity.class, intent).setup().get();
        assertEquals("java.lang.Error: boom", debug.binding.textView.getText().toString());
        debug.binding.fab.performClick();
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("java.lang.Error: boom", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        DeviceSensorScreensTest.navigate(debug.binding.toolBar);
        assertTrue(debug.isFinishing());

        DemoActivity demo = Robolectric.setupActivity(DemoActivity.class);
        DeviceSensorScreensTest.navigate(demo.binding.toolBar);
        assertTrue(demo.isFinishing());
    }
}
