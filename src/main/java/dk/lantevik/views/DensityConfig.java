package dk.lantevik.views;

/**
 * Used to specify how GameActivity should handle screen density. Please refer
 * to the respective enum member for details.
 */
public enum DensityConfig {
    /**
     * Keep the default device density
     */
    DENSITY_DEFAULT,

    /**
     * DPI based on the screen resolution, snapped to the nearest density bucket
     */
    DENSITY_BY_RESOLUTION
}
