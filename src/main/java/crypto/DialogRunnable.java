package crypto;

import android.view.View;
import android.view.ViewGroup;

final class DialogRunnable implements Runnable {

	boolean done;

	final CrashHandler crashHandler;

	DialogRunnable(final CrashHandler handler) {
		crashHandler = handler;
		done = false;
	}

	/**
	 * Cleans up the content views of the crash handler's activity, then signals the thread waiting in
	 * {@link #awaitThenRun()}.
	 */
	@Override
	public final void run() {
		if (!done) {
			try {
				final View view = crashHandler.activity.getWindow().getDecorView()
						.findViewById(android.R.id.content);
				if (view instanceof ViewGroup) {
					ViewUtils.cleanUpViews((ViewGroup) view);
				}
			} catch (final Throwable t) {
				try {
					if (Logger.loggingEnabled) {
						t.printStackTrace();
					}
				} catch (final Throwable ignored) {
					// Ignore
				}
			}
		}

		synchronized (this) {
			done = true;
			this.notify();
		}
	}

	public final void awaitThenRun() {
		final boolean finished;
		synchronized (this) {
			if (!done) { // Allow for other thread to complete first
				try {
					this.wait(5000);
				} catch (final InterruptedException e) {
					// Ignore
				}
			}
			finished = done;
		}
		if (!finished) {
			// Just try once more to see if it works now
			try {
				crashHandler.dialogRunner.run();
			} catch (final Throwable t) {
				// Ignore
			}
		}
	}
}
