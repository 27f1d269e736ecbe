/*
 * Runs onStart on a new background thread, then posts onFinish to the activity's UI thread once
 * onStart returns.
 */
package app.dialog;

import android.app.Activity;

/**
 * 启动异步线程工作
 */
public abstract class ActivityTask {

	public final Activity activity;

	public void startWorker() {
		new Thread(() -> {
			onStart();
			// Posted only after onStart completes normally; if onStart throws, the thread ends and
			// onFinish never runs.
			activity.runOnUiThread(this::onFinish);
		}).start();
	}

	public ActivityTask(Activity activity) {
		this.activity = activity;
	}

	public abstract void onStart();

	public abstract void onFinish();
}
