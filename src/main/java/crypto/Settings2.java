/*
 * Key-value settings contract with typed reads that take a caller default, plus string and int
 * writes and a flag setter.
 */
package crypto;

public interface Settings2 {
    boolean hasKey(String key);

    void putString(String key, String value);

    void putInt(String key, int value);

    String getString(String keyname, String defaultValue);

    int getInt(String keyname, int defaultValue);

    boolean getBoolean(String keyname, boolean defaultValue);

    void setFlag(String key);

}
