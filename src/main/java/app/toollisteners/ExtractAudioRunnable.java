/*
 * Defers a call with a stored path to ExtractAudioActivity until the runnable is run: action 0
 * invokes onExtracted, while any other value invokes onExtractFailed, so an unexpected code takes
 * the failure branch.
 */
package app.toollisteners;

import com.ralverel.yuntu.activity.ExtractAudioActivity;

public final class ExtractAudioRunnable implements Runnable {
    public final int action;

    public final ExtractAudioActivity activity;
    public final String path;

    public ExtractAudioRunnable(ExtractAudioActivity activity, String path, int i) {
        this.action = i;
		this.activity = activity;
        this.path = path;
    }

    @Override
    public final void run() {
		switch (action) {
			case 0:
				ExtractAudioActivity.onExtracted(activity, path);
				break;
			default:
				ExtractAudioActivity.onExtractFailed(activity, path);
		}
	}
}
