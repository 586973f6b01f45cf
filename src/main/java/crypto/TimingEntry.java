/*
 * Accumulates the count, total and longest duration in nanoseconds for one named timing, and
 * reports them in milliseconds.
 */
package crypto;

final class TimingEntry implements Comparable {
    final String name;
    final double targetFps;
    long count;
    long totalTime, maxTime;

    public TimingEntry(String name, double targetFps) {
        this.name = name;
        this.targetFps = targetFps;
    }

    /**
     * Orders by target frame rate alone, ascending, so entries with equal rates compare as 0
     * whatever their names.
     */
    public int compareTo(Object another) {
        TimingEntry other = (TimingEntry) another;
        if (targetFps < other.targetFps) return -1;
        if (targetFps > other.targetFps) return 1;
        return 0;
    }

    public void add(long diff) {
        totalTime += diff;
        if (diff > maxTime) maxTime = diff;
        count++;
    }

    public String toString() {
        // For totalTime 40,000,000 over a count of 2: avg is 20ms and fps is 1000 / 20 = 50.
        float avgMs = ((float) totalTime / (1000 * 1000)) / count;
        return name +
                ", count: " + count +
                ", avg time: " + avgMs + "ms" +
                ", max: " + (float)maxTime / (1000 * 1000) + "ms" +
                " (fps: " + (int)(1000 / avgMs) + ")";
    }
}
