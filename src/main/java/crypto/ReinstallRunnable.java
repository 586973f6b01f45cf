/*
 * Run on the UI thread by the crash handler for bad-install or inflate failures. It opens the
 * reinstall screen in a new task with the boolean extra "FC" set, then finishes the activity and
 * kills this process with exit code 10.
 */
package crypto;

import android.app.Activity;
import android.content.Intent;

import dk.lantevik.trace.ReinstallActivity;

final class ReinstallRunnable implements Runnable {
	final Activity activity;

	ReinstallRunnable(final Activity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		final Intent intent = new Intent(activity.getApplicationContext(), ReinstallActivity.class);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		intent.putExtra("FC", true);
		activity.startActivity(intent);
		activity.finish();
		android.os.Process.killProcess(android.os.Process.myPid());
		System.exit(10);
	}
}
