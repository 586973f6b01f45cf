/*
 * Logs named analytics events through two shared instances, one that also reports every event to
 * Analytics and one that does not. submitEvents picks a sampling frequency N from online
 * properties, falling back to the caller's value. Only a random draw of 0 then sends the batch on
 * the network pool, and the submit task multiplies each value by N. logEvent and init additionally
 * limit some events to once per day through stored timestamps. AppInfo.current and
 * OnlineProperties.current must be set before events are submitted.
 */
package crypto;

import android.app.Activity;

import com.google.common.collect.Lists;

import dk.lantevik.resources.SettingsHolder;

import java.util.Calendar;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

public final class EventLogger {
    public static final EventLogger standardLogger;
    public static final EventLogger silentLogger;
    private static String eventPrefix;
    private static String appDisplayName;
    private final boolean reportStandard;
    static {
        standardLogger = new EventLogger(true);
        silentLogger = new EventLogger(false);
        eventPrefix = "__";
        appDisplayName = "__";
    }

    private EventLogger(boolean reportStandard) {
        this.reportStandard = reportStandard;
    }

    public static String getAppName() {
        if (AppInfo.current.debugBuild && "__".equals(appDisplayName))
            throw new IllegalStateException("Not initializet yet");
        return appDisplayName;
    }

    public final void logEventWithFrequency(String eventName, int saveFrequency) {

        List eventList = Lists.newArrayList(new EventData[]{new EventData(eventName, 1)});
        submitEvents(eventList, saveFrequency);
    }

    public final void logEvent(String eventName) {

        List eventList = Lists.newArrayList(new EventData[]{new EventData(eventName, 1)});
        logEventOncePerDay(eventList, 50);
    }

    private void logEventOncePerDay(List eventList, int saveFrequency) {
        String eventName = ((EventData) eventList.get(0)).name;
        PreferenceStore settings = SettingsHolder.getInstance();
        long lastUsedTimestamp = settings.getLong("PREF_EVENT_LAST_USED:" + eventName);
        long timeMillis = Calendar.getInstance().getTimeInMillis();
        // Dividing by 0x5265c00 (86,400,000 ms, 24 hours) gives a day number counted from the
        // epoch in UTC, so the batch goes out on the first call of each such day. A stored 0 also
        // counts as never logged. Both the check and the stored key use only the first event's
        // name.
        if ((timeMillis / 0x5265c00L) > (lastUsedTimestamp / 0x5265c00L) || lastUsedTimestamp == 0L) {
            logEvents(eventList, saveFrequency);
            settings.putLong("PREF_EVENT_LAST_USED:" + eventName, timeMillis);
        }
    }

    public final void init(Activity activity, String prefix) {

        EventLogger logger = standardLogger;
        // The prefix is set before the daily events are logged, so they are reported under it.
        eventPrefix = prefix.toLowerCase(Locale.US);
        // prefix must be non-empty for substring(0, 1): "myGAME" gives eventPrefix "mygame" and
        // display name "Mygame".
        appDisplayName = prefix.substring(0, 1).toUpperCase(Locale.US) + prefix.substring(1).toLowerCase(Locale.US);
        Analytics.appContext = activity.getApplicationContext();
        String startDailyEvent = prefix + "STARTDAILY";

        // API levels below 10 get a leading zero, so level 8 gives "<prefix>_API08" and 21 gives
        // "<prefix>_API21".
        String apiVersion = prefix + "_API" + (SdkVersion.SDK_VERSION >= 10 ? "" : "0") + SdkVersion.SDK_VERSION;
        List initEvents = Lists.newArrayList(new EventData[]{new EventData(startDailyEvent, 1), new EventData(apiVersion, 1)});
        logger.logEventOncePerDay(initEvents, SdkVersion.SDK_VERSION <= 9 ? 1 : 20);

        String packageName = activity.getClass().getPackage().getName();
        // Keeps the last package segment, so an activity in package a.b.game logs "game.ActStart".
        String className = packageName.substring(packageName.lastIndexOf(".") + 1);

        logEventWithFrequency(className + ".ActStart", 20);

    }

    public final void logEventData(EventData eventData, int saveFrequency) {
        List eventList = Lists.newArrayList(new EventData[]{eventData});
        submitEvents(eventList, saveFrequency);
    }

    public final void logEvents(List eventList, int saveFrequency) {
        submitEvents(eventList, saveFrequency);
    }

    private void submitEvents(List eventList, int saveFrequency) {

        int versionCode = AppInfo.current != null ? AppInfo.current.versionCode : 0;

        if (AppInfo.current == null)
            throw new IllegalStateException("Version logging not possible, init res cache first");

        int maxFrequency = Integer.MAX_VALUE;
        // Takes the smallest frequency across the batch and stops early once it reaches 1 or
        // below.
        for (int i = 0; i < eventList.size() && maxFrequency > 1; i++) {
            String eventName = ((EventData) eventList.get(i)).name;
            maxFrequency = Math.min(getFrequency(eventName), maxFrequency);
        }

        // MAX_VALUE means no property matched, and zero or negative is unusable; both fall back to
        // saveFrequency.
        if (maxFrequency <= 0 || maxFrequency == Integer.MAX_VALUE)
            maxFrequency = saveFrequency;

        int draw = RandomHolder.xorShiftRandom.nextInt(maxFrequency);

        // Only a draw of 0 submits, and the frequency that was used travels with the task so the
        // sent values can be scaled by it.
        if (draw == 0)
            BackgroundTask.runOnNetworkPool(new EventSubmitTask(this, eventList, maxFrequency, versionCode));
        if (reportStandard) {
            for (Iterator iterator = eventList.iterator(); iterator.hasNext();) {
                EventData eventData = (EventData) iterator.next();
                Analytics.trackEvent(eventPrefix + "_standard_event", eventData.name, "On level: " + eventData.level,
                        eventData.value, Analytics.appContext);
            }

        }
    }

    private static int getFrequency(String eventName) {
        // Tries the exact key first, e.g. "prop.frequency.Game.Start". If that is absent, shorter
        // prefixes with a trailing "*" are tried from longest down to one character:
        // "prop.frequency.Game.Star*", "prop.frequency.Game.Sta*" and so on. The first value of 0
        // or more wins, so a wildcard set to 0 returns 0, which submitEvents replaces with the
        // caller's frequency.
        int freq = OnlineProperties.current.getInt("prop.frequency." + eventName, -1);
        if (freq == -1) {
            int dotPos = eventName.length() - 1;
            for (; dotPos > 0; dotPos--) {
                String wildcard = eventName.substring(0, dotPos);
                freq = OnlineProperties.current.getIntValue("prop.frequency." + wildcard + "*");
                if (freq >= 0)
                    break;
            }

        }
        if (freq == -1)
            freq = Integer.MAX_VALUE;
        return freq;
    }
}
