/*
 * Holds one PictureSketchActivity and, when run, calls its saveBitmapInternal; the thread it runs
 * on is whatever the caller hands it to.
 */
package app.task;

import com.ralverel.yuntu.activity.PictureSketchActivity;

// Saves the sketch shown by PictureSketchActivity off the UI thread.
public final class SaveSketchTask implements Runnable {
    public final PictureSketchActivity activity;

    public SaveSketchTask(PictureSketchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.saveBitmapInternal();
    }
}
