/*
 * Reads ad settings from online properties, letting a key with the ad set's postfix override the
 * plain key. Decides whether ads may run from the 'adsets' version threshold and the games-played
 * counter.
 */
package crypto;

import dk.lantevik.ads.AdSet;
import dk.lantevik.resources.SettingsHolder;

public final class AdSettings
{
	public static final boolean isAdsAllowed() 
	{
		// With no 'adsets' property the minimum is Integer.MAX_VALUE, so ads stay off unless the
		// version code equals that value.
		int minVersionCode = OnlineProperties.current.getInt("adsets", Integer.MAX_VALUE);
		int absVersionCode = AppInfo.current.absVersionCode;
		boolean isAdsEnabledByPlays = hasEnoughPlays();
		boolean isAdsAllowed = absVersionCode >= minVersionCode && isAdsEnabledByPlays;
		return isAdsAllowed;
	}
	
	public static int getIntSetting(AdSet adSet, String key, int defaultValue)
	{
		OnlineProperties properties = OnlineProperties.current;
		int intValue = properties.getInt(key, defaultValue);
		// For AdSet.NONE only the plain key is read. For other sets the plain value becomes the
		// default for key plus postfix.
		if (adSet != AdSet.NONE)
		{
			intValue = properties.getInt(key+adSet.getOnlinePropertyPostFix(), intValue);
		}
		return intValue;
	}
	

	public static boolean getBoolSetting(AdSet adSet, String key)
	{
		boolean defaultValue = false;
		OnlineProperties properties = OnlineProperties.current;
		boolean value = properties.getBoolean(key, defaultValue);
		if (adSet != AdSet.NONE)
		{
			value = properties.getBoolean(key+adSet.getOnlinePropertyPostFix(), value);
		}
		return value;
	}


	public static boolean hasEnoughPlays()
	{
		// Ads need at least 30 recorded games; a count of 29 returns false.
		return SettingsHolder.getInstance().getVerifiedCounter("prefKeyNumberOfGamesPlayed", IntSetting.ZERO).getValue() >= 30;
	}
	
}
