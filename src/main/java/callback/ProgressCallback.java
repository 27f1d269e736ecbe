package callback;

import core.ByteProgress;

/**
 * Receives the progress of a download on the main thread.
 */
public interface ProgressCallback {
    void onProgress(ByteProgress progress);
}
