/*
 * Static access to the message-of-the-day and expired-version numbers in shared preferences. prefs
 * must be assigned before any call, and both getters return -1 when nothing is stored.
 */
package crypto;

import android.content.SharedPreferences;

public final class MessagePrefs
{
	public static SharedPreferences prefs;
	public static void setMessageOfDay(int code)
	{
		SharedPreferences.Editor editor = prefs.edit();
		editor.putInt("messageOfDayNumber", code);
		editor.commit();
	}
	public static int getMessageOfDay()
	{
		return prefs.getInt("messageOfDayNumber", -1);
	}
	public static int getExpiredVersionCode()
	{
		return prefs.getInt("expiredVersionCode", -1);
	}
}
