/*
 * Builds a signed highscore request for one map and fetches it on the calling thread. The URL is
 * made of map, screen size, session, device, location and version fields, then the stored best
 * score and name, then the radius type, and last a checksum over all of that. HighscoreFetchTask
 * downloads and parses the reply and writes the entries back through the synchronized setters
 * here. The finished and failed flags report the outcome to callers that poll them.
 */
package crypto;

import android.util.Log;

import dk.lantevik.highscore.HighscorePreferenceManager;
import dk.lantevik.highscore.HighscorePreferenceManager.Radius;

import java.io.UnsupportedEncodingException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;

public final class HighscoreClient
{
    /**
     * Set after fetchHighscores returns from the task. HighscoreFetchTask catches its own errors
     * and calls markFailed, so finished and failed can both be true.
     */
    private boolean finished;
    private boolean errored;
    private final int mapId;
    private final ArrayList globalScores = new ArrayList();
    private final ArrayList countryScores = new ArrayList();
    private final ArrayList cityScores = new ArrayList();
    private final int width, height;
    /**
     * Computed once when the class loads: nanoTime in base 36, shared by every instance in the
     * process.
     */
    private static final String sessionId = Long.toString(System.nanoTime(), 36);

    public HighscoreClient(int mapId, int width, int height)
    {
        this.mapId = mapId;
        this.width = width;
        this.height = height;
    }

    /**
     * Blocks until the download and parsing are done. It always passes type 0, so only the global
     * list is filled.
     */
    public final void fetchHighscores()
    {
        String query = buildQuery(mapId, width, height);
        String scoreParams = "&score=" + HighscorePreferenceManager.getGreatestScore(mapId) + "&name=" + urlEncode(HighscorePreferenceManager.getHighscoreName(""));
        query = query + scoreParams;
        String url = "http://highscores.example/highscore/php/getHighscores.php?" + query;
        // A null radius throws NullPointerException at the switch.
        Radius radius = HighscorePreferenceManager.getRadius();
        String type;
        switch (radius) {
            case City:
                type = "city";
                break;
            case Country:
                type = "country";
                break;
            case ZipCode:
                type = "zipcode";
                break;
            case Global:
                type = "global";
                break;
            default:
                // This throw sits outside the try below, so it reaches the caller without marking
                // failure.
                throw new RuntimeException("" + radius);
        }
        url += "&type=" + type;
        try {
            // Signing must come after every other parameter, because the checksum covers the whole
            // URL built so far.
            url += signQuery(url);
            HighscoreFetchTask task = new HighscoreFetchTask(this, new URL(url), 0, mapId);
            task.fetch();
            // Runs even when the task marked failure itself.
            markFinished();
        } catch (MalformedURLException e) {
            markFailed();
            if (Logger.loggingEnabled) {
                Log.e("AirAttack", "Url: url", e);
            }
        } catch (RuntimeException e) {
            // The request cannot be signed without the key, so it fails like an unsent request
            markFailed();
            if (Logger.loggingEnabled) {
                Log.e("AirAttack", "Url: " + url, e);
            }
        }
    }

    /**
     * Returns the live list rather than a copy, so a later setGlobalScores changes what the caller
     * holds.
     */
    public final synchronized ArrayList getGlobalScores()
    {
        return globalScores;
    }

    /**
     * The result starts with '&'. For example, mapId 3 with a 480x800 screen gives
     * "&map=3&api=<sdk>&game=7&width=480&height=800&sessionid=...". Text fields are URL-encoded.
     */
    public static String buildQuery(int mapId, int width, int height)
    {
        String map = urlEncode("" + mapId);
        int sdkVersion = SdkVersion.SDK_VERSION;
        String sessionInfo = "&sessionid=" + sessionId + "&deviceid=" + urlEncode(HighscorePreferenceManager.getCustomerId()) + "&country=" + urlEncode(LocationHelper.getInstance().countryName) +
            "&city=" + urlEncode(LocationHelper.getInstance().city) + "&zipcode=" + urlEncode(LocationHelper.getInstance().postalCode) + "&versioncode=" + AppInfo.current.versionCode;
        return "&map=" + map + "&api=" + sdkVersion + "&game=" + 7 + "&width=" + width + "&height=" + height + sessionInfo; // gameId
    }

    /**
     * Form-encodes as UTF-8, so a space becomes '+' and "&" becomes "%26".
     */
    private static String urlEncode(String string)
    {
        try {
            return URLEncoder.encode(string, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (Logger.loggingEnabled) {
                Log.e("AirAttack", "UTF-8 encoding not supported on this platform", e);
            }
            // The fallback returns the raw text plus an error parameter, so the request is still
            // sent.
            return string + "&error=UTF8_Not_Available";
        }
    }

    /**
     * Clears and refills under the instance lock, so synchronized readers never see a half-filled
     * list.
     */
    final synchronized void setGlobalScores(ArrayList scores)
    {
        globalScores.clear();
        globalScores.addAll(scores);
    }

    final synchronized void setCountryScores(ArrayList scores)
    {
        countryScores.clear();
        countryScores.addAll(scores);
    }

    final synchronized void setCityScores(ArrayList scores)
    {
        cityScores.clear();
        cityScores.addAll(scores);
    }

    /**
     * Appends the key from KeyDerivation.hashKey to the URL, takes the MD5 of its UTF-8 bytes, and
     * returns "&checksum=" followed by 32 hex digits. If hashKey throws, or MD5 is missing and the
     * null digest reaches the length check, the RuntimeException is caught in fetchHighscores.
     */
    private static String signQuery(String query)
    {
        String key = KeyDerivation.hashKey("");
        query += key;
        byte[] buf = null;
        try {
            buf = query.getBytes("UTF-8");
        } catch (UnsupportedEncodingException e) {
            if (Logger.loggingEnabled) {
                Log.e("AirAttack", "UTF-8 encoding not supported on this platform", e);
            }
            return "&error=UTF8_Not_Available";
        }

        byte[] digest = null;
        try {
            MessageDigest hash = MessageDigest.getInstance("MD5");
            hash.reset();
            hash.update(buf);
            digest = hash.digest();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        String result = toHex(digest);
        // An MD5 digest is 16 bytes, which gives 32 hex characters.
        if (result.length() != 32) {
            throw new RuntimeException("computation, l=" + result.length());
        }
        return "&" + "checksum=" + result;
    }

    /**
     * Turns each byte into two lowercase hex digits, high nibble first. Null or empty input gives
     * null.
     */
    private static String toHex(byte[] buf)
    {
        if (buf == null || buf.length == 0) {
            return null;
        }
        StringBuffer result = new StringBuffer(2 * buf.length);
        for (int i = 0; i < buf.length; i++) {
            final String[] HEX = {"0", "1", "2", "3", "4",
                "5", "6", "7", "8", "9",
                "a", "b", "c", "d", "e", "f"};
            byte leftMask = (byte) 0xF0;
            byte rightMask = 0x0F;
            // Worked example for byte 0xA7 (-89): the masked byte is -96, the unsigned shift of
            // its sign-extended int casts to -6, and the right nibble is 7.
            byte leftNibble = (byte) (((byte) (buf[i] & leftMask)) >>> 4);
            byte rightNibble = (byte) (buf[i] & rightMask);
            // The & 0xF turns a negative high nibble, such as -6, back into 10 ("a"), so 0xA7
            // becomes "a7".
            result.append(HEX[leftNibble & 0xF]);
            result.append(HEX[rightNibble]);
        }
        return new String(result);
    }

    public synchronized final void markFailed()
    {
        errored = true;
    }

    public synchronized final boolean isFailed()
    {
        return errored;
    }

    public synchronized final boolean isFinished()
    {
        return finished;
    }

    private synchronized void markFinished()
    {
        finished = true;
    }
}
