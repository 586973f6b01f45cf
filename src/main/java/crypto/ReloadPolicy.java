package crypto;

import android.os.SystemClock;

import dk.lantevik.ads.AdSet;

/**
 * Timing rules for ad reloads, based on uptime milliseconds.
 */
public final class ReloadPolicy
{
	private final int reloadIntervalMs;

	public ReloadPolicy()
	{
		this.reloadIntervalMs = 15 * 1000;
	}
	
	public static int toClampedSeconds(long interval)
	{
		int intervalSecs = Math.round(interval/1000.0f);
		return intervalSecs>60 ? 60 : intervalSecs;
	}
	
	public static boolean isExpired(long since, int intervalMs)
	{
		return SystemClock.uptimeMillis() - since > intervalMs;
	}

	public static boolean isReloadDue(AdSet adSet, long lastLoadTime)
	{
		// Whatever the online minReload setting says, the interval is never below 15 seconds.
		int minIntervalSecs = Math.max(15, AdSettings.getIntSetting(adSet, "minReload", 15));
		int minIntervalMs=minIntervalSecs*1000;
		
		return ReloadPolicy.isExpired(lastLoadTime, minIntervalMs);
	}

	public static String flagsToCode(boolean isStart, boolean timedByHandler)
	{
		// Two flags map to four codes: a start timed by the handler gives D, a start alone gives S,
		// timed alone gives H, neither gives G.
		return isStart ? timedByHandler ? "D" : "S" : timedByHandler ? "H" : "G";
	}

}
