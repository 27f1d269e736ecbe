/*
 * Opens the device camera onto a SurfaceHolder, picks a preview size and tuning values from the
 * camera's own parameter strings, and starts and stops the preview. start chooses the size only on
 * the first successful open per instance and stores it in the shared CameraConfig. On every open
 * it then applies the size and tuning values before calling ReflectionHelper.setTorch and
 * startPreview. stop ends the preview, resets the handler fields of the preview callback and focus
 * manager, and releases the camera, so start must be called again to resume.
 */
package app.camera;

import android.content.Context;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.SurfaceHolder;
import android.view.WindowManager;

import java.io.IOException;

import app.click.ConfigKeys;

public final class CameraPreview {

    /**
     * Parsed SDK level, or 10000 when Build.VERSION.SDK is not a plain integer; it is only
     * compared against 3 in start.
     */
    public static final int SDK_VERSION;
    public static CameraPreview instance;

    public Camera camera;
    public boolean configured;
    public final FocusManager focusManager;
    public final CameraConfig config;
    public final PreviewCallback previewCallback;
    /**
     * True when the SDK level is above 3; stop clears the camera's preview callback only when this
     * is false.
     */
    public final boolean previewCallbackSupported;
    public boolean previewing;

    static {
        int i = 10000;
        try {
            i = Integer.parseInt(Build.VERSION.SDK);
        } catch (NumberFormatException unused) {
        }
        SDK_VERSION = i;
    }

    public CameraPreview(Context context) {
        CameraConfig cameraConfig = new CameraConfig(context);
        this.config = cameraConfig;
        this.previewCallbackSupported = Integer.parseInt(Build.VERSION.SDK) > 3;
        this.previewCallback = new PreviewCallback(cameraConfig, this.previewCallbackSupported);
        this.focusManager = new FocusManager();
    }

    /**
     * Does nothing when a camera is already held, so repeated calls don't reopen it; throws
     * IOException when no camera opens or the display can't be attached.
     */
    public void start(SurfaceHolder surfaceHolder) throws IOException {
        if (this.camera == null) {
            Camera open = Camera.open();
            this.camera = open;
            if (open != null) {
                try {
                    open.setPreviewDisplay(surfaceHolder);
                } catch (IOException e) {
                    // Releasing before rethrowing keeps a failed attach from holding the camera,
                    // and leaves this.camera null so a later start opens it again.
                    open.release();
                    this.camera = null;
                    throw e;
                }
                // Runs once per instance; later starts, even after stop, reuse the stored
                // previewResolution.
                if (!this.configured) {
                    this.configured = true;
                    // Read the preview format, the screen size and the closest supported preview size
                    CameraConfig cameraConfig = this.config;
                    Camera.Parameters parameters = this.camera.getParameters();
                    cameraConfig.previewFormat = parameters.getPreviewFormat();
                    cameraConfig.previewFormatName = parameters.get(ConfigKeys.applyCipher(""));
                    Log.d("", ConfigKeys.applyCipher("") + cameraConfig.previewFormat + "/" + cameraConfig.previewFormatName);
                    Display display = ((WindowManager) cameraConfig.context.getSystemService(ConfigKeys.applyCipher(""))).getDefaultDisplay();
                    DisplayMetrics metrics = new DisplayMetrics();
                    display.getMetrics(metrics);
                    cameraConfig.screenResolution = new Point(metrics.widthPixels, metrics.heightPixels);
                    // Screen size with the longer side as x
                    Point screenForCamera = new Point();
                    Point screen = cameraConfig.screenResolution;
                    screenForCamera.x = screen.x;
                    screenForCamera.y = screen.y;
                    // Camera sizes are matched in landscape, so a portrait 1080x1920 screen
                    // becomes 1920x1080 here.
                    if (screen.x < screen.y) {
                        screenForCamera.x = screen.y;
                        screenForCamera.y = screen.x;
                    }
                    Log.d("", ConfigKeys.applyCipher("") + cameraConfig.screenResolution);
                    // Falls back to a second parameter when the first size list is absent.
                    String sizes = parameters.get(ConfigKeys.applyCipher(""));
                    if (sizes == null) {
                        sizes = parameters.get(ConfigKeys.applyCipher(""));
                    }
                    Point bestSize = null;
                    if (sizes != null) {
                        Log.d("", ConfigKeys.applyCipher("") + sizes);
                        int minDiff = Integer.MAX_VALUE;
                        int bestWidth = 0;
                        int bestHeight = 0;
                        // Each entry of the form WIDTHxHEIGHT is scored by the summed width and
                        // height distance from the screen. For a 1920x1080 screen, 1280x720 scores
                        // 1000 and 1920x1088 scores 8, so 1920x1088 wins. An exact match ends the
                        // search, ties keep the earlier entry, and malformed entries are logged
                        // and skipped.
                        for (String size : CameraConfig.SPLIT_PATTERN.split(sizes)) {
                            String trimmed = size.trim();
                            int index = trimmed.indexOf('x');
                            if (index < 0) {
                                Log.w("", ConfigKeys.applyCipher("") + trimmed);
                                continue;
                            }
                            int width;
                            int height;
                            try {
                                width = Integer.parseInt(trimmed.substring(0, index));
                                height = Integer.parseInt(trimmed.substring(index + 1));
                            } catch (NumberFormatException e) {
                                Log.w("", ConfigKeys.applyCipher("") + trimmed);
                                continue;
                            }
                            int diff = Math.abs(width - screenForCamera.x) + Math.abs(height - screenForCamera.y);
                            if (diff == 0) {
                                bestHeight = height;
                                bestWidth = width;
                                break;
                            }
                            if (diff < minDiff) {
                                minDiff = diff;
                                bestHeight = height;
                                bestWidth = width;
                            }
                        }
                        // A zero or negative size is not kept, so the screen-based fallback below
                        // is used instead.
                        if (bestWidth > 0 && bestHeight > 0) {
                            bestSize = new Point(bestWidth, bestHeight);
                        }
                    }
                    // Without a match, use the screen size rounded down to a multiple of 8
                    cameraConfig.previewResolution = bestSize == null
                            ? new Point(screenForCamera.x >> 3 << 3, screenForCamera.y >> 3 << 3) : bestSize;
                    Log.d("", ConfigKeys.applyCipher("") + cameraConfig.screenResolution);
                }
                // Applied on every start because each newly opened camera begins with its own
                // parameters.
                CameraConfig cameraConfig = this.config;
                Camera.Parameters parameters = this.camera.getParameters();
                Log.d("", ConfigKeys.applyCipher("") + cameraConfig.previewResolution);
                Point previewSize = cameraConfig.previewResolution;
                parameters.setPreviewSize(previewSize.x, previewSize.y);
                String key;
                int value;
                // Chooses between two parameter keys and values depending on the device model text
                // and an SDK level of exactly 3.
                if (Build.MODEL.contains(ConfigKeys.applyCipher("")) && SDK_VERSION == 3) {
                    key = ConfigKeys.applyCipher("");
                    value = 1;
                } else {
                    key = ConfigKeys.applyCipher("");
                    value = 2;
                }
                parameters.set(key, value);
                parameters.set(ConfigKeys.applyCipher(""), ConfigKeys.applyCipher(""));
                String supported = parameters.get(ConfigKeys.applyCipher(""));
                // A missing flag counts as supported; only a value that parses to false skips the
                // tuning block.
                if (supported == null || Boolean.parseBoolean(supported)) {
                    // Values below are kept in tenths
                    int desired = 27;
                    // The starting target of 27 is lowered to the decimal maximum times ten, so a
                    // maximum of 2.0 gives 20; an unparsable maximum is logged and ignored.
                    String maxValue = parameters.get(ConfigKeys.applyCipher(""));
                    if (maxValue != null) {
                        try {
                            int tenMax = (int) (Double.parseDouble(maxValue) * 10.0);
                            if (27 > tenMax) {
                                desired = tenMax;
                            }
                        } catch (NumberFormatException e) {
                            Log.w("", ConfigKeys.applyCipher("") + maxValue);
                        }
                    }
                    String intMax = parameters.get(ConfigKeys.applyCipher(""));
                    if (intMax != null) {
                        try {
                            // This integer maximum is compared without scaling, so it also acts as
                            // a limit in tenths.
                            int parsed = Integer.parseInt(intMax);
                            if (desired > parsed) {
                                desired = parsed;
                            }
                        } catch (NumberFormatException e) {
                            Log.w("", ConfigKeys.applyCipher("") + intMax);
                        }
                    }
                    String valueList = parameters.get(ConfigKeys.applyCipher(""));
                    if (valueList != null) {
                        // Take the listed value closest to the desired one; keep it unchanged if an entry doesn't parse
                        int best = 0;
                        boolean parsedAll = true;
                        for (String item : CameraConfig.SPLIT_PATTERN.split(valueList)) {
                            double parsed;
                            try {
                                parsed = Double.parseDouble(item.trim());
                            } catch (NumberFormatException e) {
                                parsedAll = false;
                                break;
                            }
                            int tenths = (int) (parsed * 10.0);
                            // best starts at 0, so an entry replaces it only when it is closer to
                            // the target than 0 is. With a target of 27 and a list of 1.0, 2.5,
                            // 3.0, the tenths 10, 25 and 30 give 25.
                            if (Math.abs(desired - tenths) < Math.abs(desired - best)) {
                                best = tenths;
                            }
                        }
                        if (parsedAll) {
                            desired = best;
                        }
                    }
                    String step = parameters.get(ConfigKeys.applyCipher(""));
                    if (step != null) {
                        try {
                            // Rounds down to a multiple of the step in tenths: a target of 25 with
                            // step 0.2 gives 24, while a step of 0.1 or less leaves it unchanged.
                            int tenStep = (int) (Double.parseDouble(step.trim()) * 10.0);
                            if (tenStep > 1) {
                                desired -= desired % tenStep;
                            }
                        } catch (NumberFormatException e) {
                        }
                    }
                    // The decimal form is written back only when a decimal key was present, so 24
                    // becomes 2.4; the integer key receives the tenths value as it is.
                    if (maxValue != null || valueList != null) {
                        parameters.set(ConfigKeys.applyCipher(""), String.valueOf(desired / 10.0));
                    }
                    if (intMax != null) {
                        parameters.set(ConfigKeys.applyCipher(""), desired);
                    }
                }
                // Commits every change above in one call; nothing set on the parameters reaches
                // the camera before this.
                this.camera.setParameters(parameters);
                ReflectionHelper.setTorch(true);
                Camera camera = this.camera;
                // Keeps startPreview from being called twice while already previewing.
                if (camera != null && !this.previewing) {
                    camera.startPreview();
                    this.previewing = true;
                    return;
                }
                return;
            }
            throw new IOException();
        }
    }

    /**
     * Can be called with no camera open. Preview teardown runs only while previewing, but a held
     * camera is released either way, which lets start open it again.
     */
    public void stop() {
        Camera camera = this.camera;
        if (camera != null && this.previewing) {
            if (!this.previewCallbackSupported) {
                camera.setPreviewCallback(null);
            }
            this.camera.stopPreview();
            // Resets the handler and message fields of the preview callback and focus manager to
            // null and 0; start does not set them again.
            this.previewCallback.handler = null;
            this.previewCallback.message = 0;
            this.focusManager.handler = null;
            this.focusManager.message = 0;
            this.previewing = false;
        }
        if (camera != null) {
            camera.release();
            this.camera = null;
        }
    }
}
