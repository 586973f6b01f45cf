/*
 * Remembers the topmost land row of a Terrain2. Edits that add land at or above the known row set
 * scanRow and highestRow to that row, clamped at 0, and flag a rescan, which
 * Terrain2.computeHighestTerrain then runs one row per call.
 */
package crypto;

public final class HighestTerrainTracker {
    public HighestTerrainTracker(int width, int height, Terrain2 terrain) {
        super();
        this.width = width;
        this.height = height;
        this.terrain = terrain;

        reset();
    }

    final int width, height;
    final Terrain2 terrain;
    boolean needsScan;
    int scanRow = 0;
    int highestRow;

    public final void reset() {
        this.needsScan = true;
        this.scanRow = 0;
        this.highestRow = 0;
    }

    /**
     * Calls with fillingLand false change nothing.
     */
    public final void updateHighest(int y, boolean fillingLand) {
        if (fillingLand && y <= this.highestRow) {
            this.needsScan = true;
            if (fillingLand) {
                if (y <= 0) {
                    y = 0;
                }
                this.scanRow = this.highestRow = y;
            } else {
                this.scanRow = this.highestRow;
            }
        }
    }
}
