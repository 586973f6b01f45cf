/*
 * Maps DensityConfig ordinals to switch case numbers, DENSITY_DEFAULT to 1 and
 * DENSITY_BY_RESOLUTION to 2; a missing constant is skipped and its slot stays 0.
 */
package crypto;

import dk.lantevik.views.DensityConfig;

@SuppressWarnings("all")
public final class DensityConfigSwitchMap {
  public static final int[] DENSITY_CONFIG_CASE_INDEX = new int[DensityConfig.values().length];
  static {
    try {
      DENSITY_CONFIG_CASE_INDEX[DensityConfig.DENSITY_DEFAULT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      DENSITY_CONFIG_CASE_INDEX[DensityConfig.DENSITY_BY_RESOLUTION.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
