/*
 * Holds the one shared density setting, chosen by screen resolution.
 */
package crypto;

import dk.lantevik.views.DensityConfig;

public final class DensityDefaults
{
    public static final DensityConfig densityConfig = DensityConfig.DENSITY_BY_RESOLUTION;
}
