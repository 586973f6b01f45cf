package crypto;

import dk.lantevik.resources.SettingsHolder;
import dk.bridarel.airattack.game.Game.Difficulty;

public final class DifficultySettings
{
    /**
     * Reads the last played difficulty from the preferences. On Amazon devices it is prefixed with 42,
     * and on screens lower than 480 pixels it is prefixed with the screen resolution.
     */
    public static final int getDifficultyCode()
    {
        int lastDifficulty = loadLastDifficulty();
        int width = DisplayMetricsManager.getWidth();
        int height = DisplayMetricsManager.getHeight();
        if (DeviceUtils.isAmazonDevice()) {
            return Integer.parseInt("42" + lastDifficulty);
        } else {
            if (height >= 480) {
                return lastDifficulty;
            } else {
                return Integer.parseInt("" + width + height + lastDifficulty);
            }
        }
    }

    public static int loadLastDifficulty()
    {
        return SettingsHolder.getInstance().getInt("PREF_KEY_LAST_DIFFICULTY", Difficulty.BottomLess.ordinal());
    }
}
