/*
 * Adds resource-keyed accessors and tamper-evident integer counters on top of abstract storage. A
 * counter is stored as a plain int plus a companion string under the key name with
 * _signaturePostFix appended. That string is a 32-character hex MD5 of "key:value" followed by the
 * Signer output; reads recompute it and use the caller's default on mismatch. Subclasses supply
 * resource lookup and key removal. Public methods synchronize on the instance, so a
 * read-modify-write such as addCounter runs as one step.
 */
package crypto;

import dk.bridarel.airattack.R;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Settings in which integer counters are stored together with a signature, so that tampered values are detected
 * and reported.
 */
public abstract class SignedSettings implements Settings2 {

    /**
     * Removes the value and its signature together so no orphan signature remains.
     */
    public final synchronized void removeSignedKey(final String key) {
        removeKey(key);
        removeKey(key + "_signaturePostFix");
    }

    public final synchronized void putStringIfAbsent(final int keyId, final String defaultValue) {
        final String key = getResourceString(keyId);
        putStringIfAbsentByKey(key, defaultValue);
    }

    private synchronized void putStringIfAbsentByKey(final String key, final String defaultValue) {
        if (hasKey(key)) {
            return;
        }
        putString(key, defaultValue);
    }

    /**
     * Sets the flag only when the key is absent, so a stored false chosen by the user is kept.
     */
    public final synchronized void initSoundFlag() {
        final String key = getResourceString(R.string.prefKeySound);
        setFlagIfAbsent(key);
    }

    private synchronized void setFlagIfAbsent(final String key) {
        if (!hasKey(key)) {
            setFlag(key);
        }
    }

    public final synchronized void setRateGameCounter(final int value) {
        final String key = getResourceString(R.string.prefKeyRateGameCounter);
        putInt(key, value);
    }

    public final synchronized void setFlagByResource(final int keyId) {
        final String keyName = getResourceString(keyId);
        setFlag(keyName);
    }

    protected abstract String getResourceString(final int id);

    protected abstract void removeKey(final String key);

    public final synchronized String getStringByResource(final int keyId) {
        final String keyName = getResourceString(keyId);
        return getString(keyName, "");
    }

    public final synchronized String getStringValue(final String key) {
        return getString(key, "");
    }

    public final synchronized int getRateGameCounter() {
        final String key = getResourceString(R.string.prefKeyRateGameCounter);
        return getInt(key, 0);
    }

    public final synchronized int getIntValue(final String key) {
        return getInt(key, 0);
    }

    /**
     * The previous value is verified first; a missing or mismatched one is replaced by deflt
     * before adding. For example, a validly signed 10 plus base 5 stores and returns 15. A
     * mismatched stored value with deflt 0 stores 5.
     */
    public final synchronized IntSetting addCounter(final String key, final IntSetting base, final IntSetting deflt) {
        final int prevValue = getVerifiedInt(key, deflt.getValue());
        final int newValue = base.getValue() + prevValue;
        putSigned(key, newValue);
        return new IntSetting(newValue);
    }

    public final synchronized boolean getBooleanByResource(final int keyId) {
        return getBooleanWithDefault(keyId, false);
    }

    public final synchronized boolean getBooleanWithDefault(final int keyId, final boolean defaultValue) {
        final String keyname = getResourceString(keyId);
        return getBoolean(keyname, defaultValue);
    }

    /**
     * Returns null when Signer throws, for example IllegalStateException while its secret is
     * unset. Callers then treat the value as unverifiable. The input is "key:value", such as
     * "coins:15"; MD5 yields 16 bytes, which become 32 hex characters, and that length is checked
     * below.
     */
    private static String computeSignature(final String keyname) {
        final String seed0;
        try {
            seed0 = keyname + Signer.sign("");
        } catch (final RuntimeException e) {
            // No signature can be made without the keys: the value is not trusted.
            return null;
        }

        // Digest the signed value, to store the signature in preferences
        byte[] digest = null;
        try {
            final byte[] seedBytes = seed0.getBytes("UTF-8");
            try {
                final MessageDigest dc1 = MessageDigest.getInstance("MD5");
                dc1.reset();
                dc1.update(seedBytes);
                digest = dc1.digest();
            } catch (final NoSuchAlgorithmException e) {
                e.printStackTrace();
            }
        } catch (final UnsupportedEncodingException e2) {
            if (Logger.loggingEnabled) {
                Logger.error("ExampleStudio", "UTF-8 encoding not supported on this platform", e2);
            }
            // Returns a fixed marker string in place of a digest.
            return "&error=UTF8_Not_Available";
        }
        final String tmp = SignedSettings.toHex(digest);
        if (tmp.length() != 32) {
            throw new RuntimeException("computation, l=" + tmp.length());
        }
        return tmp;
    }

    /**
     * Same encoding as CodecUtils.toHex: two lowercase hex digits per byte, and null for null or
     * empty input.
     */
    private final static String toHex(final byte[] b) {
        String result = null;
        if ((b != null) && (b.length > 0)) {
            final String[] hexChar = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9", "a", "b", "c", "d", "e", "f" };
            final StringBuffer sb = new StringBuffer(b.length * 2);
            for (int i = 0; i < b.length; i++) {
                sb.append(hexChar[(byte) ((b[i] & 0xf0) >>> 4) & 0xf]);
                sb.append(hexChar[b[i] & 0xf]);
            }
            result = new String(sb);
        }
        return result;
    }

    /**
     * A key that was never written returns the default without a check. When no signature can be
     * computed, the stored value is ignored and the default is returned. On mismatch, debug builds
     * and test devices throw; other builds report the problem and return the default.
     */
    private final synchronized int getVerifiedInt(final String keyName, final int defaultValue) {
        if (!hasKey(keyName)) {
            // not counted yet
            return defaultValue;
        }
        final int rawValue = getInt(keyName, defaultValue);
        final String prevSignature = getString(keyName + "_signaturePostFix", "");
        final String calcSignature = SignedSettings.computeSignature(keyName + ":" + rawValue);

        if (calcSignature == null) {
            return defaultValue;
        }
        if (prevSignature.equals(calcSignature)) {
            return rawValue;
        }

        if (AppInfo.current.debugBuild || AppInfo.current.testDevice) {
            throw new IllegalStateException("Invalid Settings signature for keyname " + keyName + ", val=" + rawValue);
        }
        // else, report and fall back to the default value.
        final RuntimeException re = new RuntimeException("Invalid Settings signature for keyname " + keyName);
        // With no frames and no cause, reportException's hash comes out as 0*3=0 for every such
        // report. Only the first signature mismatch per process, for any key, is therefore
        // reported.
        re.setStackTrace(new StackTraceElement[0]);
        CrashHandler.reportException(re);
        return defaultValue;
    }

    public final synchronized IntSetting getVerifiedCounter(final String statKey, final IntSetting deflt) {
        return new IntSetting(getVerifiedInt(statKey, deflt.getValue()));
    }

    public final synchronized void setCounter(final String statKey, final IntSetting counter) {
        putSigned(statKey, counter.getValue());
    }

    /**
     * The int is written before its signature. When no signature can be computed, only the int
     * changes and any older signature stays, so a later read with signing available sees a
     * mismatch.
     */
    private final synchronized void putSigned(final String key, final int counter) {
        putInt(key, counter);

        final String signature = SignedSettings.computeSignature(key + ":" + counter);
        if (signature != null) {
            putString(key + "_signaturePostFix", signature);
        }
    }

}
