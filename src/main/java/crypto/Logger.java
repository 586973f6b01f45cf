package crypto;

import android.util.Log;

public final class Logger {

    public static boolean loggingEnabled, loggingForced;

    static {
        // Reads AppInfo.current during class load, so AppInfo must be set before any Logger use.
        loggingEnabled = AppInfo.current.testDevice;
        loggingForced = false;
    }

    /**
     * All of these are fixed to false except debugInstall, so code guarded by them never runs.
     */
    public static final boolean flagC, verboseLogging, detailedLogging, flagF, flagG, flagH, flagI, flagJ, debugInstall, flagL, dialogDebug, networkLogging, flagO, startupLogging, flagQ, flagR, flagS, flagT, flagU, flagV, flagW, flagX, flagY, flagZ, forceOnlinePropertiesReload;
    public static final boolean profiling, timingEnabled, frameStats, debugMode, debugGame, forceAds, adDebug, warningsEnabled;

    static {
        flagC = false;
        verboseLogging = false;
        detailedLogging = false;
        flagF = false;
        flagG = false;
        flagH = false;
        flagI = false;
        flagJ = false;
        // flagH is false and BuildFlags.DEBUG equals debugBuild, so this works out to debugBuild.
        debugInstall = (flagH || BuildFlags.DEBUG) && AppInfo.current.debugBuild;
        flagL = false;
        dialogDebug = false;
        networkLogging = false;
        flagO = false;
        startupLogging = false;
        flagQ = false;
        flagR = false;
        flagS = false;
        flagT = false;
        flagU = false;
        flagV = false;
        flagW = false;
        flagX = false;
        flagY = false;
        flagZ = false;
        forceOnlinePropertiesReload = false;
        profiling = false;
        timingEnabled = false;
        frameStats = false;
        debugMode = false;
        debugGame = false;
        forceAds = false;
        adDebug = false;
        warningsEnabled = false;
    }

    /**
     * Output is the class name, the hash in parentheses, a dot and the method name, e.g.
     * Foo(42).run. A non-empty extraInfo follows after a space.
     */
    private static void logWithSource(Object source, int sourceHash, String methodName, String extraInfo) {
        // logging method name and hashCode
        if (Strings.isNullOrEmpty(extraInfo)) {
            Logger2.log(source.getClass().getName() + "(" + sourceHash + ")." + methodName);
        } else {
            String text = source.getClass().getName() + "(" + sourceHash + ")." + methodName + " " + extraInfo;
            Logger2.log(text);
        }
    }

    public static void logWithSource(Object source, int sourceHash, String methodName) {
        logWithSource(source, sourceHash, methodName, "");
    }

    /**
     * Uses the identity hash, so an overridden hashCode does not change the logged id.
     */
    public static void logWithHash(Object source, String methodName) {
        logWithSource(source, System.identityHashCode(source), methodName, "");
    }

    /**
     * Turns on/off debug messages.
     */
    public static void setLogging(boolean on) {
        loggingEnabled = on;
        loggingForced = on;
    }

    public static int warn(String context, String description) {
        return Log.w(context, description);
    }

    public static int warn(String context, String description, Throwable t) {
        return Log.w(context, description, t);
    }

    /**
     * Only a Throwable last argument is logged as an exception. Any other value is appended to the
     * message text.
     */
    public static int warn(String context, Object description, Object t) {
        return (t instanceof Throwable) ? Log.w(context, description + "", (Throwable) t) : Log.w(context, description + "" + t);
    }

    /**
     * The parts are joined with no separator before delegating.
     */
    public static int warn(String s, Object s2, Object s3, Object throwable) {
        return Logger.warn(s, s2 + "" + s3, throwable);
    }

    public static int warn(String s, Object s2, Object s3, Object s4, Object throwable) {
        return Logger.warn(s, s2 + "" + s3 + s4, throwable);
    }

    public static int warn(String s, Object s2, Object s3, Object s4, Object s5, Object s6, Object throwable) {
        return Logger.warn(s, s2 + "" + s3 + s4 + s5 + s6, throwable);
    }

    public static int info(String context, Object description) {
        return Log.i(context, description + "");
    }

    public static int error(String context, Object description) {
        return Log.e(context, description + "");
    }

    public static int error(String context, Object description, Object t) {
        return (t instanceof Throwable) ? Log.e(context, description + "", (Throwable) t) : Log.e(context, description + "" + t);
    }

    public static int error(String context, Object description, Object t, Object t2) {
        return error(context, description + "" + t, t2);
    }

    public static int error(String context, Object description, Object t, Object t2, Object t3) {
        return error(context, description + "" + t + t2, t3);
    }

    public static int error(String context, Object description, Object t, Object t2, Object t3, Object t4, Object t5) {
        return error(context, description + "" + t + t2 + t3 + t4, t5);
    }
}
