/*
 * Serves as the thread-level uncaught exception handler and as the reporter for exceptions the app
 * catches itself. Each report is assembled in memory under the class lock, written as a
 * .stacktrace file under ReportInfo.filesPath with device and build lines first, and handed to
 * CrashReporter for upload. A caught exception is remembered until the next report, which embeds
 * it and deletes its standalone file. For a propagated crash, an activity-bound instance first
 * cleans the activity's views on the UI thread. It then sends out-of-memory and bad-install
 * failures to dedicated screens and passes everything else to the previous handler.
 */
package crypto;

import android.app.Activity;
import android.view.InflateException;

import dk.lantevik.trace.BadInstallException;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashSet;

/**
 * Class for handling all otherwise uncaught exceptions:
 * <ul>
 * <li>If OutOfMemoryError, start OutOfMemory activity</li>
 * <li>If a BadInstallException or an InflateException is thrown, start the reinstall activity</li>
 * </ul>
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

	/**
	 * Pre-sized buffer whose reference is set to null during crash handling and reporting, to
	 * release its memory.
	 */
	private static StringBuffer log = new StringBuffer(30000);

	/**
	 * The handler that was installed before this one. Crashes that are not diverted to the
	 * out-of-memory or reinstall screens end up here.
	 */
	private final Thread.UncaughtExceptionHandler defaultHandler;

	final Activity activity;
	final DialogRunnable dialogRunner;
	/**
	 * True only for the activity constructor. Out-of-memory and reinstall handling both depend on
	 * it, because they need an activity to launch their screen from.
	 */
	private final boolean activityBound;

	static {
		CrashHandler.log.append("0");
	}

	public CrashHandler(final Thread.UncaughtExceptionHandler exceptionHandler, final Activity activity,
			final Thread uiThread) {
		defaultHandler = exceptionHandler;
		this.activity = activity;

		// Stored statically so the static buildReport can record the activity's isFinishing state
		// in every report, including caught ones.
		CrashHandler.sActivity = activity;

		activityBound = true;
		dialogRunner = new DialogRunnable(this);

		CrashHandler.mainThreadId = uiThread.getId();
	}

	/**
	 * Without an activity there is no view cleanup and no out-of-memory or reinstall screen. Every
	 * propagated crash is reported and then passed to the default handler.
	 */
	public CrashHandler(final Thread.UncaughtExceptionHandler exceptionHandler, final Thread uiThread) {
		defaultHandler = exceptionHandler;
		activity = null;
		activityBound = false;
		dialogRunner = null;

		CrashHandler.mainThreadId = uiThread.getId();
	}

	final Thread.UncaughtExceptionHandler getDefaultHandler() {
		return defaultHandler;
	}

	final Activity getActivity() {
		return activity;
	}

	/**
	 * Static, so it holds the UI thread id from whichever constructor ran last.
	 */
	private static long mainThreadId;

	@Override
	public void uncaughtException(final Thread thread, final Throwable e) {
		// Any Throwable escaping the handling below kills the process with exit code 10, so a
		// failure inside crash handling cannot loop back into this handler.
		try {
			doUncaughtException(thread, e);
		} catch (final Throwable e2) {
			// something went seriously wrong, exit process with error.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(10);
		}
	}

	private void doUncaughtException(final Thread thread, final Throwable e) {
		try {
			boolean uncaught = true;
			String note = "";
			// Exceptions from threads named AdWorker are reported but not propagated, except in
			// debug builds, where they count as uncaught. Either way the note is added to the
			// report.
			if (thread.getName().startsWith("AdWorker")) {
				uncaught = (AppInfo.current != null) && AppInfo.current.debugBuild;
				note = "******** AdWorker thread thrown an exception, do not propagate out of thread and try to continue ********";
			}
			if (uncaught) {
				log = null;
				// Posts the view cleanup to the UI thread, then blocks this thread until it
				// signals done. The wait lasts at most 5000 ms, after which the cleanup is tried
				// once more on the crashing thread.
				if (dialogRunner != null) {
					activity.runOnUiThread(dialogRunner);
					dialogRunner.awaitThenRun();
				}
			}

			// Called twice before logging and report building, which both allocate.
			System.gc(); // Try to recover memory
			System.gc(); // Try to recover memory
			try {
				Logger.error("ExampleStudio", "Crashed due to exception ", e);
			} catch (final Throwable ignored) {

			}

			final boolean outOfMemory = activityBound && isOutOfMemory(e);

			// Checks the whole cause chain, so a BadInstallException wrapped in another exception
			// still leads to the reinstall screen.
			final boolean reinstall = activityBound && (isBadInstall(e) || isInflateError(e));
			try {
				// The report is written even for AdWorker exceptions that are not propagated. The
				// flag records whether an out-of-memory or reinstall screen is about to be shown.
				buildReport(e, false, outOfMemory || reinstall, thread.getName(), note);
			} catch (final Exception e1) {
				Logger.error("ExampleStudio", "Exception during exceptionHandling: ", e1);
				// A failure while building the report is passed to the previous handler as the
				// exception of record.
				defaultHandler.uncaughtException(thread, e1);
			}

			if (uncaught) {

				// Out-of-memory takes precedence over reinstall. Either screen ends the process
				// itself, so the previous handler is not called for these cases.
				if (outOfMemory) {
					log = null; // Free a bit of memory
					activity.runOnUiThread(new OutOfMemoryRunnable(activity));
				} else if (reinstall) {
					activity.runOnUiThread(new ReinstallRunnable(activity));
				} else {
					defaultHandler.uncaughtException(thread, e);
				}
			}
		} catch (final Throwable e2) {
			// If handling fails, the previous handler receives the original exception first and
			// then the secondary one.
			defaultHandler.uncaughtException(thread, e);
			defaultHandler.uncaughtException(thread, e2);
		}
	}

	private boolean isBadInstall(final Throwable e) {
		return (e instanceof BadInstallException) || ((e.getCause() != null) && isBadInstall(e.getCause()));
	}

	/**
	 * An InflateException whose cause chain holds an OutOfMemoryError does not count. For example,
	 * an InflateException wrapping an OutOfMemoryError gives false here but true from
	 * isOutOfMemory, so the out-of-memory screen wins.
	 */
	private boolean isInflateError(final Throwable e) {
		return ((e instanceof InflateException) && !isOutOfMemory(e))
				|| ((e.getCause() != null) && isInflateError(e.getCause()));
	}

	private boolean isOutOfMemory(final Throwable e) {
		return (e instanceof OutOfMemoryError) || ((e.getCause() != null) && isOutOfMemory(e.getCause()));
	}

	/**
	 * Static, so it holds stack-trace hashes of every exception reported this process. It grows by
	 * one per distinct trace.
	 */
	private static HashSet reportedHashes = new HashSet();

	/**
	 * Before CrashReporter is initialized, debug builds and test devices rethrow. Runtime
	 * exceptions and errors are rethrown as they are; checked exceptions are wrapped in
	 * RuntimeException. Other builds drop the exception silently.
	 */
	public static void reportException(final Throwable e) {
		final AppInfo appInfo = AppInfo.current;
		if (!CrashReporter.isInitialized()) {
			if ((appInfo != null) && (appInfo.debugBuild || appInfo.testDevice)) {
				Throwables.propagateIfInstanceOf(e, RuntimeException.class);
				Throwables.propagateIfInstanceOf(e, Error.class);
				throw new RuntimeException(e);
			}
			// else, just ignore.
			return;
		}

		Logger2.logException(e);

		boolean doReport = true;
		Throwable current = e;
		int idHash = 0;
		// Sums each frame's string hash and multiplies by 3 after each cause level, so equal
		// frames at different depths hash differently. For example, frames hashing to 5 and 7 give
		// (5+7)*3=36; a cause whose frames sum to 2 then gives (36+2)*3=114. Overflow wraps
		// silently.
		do {
			final StackTraceElement[] stackTrace = current.getStackTrace();
			for (int i = 0; i < stackTrace.length; i++) {
				idHash += stackTrace[i].toString().hashCode();
			}
			current = current.getCause();
			idHash *= 3;
		} while (current != null);

		// Report only the same exception once per session
		if (reportedHashes.contains(idHash)) {
			doReport = false;
		} else {
			reportedHashes.add(idHash);
		}
		if (doReport) {
			log = null; // Free a bit of memory
			System.gc(); // Try to recover out of memory
			if (((appInfo != null) && appInfo.testDevice) || Logger.detailedLogging) {
				Logger.info("ExampleStudio", "reporting caught exception " + e);
			}
			// The report is remembered so the next report, caught or crash, embeds this exception
			// and deletes this file. Successive caught exceptions therefore chain into one file.
			final String filePath = buildReport(e, true, false, "", "");
			CrashHandler.setLastCrash(e, filePath);
		}
	}

	/**
	 * Both are written only through the synchronized setLastCrash or under the class lock in
	 * buildReport.
	 */
	private static Throwable lastThrowable;
	private static String lastStackFile;

	private static synchronized void setLastCrash(final Throwable e, final String stackFile) {
		lastThrowable = e;
		lastStackFile = stackFile;
	}

	private static Activity sActivity;

	/**
	 * Counts how many earlier caught exceptions have already been merged into reports. It is
	 * printed so a merged report notes that more were dropped.
	 */
	private static int caughtCount;

	/**
	 * @param dialogShown
	 *            {@code true} if an out-of-memory or bad install dialog was displayed prior to this method being
	 *            invoked.
	 * @return The path to the written stacktrace file
	 */
	private static String buildReport(final Throwable e, final boolean caught, final boolean dialogShown,
			final String threadName, final String extendedMessage) {
		final StringWriter result = new StringWriter(1024);
		final PrintWriter printWriter = new PrintWriter(result);
		// Held while reading and clearing lastThrowable, so two concurrent reports cannot both
		// embed, and delete the file of, the same caught exception.
		synchronized (CrashHandler.class) {
			if (caught) {
				if (dialogShown) {
					printWriter.append("************ Caught exception - shown OutOfMemory or BadInstall dialog: ************\n");
				} else {
					printWriter.append("************ Caught exception: ************\n");
				}
			} else {
				if (lastThrowable != null) {
					printWriter.append("!!!!!!!!!!!! Crashed - Failed with exception after an exception was caught and handled ");
					if (dialogShown) {
						printWriter.append("(shown OutOfMemory or BadInstall dialog)");
					}
					printWriter.append("\n");
				} else {
					printWriter.append("!!!!!!!!!!!! Crashed");
					printWriter.append("\n");
				}
			}
			if (!Strings.isNullOrEmpty(threadName)) {
				printWriter.append("Thread name: '");
				// Strips digits so reports from numbered threads group together, e.g. "AdWorker
				// #3" becomes "AdWorker #".
				printWriter.append(threadName.replaceAll("[0-9]+", "")); // ignore thread numbers
				printWriter.append("'\n");
			}
			printWriter.append("Certificate: ");
			printWriter.append(AppSignature.getSignatureHash(CrashReporter.appContext));
			printWriter.append("\n");
			if (!Strings.isNullOrEmpty(extendedMessage)) {
				printWriter.append(extendedMessage);
				printWriter.append("\n");
			}
			if (sActivity != null) {
				try {
					printWriter.append("### Activity.isFinishing()=");
					printWriter.append(Boolean.toString(sActivity.isFinishing()));
					printWriter.append("\n");
				} catch (final Throwable e2) {
					printWriter.append("### unable to do sActivity.isFinishing(): ");
					e2.printStackTrace(printWriter);
				}
			}

			e.printStackTrace(printWriter);

			if (lastThrowable != null) {
				printWriter.append("\nCaught and attempted to handle exception");
				if (caughtCount > 0) {
					printWriter.append(" (not showing " + caughtCount + " other caught exceptions)");
				}
				printWriter.append(":\n");
				lastThrowable.printStackTrace(printWriter);

				try {
					// The earlier caught exception is now inside this report, so its own file is
					// deleted to avoid uploading it twice. Deletion failures are ignored.
					new File(lastStackFile).delete();
				} catch (final Exception ignored) {
				}

				CrashHandler.setLastCrash(null, null);
				caughtCount++;
			}
		}

		// The file name is the version code, a dash, the current millisecond time and
		// ".stacktrace", e.g. 42-1000.stacktrace for version 42.
		final String fileName = "" + ReportInfo.appVersionCode + "-" + System.currentTimeMillis() + ".stacktrace";
		final String path = ReportInfo.filesPath + File.separator + fileName;

		final File dir = new File(ReportInfo.filesPath);
		// create dir in case it hasn't been created yet
		dir.mkdir();
		try {
			// The file layout is eight lines of OS, app version, device, renderer and build type,
			// followed by the report text.
			final BufferedWriter bufferedWriter = new BufferedWriter(new FileWriter(path), 8192);
			// Write the stacktrace to disk
			bufferedWriter.write(ReportInfo.osRelease + "\n");
			bufferedWriter.write(ReportInfo.appVersionName + "\n");
			bufferedWriter.write(ReportInfo.manufacturer + "\n");
			bufferedWriter.write(ReportInfo.model + "\n");
			bufferedWriter.write(ReportInfo.product + "\n");
			bufferedWriter.write(ReportInfo.glRenderer + "\n");
			bufferedWriter.write((ReportInfo.openGlRendering ? "OpenGL" : "Canvas") + "\n");
			bufferedWriter.write(ReportInfo.versionType + "\n");
			bufferedWriter.write(result.toString());
			bufferedWriter.flush();
			bufferedWriter.close();
		} catch (final Exception e1) {
			e1.printStackTrace();
			// On a write failure the report text is logged so it is not lost entirely. Upload is
			// still attempted below.
			Logger.info("ExampleStudio", "Failed to write exception" + result.toString());
		}

		CrashReporter.uploadStacktraces(fileName);

		return path;
	}
}
