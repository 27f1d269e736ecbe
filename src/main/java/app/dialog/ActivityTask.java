package app.dialog;

import android.app.Activity;

/**
 * 启动异步线程工作
 */
public abstract class ActivityTask {

	public final Activity activity;

	public void startWorker() {
		new Thread(new androidx.constraintlayout.helper.widget.OooO00o_2(this)).start();
	}

	public ActivityTask(Activity activity) {
		this.activity = activity;
	}

	public abstract void onStart();

	public abstract void onFinish();
}
