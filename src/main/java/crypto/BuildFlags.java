/*
 * Derives the build-mode flags once from AppInfo.current, which must be set before this class
 * first loads.
 */
package crypto;

public final class BuildFlags {
    public static final boolean DEBUG, release;
    public static boolean debug, forceDebug;

    static {
        DEBUG = AppInfo.current.debugBuild;
        release = !DEBUG;

        debug = AppInfo.current.debugBuild;
        forceDebug = false;
    }
}
