/*
 * Run on the UI thread by the crash handler for out-of-memory crashes. It starts the out-of-memory
 * screen in a new task, finishes the crashed activity and ends this process with exit code 10.
 */
package crypto;

import android.app.Activity;
import android.content.Intent;

import dk.lantevik.trace.OutOfMemoryActivity;

final class OutOfMemoryRunnable implements Runnable {
	final Activity activity;

	OutOfMemoryRunnable(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final Intent intent = new Intent(activity.getApplicationContext(),
				OutOfMemoryActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		activity.startActivity(intent);
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}
}
