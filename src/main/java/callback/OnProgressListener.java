/*
 * Single-method callback that receives one ByteProgress for each update.
 */
package callback;

import core.ByteProgress;

/**
 * Receives the progress of a download on the main thread.
 */
public interface OnProgressListener {
    void onProgress(ByteProgress progress);
}
