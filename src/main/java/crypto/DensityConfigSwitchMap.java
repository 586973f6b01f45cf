package crypto;

import dk.lantevik.views.DensityConfig;

@SuppressWarnings("all")
public final class DensityConfigSwitchMap {
  /**
   * Indexed by DensityConfig ordinal. DENSITY_DEFAULT maps to 1 and DENSITY_BY_RESOLUTION to 2;
   * any other constant stays 0.
   */
  public static final int[] $SwitchMap$dk$lantevik$views$DensityConfig = new int[DensityConfig.values().length];
  static {
    // A constant missing at runtime is skipped and its slot stays 0.
    try {
      $SwitchMap$dk$lantevik$views$DensityConfig[DensityConfig.DENSITY_DEFAULT.ordinal()] = 1;
    } catch (NoSuchFieldError e) {
    }
    try {
      $SwitchMap$dk$lantevik$views$DensityConfig[DensityConfig.DENSITY_BY_RESOLUTION.ordinal()] = 2;
    } catch (NoSuchFieldError e) {
    }
  }
}
