/*
 * Static store over the default SharedPreferences for highscore state: the player name, a customer
 * id, cached rank strings with a timestamp, each game's greatest score with an MD5 signature, and
 * the list radius. init must run first, because prefs and appContext are null until then. A score
 * is saved together with a digest of its text plus Signer.sign(""), and getGreatestScore returns 0
 * whenever the stored digest does not match.
 */
package dk.lantevik.highscore;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import crypto.Logger;
import crypto.Signer;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Calendar;
import java.util.Date;

/**
 * Highscore related app state
 */
public final class HighscorePreferenceManager {

	/**
	 * Saved by ordinal, so reordering these constants changes what stored values mean.
	 */
	public enum Radius {
		City, Country, Global, ZipCode
	}

	public static final Radius defaultRadius = Radius.Global;

	private static Context appContext;
	private static SharedPreferences prefs;

	// -------------------------------------------------------------------------

	public static void init(Context context) {
		// Compared by reference, so prefs are reloaded only when a different Context object is
		// passed.
		if(appContext != context) {
			appContext = context;
			prefs = PreferenceManager.getDefaultSharedPreferences(context);
		}
	}

	public static String getCustomerId() {
		String customerId = Settings.System.getString(appContext.getContentResolver(), Settings.Secure.ANDROID_ID);
		// Without a device id, a "GENERATED" id in base 36 from System.nanoTime is created once,
		// stored, and returned on later calls.
		if (customerId == null) {
			customerId = prefs.getString("generatedCustomerId", "");
			if (customerId.length() == 0) {
				customerId = "GENERATED" + Long.toString(System.nanoTime(), 36);
				final SharedPreferences.Editor editor = prefs.edit();
				editor.putString("generatedCustomerId", customerId);
				editor.commit();
			}
		}
		return customerId;
	}

	public static Date getCachedRankDate(int gameId) {
		final String key = "dateOfCachedRanks" + gameId;
		// A missing key gives 0, which is the epoch date.
		return new Date(prefs.getLong(key, 0L));
	}

	public static String getCachedRanks(int gameId) {
		final String key = "cachedRanks" + gameId;
		return prefs.getString(key, "");
	}

	public static void cacheRanks(int gameId, final String ranks) {
		final SharedPreferences.Editor editor = prefs.edit();
		final Calendar calendar = Calendar.getInstance();
		// The timestamp and the ranks are written in one commit.
		editor.putLong("dateOfCachedRanks" + gameId, calendar.getTimeInMillis());
		editor.putString("cachedRanks" + gameId, ranks);
		editor.commit();
	}

	// ---------------------------------------------- Score related
	public static String getHighscoreName(String defaultName) {
		return prefs.getString("highscorename", defaultName);
	}

	public static void setHighscoreName(String name) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putString("highscorename", name);
		editor.commit();
	}

	public static int getGreatestScore(int gameId) {
		final String scoreKey = "prefKeyAllTimeGreatestScore2" + gameId;
		int greatestScore = getIntPref(scoreKey, 0);

		final String sigKey = scoreKey + "_signaturePostFix";
		final String signature = prefs.getString(sigKey, "");
		final String correctSignature = md5Hex(greatestScore+"");
		// A missing signature ("") never matches, and when md5Hex returns null because Signer
		// failed, equals(null) is false, so the score reads as 0.
		if(!signature.equals(correctSignature)) {
			greatestScore = 0;
		}

		return greatestScore;
	}

	public static boolean submitScore(int _score, int gameId) {
		final String scoreKey = "prefKeyAllTimeGreatestScore2" + gameId;
		final int greatestScore = getIntPref(scoreKey, 0);
		// Only a strictly higher score is saved; an equal score returns false. The score and its
		// signature are committed separately.
		if (_score > greatestScore) {
			putIntPref(scoreKey, _score);
			final String sigKey = scoreKey + "_signaturePostFix";
			final String signature = md5Hex(_score + "");
			final SharedPreferences.Editor editor = prefs.edit();
			editor.putString(sigKey, signature);
			editor.commit();
			return true;
		} else {
			return false;
		}
	}

	public static int getHighScoreRank(int gameId) {
		final String key = "highScoreRank_" + gameId;
		// A missing key yields 0.
		return prefs.getInt(key, 0);
	}

	private static int getIntPref(String key, int defaultValue) {
		return prefs.getInt(key, defaultValue);
	}

	private static void putIntPref(String key, int value) {
		final SharedPreferences.Editor editor = prefs.edit();
		editor.putInt(key, value);
		editor.commit();
	}

	public static Radius getRadius() {
		final int radiusInt = getIntPref("prefkeyhighscoreradius", defaultRadius.ordinal());
		// The stored ordinal indexes Radius.values(), so a value outside 0 to 3 throws
		// ArrayIndexOutOfBoundsException.
		return Radius.values()[radiusInt];
	}

	public static void setRadius(Radius radius) {
		putIntPref("prefkeyhighscoreradius", radius.ordinal());
	}

	// ----------------------------------------------------- internal method

	/** Computes message digest */
	private static String md5Hex(String msg) {
		// The digest covers the message text followed by the Signer output, so the same score
		// signed with a different key gives a different hex string.
		final String s;
		try {
			s = msg + Signer.sign("");
		} catch (final RuntimeException e) {
			// Without the key no signature can be made, so the score is not trusted
			return null;
		}
		byte[] bytes = null;
		try {
			bytes = s.getBytes("UTF-8");
		} catch (final UnsupportedEncodingException e) {
			// UTF-8 must be available on any platform running Java, according to
			// the docs for java.lang.String
			if (Logger.loggingEnabled) {
				Log.e("AirAttack", "UTF-8 encoding not supported on this platform", e);
			}
			// A fixed marker is returned instead of a digest.
			return "&error=UTF8_Not_Available";
		}
		byte[] md = null;
		try {
			final MessageDigest mdAlgorithm = MessageDigest.getInstance("MD5");
			mdAlgorithm.reset();
			mdAlgorithm.update(bytes);
			md = mdAlgorithm.digest();
		} catch (final NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		final String result = toHex(md);
		// MD5 yields 16 bytes, so a valid result has exactly 32 hex characters; any other length
		// throws.
		if (result.length() != 32) {
			throw new RuntimeException("computation, l=" + result.length());
		}
		return result;
	}

	private static String toHex(final byte[] buf) {
		if (buf == null || buf.length <= 0) {
			return null;
		}
		final String[] hexChars = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d",
				"e", "f" };
		final StringBuffer hexString = new StringBuffer(2 * buf.length);
		for (int i = 0; i < buf.length; i++) {
			// The high nibble is written first, then the low nibble: byte 0xA7 gives "a" then "7".
			hexString.append(hexChars[(byte) (((byte) (buf[i] & 0xf0) >>> 4) & 0x0f)]);
			hexString.append(hexChars[(byte) (buf[i] & 0x0f)]);
		}
		return new String(hexString);
	}
}
