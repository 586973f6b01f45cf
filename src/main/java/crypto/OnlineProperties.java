/*
 * Holds the app's remotely configured key/value settings and the in-app message and expiry fields
 * derived from them. The constructor parses the text cached in the secondary settings under
 * preferenceKey and, if that yields no keys, the bundled string resource. applyProperties then
 * installs a Properties set and recomputes the derived fields. Reads and writes of that state are
 * synchronized on the instance, while listener callbacks run outside the lock on the UI thread.
 * SettingsHolder.secondarySettings and AppInfo.current must be set before construction.
 */
package crypto;

import android.app.Activity;

import dk.lantevik.resources.SettingsHolder;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

public final class OnlineProperties {

    public static volatile OnlineProperties current;
    public final String cacheName;
    final String preferenceKey;
    private final boolean fullVersion;
    private int expiredVersionCode = -1;
    private int expiredVersionCodeWarning = -1;
    private int expiredVersionCodeReset = -1;
    private String expiredUrl = "";
    private String expiredTitle = "";
    private String expiredMessage = "";
    private String message = "";
    private String message2 = "";
    private String message2Url;
    private String message2ButtonName;
    private int messageNumber;
    private boolean messageGoToMarket;
    private int messageMinVersionCode;
    private int messageMaxVersionCode;
    private boolean finishedLoading;
    private final List listeners;
    private Properties properties;
    public long loadedAt;
    public OnlinePropertiesTask fetchTask;
    public final Activity activity;
    public final String propertiesFile;
    public boolean dirty;
    public OnlineProperties(Activity activity, String cacheName, String preferenceKey, int propertyId, boolean fullVersion) {
        message2Url = "";
        message2ButtonName = "";
        messageNumber = -1;
        messageGoToMarket = false;
        messageMinVersionCode = -1;
        messageMaxVersionCode = Integer.MAX_VALUE;
        finishedLoading = false;
        listeners = new ArrayList();
        this.activity = activity;
        this.cacheName = cacheName;
        this.preferenceKey = preferenceKey;
        this.fullVersion = fullVersion;
        // Derived as "<preferenceKey>_<cacheName>.properties".
        this.propertiesFile = preferenceKey + "_" + cacheName + ".properties";
        properties = parseProperties(getSettings().getStringValue(preferenceKey));
        // An empty cache, or one that failed to parse, falls back to the string resource
        // propertyId.
        if (properties.isEmpty()) {
            String propertyString = activity.getResources().getString(propertyId);
            properties = parseProperties(propertyString);
        }
        applyProperties(properties);
        dirty = false;
    }

    final static PreferenceStore getSettings() {
        if (SettingsHolder.secondarySettings == null)
            throw new IllegalStateException("Not initialized yet");
        else
            return SettingsHolder.secondarySettings;
    }

    public final synchronized void addListener(Callback listener) {
        // The new listener is called at once while the lock is held, so it sees the current values
        // even if loading already finished. It is called again on each later applyProperties.
        listeners.add(listener);
        listener.onComplete();
    }

    public final void cancelTask(boolean mayInterruptIfRunning) {
        // Does nothing when no fetch task has been attached.
        if (fetchTask != null)
            fetchTask.task.cancel(mayInterruptIfRunning);
    }

    public final synchronized void clearListeners() {
        listeners.clear();
    }

    private static Properties parseProperties(String propertiesString) {

        Properties parsedProperties = new Properties();
        // The characters are read as they stand, so no charset comes between the string and
        // Properties.load.
        StringReader reader = new StringReader(propertiesString);
        try {
            // A load failure is logged and yields an empty Properties, which the constructor
            // treats as no cache.
            parsedProperties.load(reader);
        } catch (IOException e) {
            Logger.error("GameStudio", "failed loading cached online properties", e);
            parsedProperties = new Properties();
        }
        return parsedProperties;
    }

    public final synchronized String getProperty(String key, String defaultValue) {
        return properties.getProperty(key, defaultValue);
    }

    public final synchronized boolean isFinishedLoading() {

        if (Logger.startupLogging)
            Logger.warn("GameStudio", "onlineProps.isFinishedLoading " + finishedLoading);

        return finishedLoading;
    }

    public final synchronized String getMessage() {
        return message;
    }

    public final synchronized int getMessageNumber() {
        return messageNumber;
    }

    public final synchronized boolean isMessageGoToMarket() {
        return messageGoToMarket;
    }

    public final synchronized int getExpiredVersionCode() {
        return expiredVersionCode;
    }

    public final synchronized int getExpiredVersionCodeWarning() {
        return expiredVersionCodeWarning;
    }

    public final synchronized int getInt(String key, int defaultValue) {
        return parseIntProperty(properties, key, defaultValue, true);
    }

    public final synchronized boolean getBoolean(String key, boolean defaultValue) {
        int defValue = defaultValue ? 1 : 0;
        // Any integer other than 0 is true, so "2" gives true and "yes" falls back to
        // defaultValue.
        return parseIntProperty(properties, key, defValue, true) != 0;
    }

    public final synchronized int getIntValue(String key) {
        // Unlike getInt, a missing key is never logged; -1 stands for both missing and unparsable
        // values.
        return parseIntProperty(properties, key, -1, false);
    }

    public final synchronized void setFinishedLoading(boolean finished) {
        finishedLoading = finished;
    }

    final void applyProperties(Properties props) {
        ArrayList<Callback> listenersCopy;
        synchronized (this) {
            properties = props;
            // Message keys carry a ".full" or ".trial" suffix chosen by fullVersion; the expiry
            // version codes read below do not.
            String variant = fullVersion ? ".full" : ".trial";
            this.message = trimOrNull(props.getProperty("message" + variant, ""));
            this.message2 = trimOrNull(props.getProperty("message2" + variant, ""));
            this.message2Url = trimOrNull(props.getProperty("message2.url" + variant, ""));
            this.message2ButtonName = trimOrNull(props.getProperty("message2.buttonname" + variant, ""));
            this.messageNumber = parseIntProperty(props, "messageNumber" + variant, -1, false);
            // Boolean.parseBoolean is true only for "true" in any letter case, and a missing key
            // gives false.
            this.messageGoToMarket = Boolean.parseBoolean(trimOrNull(props.getProperty("messageGoToMarket" + variant)));
            this.messageMinVersionCode = parseIntProperty(props, "messageMinVersionCode" + variant, -1, false);
            this.messageMaxVersionCode = parseIntProperty(props, "messageMaxVersionCode" + variant, Integer.MAX_VALUE, false);
            // The message is dropped unless it is non-empty and absVersionCode lies within
            // [messageMinVersionCode, messageMaxVersionCode]. With min 10 and max 20, version 25
            // clears it and messageNumber becomes -1.
            boolean shouldSkipMessage = message == null || "".equals(message) || messageMinVersionCode > AppInfo.current.absVersionCode || messageMaxVersionCode < AppInfo.current.absVersionCode;
            if (shouldSkipMessage) {
                this.messageNumber = -1;
                this.message = "";
                this.message2 = "";
                this.message2ButtonName = "";
                this.message2Url = "";
            }
            this.expiredTitle = trimOrNull(props.getProperty("expired.title" + variant, ""));
            this.expiredMessage = trimOrNull(props.getProperty("expired.message" + variant, ""));
            this.expiredUrl = trimOrNull(props.getProperty("expired.url" + variant, ""));
            this.expiredVersionCode = parseIntProperty(props, "expiredVersionCode", -1, false);
            this.expiredVersionCodeWarning = parseIntProperty(props, "expiredVersionCodeWarning", -1, false);
            this.expiredVersionCodeReset = parseIntProperty(props, "expiredVersionCodeReset", -1, false);
            // Listeners are copied inside the lock and called outside it, so a callback may add or
            // clear listeners without affecting this loop.
            listenersCopy = new ArrayList<Callback>(listeners);
        }

        // Callers must be on the UI thread, the constructor included, since it calls this method.
        ThreadChecks.assertUiThread();
        for (Callback listener : listenersCopy) {
            listener.onComplete();
        }
    }

    private static int parseIntProperty(Properties props, String key, int defaultValue, boolean isDebugLog) {
        String value = props.getProperty(key);
        // Missing and empty values return defaultValue. The missing-key note is logged only when
        // isDebugLog is set in a debug build with detailed logging.
        if (value == null || "".equals(value)) {
            if (isDebugLog && AppInfo.current.debugBuild && Logger.detailedLogging)
                Logger.info("GameStudio", "Missing online property: " + key + ", defaultvalue=" + defaultValue);
        } else {
            try {
                // Surrounding whitespace is trimmed, so " 7 " parses to 7, while a non-number
                // keeps defaultValue.
                defaultValue = Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                if (Logger.loggingEnabled || AppInfo.current.debugBuild)
                    Logger.info("GameStudio", "Invalid value for online property: "
                            + new StringBuilder().append(key).append(", value was:")
                            .append(value).append(", defaultvalue=").append(defaultValue).toString());
            }
        }
        return defaultValue;
    }

    private static String trimOrNull(String value) {
        return value != null ? value.trim() : null;
    }
}
