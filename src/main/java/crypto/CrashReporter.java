package crypto;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import dk.bridarel.airattack.R;
import dk.lantevik.trace.ExceptionHandlerService;

import java.io.File;

/**
 * <p>The main CrashReporter class.</p>
 * <p/>
 * <p>Call {@link #install(android.app.Activity)} to register a new exception handler
 * that catches all unhandled exceptions.
 */
public final class CrashReporter {

    static Context appContext;
    private static boolean initialized = false;

    /**
     * <p>Installs an uncaught exception handler and starts uploading any stacktraces
     * that were stored by earlier crashes.</p>
     *
     * @param activity the activity the handler is registered for.
     * @return true if stored stacktraces were found and their upload was started.
     */
    public static boolean install(Activity activity) {
        return installHandler(activity.getApplicationContext(), activity);
    }


    static boolean isInitialized() {
        return initialized;
    }

    /**
     * Returns true only when stored .stacktrace files were found and their upload started. Any
     * Exception inside is logged and yields false.
     */
    private static boolean installHandler(Context context, Activity activity) {
        if (context == null) throw new IllegalArgumentException("context was null");
        // Set before anything else, so it stays true even when the setup below fails.
        initialized = true;
        appContext = context;
        boolean ret = false;
        final Thread thread = Thread.currentThread();

        try {
            Thread.UncaughtExceptionHandler defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
            // An installed CrashHandler means an earlier call already ran, and it is not wrapped a
            // second time.
            if (!(defaultHandler instanceof CrashHandler)) {
                if (AppInfo.current != null) {

                    ReportInfo.versionType =
                            context.getResources().getString(R
                                    .string.versionType);

                    //setup filesPath
                    if (AppInfo.current.debugBuild && RandomHolder.isExternalStorageWritable()) {
                        ReportInfo.filesPath = RandomHolder.getExternalStoragePath() + File.separator + "gamestudio";
                    } else {
                        // Attempt to get full path name
                        File filesDir = context.getFilesDir();
                        if (filesDir != null) {
                            ReportInfo.filesPath = filesDir.getAbsolutePath();
                        }
                    }

                    String path;

                    // The folder the reports are written to, which the upload service is given too.
                    path = ReportInfo.filesPath;

                    File dir = new File(path
                            + File.separator);
                    // The mkdir result is ignored. If the folder is missing, list() returns null,
                    // which counts as no files.
                    dir.mkdir();
                    String[] filesList = dir.list(new StacktraceFilter());
                    if (filesList != null && filesList.length > 0) {
                        ret = true;
                        startUploadService(context, filesList);
                    }

                    // The handler found before installing is passed on to the new CrashHandler.
                    setHandler(activity, thread, defaultHandler);

                } else {
                    throw new IllegalStateException("AVI not initialized yet");
                }
            } else {
                // Reuses the handler beneath the current CrashHandler, so CrashHandlers never
                // nest.
                CrashHandler exceptionHandler = (CrashHandler) defaultHandler;
                Thread.UncaughtExceptionHandler uncaughtExceptionHandler = exceptionHandler.getDefaultHandler();
                Activity prevActivity = exceptionHandler.getActivity();
                // only overwrite the handler when its activity is gone or finishing
                if (prevActivity != null && !prevActivity.isFinishing()) {
                    if (Logger.detailedLogging) {
                        String message = "ExceptionHandler: NOT overwriting handler for old activity " + prevActivity + ", new activity is " + activity;
                    }
                } else {
                    // update the activity to the new one
                    setHandler(activity, thread, uncaughtExceptionHandler);
                }
            }
        } catch (Exception e) {
            if (Logger.loggingEnabled) Logger.error("GameStudio", "Failure initializing exception handler", e);
            ret = false;
        }

        return ret;
    }

    /**
     * Without an activity, the handler is built from only the chained handler and the UI thread.
     */
    private static void setHandler(Activity activity, Thread uiThread, Thread.UncaughtExceptionHandler defaultHandler) {
        Thread.UncaughtExceptionHandler exceptionHandler =
                activity != null ? new CrashHandler(defaultHandler, activity, uiThread) : new CrashHandler(defaultHandler, uiThread);
        Thread.setDefaultUncaughtExceptionHandler(exceptionHandler);
    }

    /**
     * The file names are relative to filesPath, so both are sent to the service.
     */
    private static void startUploadService(Context context, String... filesList) {
        Intent uploadIntent = new Intent(context, ExceptionHandlerService.class);
        uploadIntent.putExtra("appPackage", ReportInfo.appPackage);
        uploadIntent.putExtra("filesPath", ReportInfo.filesPath);
        uploadIntent.putExtra("filesList", filesList);

        context.startService(uploadIntent);
    }


    /**
     * Starts uploading the given stacktraces.
     *
     * @param filesList the files to upload.
     */
    static void uploadStacktraces(String... filesList) {
        // appContext is set only by installHandler and is null before install runs.
        startUploadService(appContext, filesList);
    }
}
