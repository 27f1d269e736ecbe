/*
 * Holds the camera settings that CameraPreview works out once and reuses: preview format, screen
 * size and chosen preview size.
 */
package app.camera;

import android.content.Context;
import android.graphics.Point;

import java.util.regex.Pattern;

import app.click.ConfigKeys;

public final class CameraConfig {

    /**
     * Splits the camera's list-valued parameter strings into their entries.
     */
    public static final Pattern SPLIT_PATTERN = Pattern.compile(ConfigKeys.applyCipher("Xw=="));
    public final Context context;
    public int previewFormat;
    public String previewFormatName;
    public Point previewResolution;
    public Point screenResolution;

    public CameraConfig(Context context){
        this.context = context;
    }

}
