/*
 * Accepts names ending in .stacktrace, which picks the stored crash reports out of a folder.
 */
package crypto;

import java.io.File;
import java.io.FilenameFilter;

final class StacktraceFilter implements FilenameFilter {
    public final boolean accept(File dir, String name) {
        return name.endsWith(".stacktrace");
    }
}
