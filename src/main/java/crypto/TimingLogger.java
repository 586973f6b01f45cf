/*
 * Collects named durations from System.nanoTime into TimingEntry objects kept in a static map. It
 * prints them sorted by target frame rate, along with the time the bookkeeping itself took.
 */
package crypto;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class TimingLogger {
    private static Map timings = new HashMap();
    private static long totalLogTime = 0L;

    private TimingLogger() {

    }

    public static long now() {
        return System.nanoTime();
    }

    /**
     * Returns a fresh timestamp taken after the bookkeeping, so passing it as the next start keeps
     * logging time out of the next measurement. The fps value is recorded only when a name is
     * first seen.
     */
    public static long logTiming(long start, String timingName, double fps) {
        long now = System.nanoTime();

        long diff = now - start;

        TimingEntry timing = (TimingEntry) timings.get(timingName);
        if (timing == null) {
            timing = new TimingEntry(timingName, fps);
            timings.put(timingName, timing);
        }

        timing.add(diff);

        final long newNow = System.nanoTime();
        totalLogTime = (newNow - now) + totalLogTime;

        return newNow;
    }

    public static void printReport() {
        List list = new ArrayList(timings.size());
        list.addAll(timings.values());

        Collections.sort(list);

        for (Object aList : list) {
            TimingEntry e = (TimingEntry) aList;
            System.out.println(e.toString());
        }

        System.out.println("Time spent logging: " + (float) totalLogTime / (1000 * 1000) + "ms");

        System.out.flush();
    }
}
