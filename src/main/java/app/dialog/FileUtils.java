/*
 * Static helpers for files on local storage; the methods share no state. Copying and URI lookup
 * catch their failures and only print the stack trace, so callers learn of trouble only from a
 * missing file or a null path. Bitmap decoding reads the image header first to choose a sample
 * size, then decodes once with it.
 */
package app.dialog;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * File helpers of the dialogs and picture screens.
 */
public final class FileUtils {

    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }

    public static boolean fileExists(String path) {
        return new File(path).exists();
    }

    public static void ensureDir(String path) {
        // mkdirs also creates any missing parent directories.
        if (!fileExists(path)) {
            new File(path).mkdirs();
        }
    }

    public static void copyFile(String sourcePath, String destPath) {
        // A null or missing source returns silently without touching the destination.
        if (sourcePath == null || !fileExists(sourcePath)) {
            return;
        }
        // Parent directories are made first so FileOutputStream can open a file in a folder that
        // does not exist yet; getParentFile is null for a bare file name.
        File parent = new File(destPath).getParentFile();
        if (parent != null) {
            parent.mkdirs();
        }
        try (FileInputStream in = new FileInputStream(sourcePath);
             FileOutputStream out = new FileOutputStream(destPath, false)) {
            byte[] buffer = new byte[8192];
            int read;
            // read returns -1 at end of stream, so the loop copies 8 KB chunks until then.
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /** File path of a picked file: the path of a file URI, the data column of a content URI, else null. */
    public static String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file: URI carries the path directly; every other URI is queried as a content URI for
        // its data column.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        String[] projection = {MediaStore.MediaColumns.DATA};
        // Try-with-resources closes the cursor; a null cursor or an empty result falls through to
        // return null.
        try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns.DATA));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /** Decodes the image at path, sampled down by a power of two to about the requested size. */
    public static Bitmap decodeSampledBitmap(String path, int reqWidth, int reqHeight) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The first pass fills only outWidth and outHeight, without allocating pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // The sample size doubles while one more halving still meets both requested sizes.
        // Example: a 4000x3000 image with a 1000x1000 request goes to 2, since 1500 and 2000 are
        // both at least 1000. It stops there because 3000/4 = 750 is below 1000, so the result is
        // decoded at 2000x1500.
        while (options.outHeight / (sampleSize * 2) >= reqHeight && options.outWidth / (sampleSize * 2) >= reqWidth) {
            sampleSize *= 2;
        }
        options.inSampleSize = sampleSize;
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(path, options);
    }
}
