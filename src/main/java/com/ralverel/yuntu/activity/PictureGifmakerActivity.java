/*
 * Collects picked pictures in a grid and encodes them into a looping animated GIF file. The picked
 * paths arrive in onActivityResult and go through LoadCallback into listmap, which backs the
 * grid's adapter. onMakeClick needs at least two entries. It builds the GIF with encodeGif on a
 * new thread, writes it to storage, starts a media scan and reports the path on the UI thread.
 * encodeGif writes every byte of the format itself: header, fixed colour table, loop extension,
 * then one uncompressed LZW image per picture.
 */
package com.ralverel.yuntu.activity;

import android.content.Intent;
import android.widget.Toast;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import app.click.ViewClickListener;
import app.click.ConfigKeys;
import app.dialog.DialogUtils;
import app.dialog.FileUtils;
import app.toollisteners.ExtraClickListener;
import app.toollisteners.MainClickListener;
import app.toollisteners.MediaScanListener;
import app.toast.ToastMaker;

import com.ralverel.yuntu.adapter.PictureAdapter;
import com.ralverel.yuntu.base.BaseActivity;
import com.ralverel.yuntu.databinding.ActivityPictureGifmakerBinding;

import player.media.DispatchingListener;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

// GIF maker: pick pictures (a tap on one opens it in PhotoViewActivity), then make them into an animated GIF and save it.
public class PictureGifmakerActivity extends BaseActivity<ActivityPictureGifmakerBinding> {
    /**
     * Built once, configured in initActivity and reused for every pick.
     */
    public final Intent image = new Intent(ConfigKeys.applyCipher(""));
    /**
     * Holds one map per picked picture. Picks accumulate across calls and nothing here removes
     * them.
     */
    public ArrayList<HashMap<String, Object>> listmap = new ArrayList<>();

    // Puts the picked pictures into the list; its DispatchingListener (type 4) opens a tapped one.
    public static class LoadCallback {
        public final PictureGifmakerActivity hostActivity;

        public LoadCallback(PictureGifmakerActivity activity) {
            this.hostActivity = activity;
        }

        /**
         * Appends to the existing list, then gives the grid a new adapter over the whole list
         * every time.
         */
        public void load(ArrayList<String> paths) {
            for (String path : paths) {
                HashMap<String, Object> map = new HashMap<>();
                map.put(ConfigKeys.applyCipher(""), path);
                hostActivity.listmap.add(map);
            }
            // A tap on a grid item goes through DispatchingListener, built on this callback.
            hostActivity.binding.rv.setAdapter(new PictureAdapter(hostActivity.listmap, new DispatchingListener(this)::onItemClick));
        }
    }

    @Override
    public void initActivity(Bundle savedInstanceState) {
        binding.toolBar.setTitle(ConfigKeys.applyCipher(""));
        setSupportActionBar(binding.toolBar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        binding.toolBar.setNavigationOnClickListener(new ViewClickListener(this));
        image.setType(ConfigKeys.applyCipher(""));
        image.putExtra(ConfigKeys.applyCipher(""), true);
        // The grid has 3 columns.
        binding.rv.setLayoutManager(new GridLayoutManager(this, 3));
        binding.button1.setOnClickListener(new MainClickListener(this));
        binding.button2.setOnClickListener(new ExtraClickListener(this));
    }

    public static void onBackClick(PictureGifmakerActivity activity, View view) {
        activity.onBackPressed();
    }

    public static void onPickClick(PictureGifmakerActivity activity, View view) {
        // Request code 101 is the value onActivityResult matches.
        activity.startActivityForResult(activity.image, 101);
    }

    public static void onMakeClick(PictureGifmakerActivity activity, View view) {
        // An animation needs at least two pictures. With fewer, an error toast appears.
        if (activity.listmap.size() < 2) {
            ToastMaker.showError(activity, ConfigKeys.applyCipher(""), Toast.LENGTH_SHORT, true).show();
            return;
        }
        ArrayList<String> paths = new ArrayList<>();
        for (HashMap<String, Object> map : activity.listmap) {
            paths.add(String.valueOf(map.get(ConfigKeys.applyCipher(""))));
        }
        DialogUtils.showLoadingDialog(activity);
        // Decoding, encoding and writing run off the UI thread.
        new Thread(() -> {
            String path = null;
            try {
                File dir = new File(FileUtils.getExternalStoragePath().concat(ConfigKeys.applyCipher("")));
                // The folder is created only when it does not exist yet.
                if (!FileUtils.fileExists(dir.getPath())) {
                    FileUtils.ensureDir(dir.getPath());
                }
                File file = new File(dir, ConfigKeys.applyCipher("")
                        + new SimpleDateFormat(ConfigKeys.applyCipher("")).format(new Date()) + ConfigKeys.applyCipher(""));
                try (FileOutputStream out = new FileOutputStream(file)) {
                    // A delay of 50 hundredths means each frame shows for half a second.
                    out.write(encodeGif(paths, 50));
                }
                path = file.getAbsolutePath();
                MediaScannerConnection.scanFile(activity, new String[]{path}, null, new MediaScanListener(activity));
            } catch (IOException e) {
                // On an IOException the dialog closes here and path stays null, and that null is
                // passed on to showSavedPath.
                e.printStackTrace();
                DialogUtils.loadingDialog.dismiss();
            }
            // An effectively final copy of path, needed for the lambda.
            String saved = path;
            activity.runOnUiThread(() -> PictureToolActivity.showSavedPath(activity, saved));
        }).start();
    }

    // An animated GIF of the pictures, each scaled to the first one's size and shown delay hundredths of a second,
    // in a fixed 6x7x6 colour table, written as 9-bit LZW codes with a clear code every 250 pixels.
    public static byte[] encodeGif(ArrayList<String> paths, int delay) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The first picture, decoded with a 480×480 sample bound, fixes the canvas size. Every
        // later frame is scaled to match it.
        Bitmap first = FileUtils.decodeSampledBitmap(paths.get(0), 480, 480);
        int width = first.getWidth();
        int height = first.getHeight();
        // The GIF89a signature.
        out.write('G'); out.write('I'); out.write('F'); out.write('8'); out.write('9'); out.write('a');
        // Canvas width and height as little-endian 16-bit values.
        writeShort(out, width);
        writeShort(out, height);
        // 0xF7 sets the global colour table flag, colour resolution 7 and table size 7, which
        // means 2^(7+1) = 256 entries. Background index 0 and aspect ratio 0 follow.
        out.write(0xF7);
        out.write(0);
        out.write(0);
        for (int i = 0; i < 256; i++) {
            // Index i stands for r*42 + g*6 + b, with r 0–5 scaled by 51, g 0–6 scaled by 255/6
            // and b 0–5 scaled by 51. The 4 unused entries 252–255 are black.
            out.write(i < 252 ? i / 42 * 51 : 0);
            out.write(i < 252 ? i / 6 % 7 * 255 / 6 : 0);
            out.write(i < 252 ? i % 6 * 51 : 0);
        }
        // NETSCAPE2.0 application extension. Its loop count, the two bytes before the final 0, is
        // 0, which means loop forever.
        byte[] loop = {0x21, (byte) 0xFF, 11, 'N', 'E', 'T', 'S', 'C', 'A', 'P', 'E', '2', '.', '0', 3, 1, 0, 0, 0};
        out.write(loop, 0, loop.length);
        for (String path : paths) {
            // Scaling to the first picture's size keeps every frame exactly the canvas size.
            Bitmap frame = Bitmap.createScaledBitmap(FileUtils.decodeSampledBitmap(path, 480, 480), width, height, true);
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            // Graphic control extension with packed byte 0, the delay in little-endian order,
            // transparent index 0 and the block terminator, followed by the 0x2C image separator.
            byte[] control = {0x21, (byte) 0xF9, 4, 0, (byte) delay, (byte) (delay >> 8), 0, 0, 0x2C};
            out.write(control, 0, control.length);
            // Each frame sits at (0,0) and covers the whole canvas. Byte 0 means no local colour
            // table, and 8 is the LZW minimum code size, giving clear code 256, end code 257 and a
            // starting width of 9 bits.
            writeShort(out, 0);
            writeShort(out, 0);
            writeShort(out, width);
            writeShort(out, height);
            out.write(0);
            out.write(8);
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            // Room for one code per pixel, one clear code per started run of 250 pixels and the
            // end code. The +3 gives slack.
            int[] codes = new int[pixels.length + pixels.length / 250 + 3];
            int n = 0;
            for (int i = 0; i < pixels.length; i++) {
                // A clear before every 250 pixels keeps the decoder's table under 512 entries (at
                // most 258 + 249 = 507), so every code stays 9 bits wide. Each pixel is sent as
                // its literal index.
                if (i % 250 == 0) {
                    codes[n++] = 256;
                }
                int p = pixels[i];
                // Each channel is scaled down to its level. Pixel (255, 128, 0) gives r=5, g=3,
                // b=0, so index 5*42 + 3*6 = 228, and entry 228 holds (255, 127, 0).
                codes[n++] = Color.red(p) * 6 / 256 * 42 + Color.green(p) * 7 / 256 * 6 + Color.blue(p) * 6 / 256;
            }
            codes[n++] = 257;
            int bits = 0;
            int count = 0;
            for (int i = 0; i < n; i++) {
                // Codes are packed least-significant bit first. count is at most 7 before adding
                // 9, so bits never needs more than 16 bits.
                bits |= codes[i] << count;
                count += 9;
                while (count >= 8) {
                    data.write(bits & 0xFF);
                    bits >>>= 8;
                    count -= 8;
                }
            }
            // The remaining bits of the last code go out in a final byte padded with zeros.
            if (count > 0) {
                data.write(bits & 0xFF);
            }
            byte[] bytes = data.toByteArray();
            // The data goes out in sub-blocks of at most 255 bytes, each preceded by its length,
            // and a 0 length ends the image.
            for (int i = 0; i < bytes.length; i += 255) {
                int length = Math.min(255, bytes.length - i);
                out.write(length);
                out.write(bytes, i, length);
            }
            out.write(0);
        }
        // 0x3B is the GIF trailer that ends the file.
        out.write(0x3B);
        return out.toByteArray();
    }

    private static void writeShort(ByteArrayOutputStream out, int value) {
        // Low byte first: 480 is written as 0xE0, 0x01.
        out.write(value & 0xFF);
        out.write((value >> 8) & 0xFF);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only a successful result of the pick started with code 101 and carrying an intent is
        // handled.
        if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
            ArrayList<String> paths = new ArrayList<>();
            // Several picked items arrive in ClipData, and a single item in getData.
            if (intent.getClipData() != null) {
                for (int index = 0; index < intent.getClipData().getItemCount(); index++) {
                    paths.add(FileUtils.getPathFromUri(getApplicationContext(), intent.getClipData().getItemAt(index).getUri()));
                }
            } else {
                paths.add(FileUtils.getPathFromUri(getApplicationContext(), intent.getData()));
            }
            // The new paths are appended to the pictures already picked.
            new LoadCallback(this).load(paths);
        }
    }
}
