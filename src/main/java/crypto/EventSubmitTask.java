/*
 * Runnable that posts one batch of events to the score server as a form body, and logs any failure
 * without retrying. The list is copied at construction, so later changes to the caller's list do
 * not reach the request.
 */
package crypto;

import com.google.common.collect.Lists;

import dk.lantevik.resources.SettingsHolder;
import dk.lantevik.views.GameActivity;

import java.io.IOException;
import java.net.URL;
import java.util.List;

final class EventSubmitTask implements Runnable {
    private final int frequency;
    private final List events;
    final EventLogger owner;
    private final int versionCode;

    public EventSubmitTask(EventLogger owner, List eventList, int frequency, int versionCode) {
        this.owner = owner;
        this.versionCode = versionCode;
        this.events = Lists.newArrayList(eventList);
        this.frequency = frequency;
    }

    @Override
    public final void run() {

        StringBuilder paramBuilder = new StringBuilder();
        paramBuilder.append("f=").append(frequency);
        for (int i = 0; i < events.size(); i++) {
            EventData eventData = (EventData) events.get(i);
            if (AppInfo.current.debugBuild)
                Logger.warn("GameStudio", "SubmitEvent: " + eventData);
            paramBuilder.append("&e").append(i).append("=").append(eventData.name);
            // Values are scaled by the sampling frequency: with frequency 20, an event "Win" with
            // value 1 at index 0 adds "&e0=Win&n0=20".
            paramBuilder.append("&n").append(i).append("=").append(eventData.value * frequency);
            if (eventData.hasAchievement) {
                paramBuilder.append("&i").append(i).append("=").append(eventData.level);
                paramBuilder.append("&si").append(i).append("=").append(eventData.achievementId);
            }
        }

        paramBuilder.append("&versionCode=").append(versionCode);
        // firstSeenVersionCode falls back to 0 when the setting was never stored.
        int firstVersion = SettingsHolder.getInstance().getInt(GameActivity.firstVersionCodeKey, 0);
        paramBuilder.append("&firstSeenVersionCode=").append(firstVersion);

        // Only spaces are encoded, as '+'; other special characters in event names go out
        // unescaped.
        String baseParams = paramBuilder.toString().replace(' ', '+');

        try {
            // The checksum suffix is derived from the already encoded parameters and appended
            // last, so it must be computed after every other parameter is in place.
            String checksumSuffix = Checksum.appendChecksum(baseParams);
            String fullParams = baseParams + checksumSuffix;

            URL url = new URL("http://scores.example/highscore/php/submitEvent.php?");
            StringBuffer result = HttpUtil.post(url, fullParams);
            if (Logger.networkLogging) {
                Logger.warn("GameStudio", "SubmitEvent url: " + url.toString());
                Logger.warn("GameStudio", "SubmitEvent urlParams: " + fullParams);
                Logger.warn("GameStudio", "SubmitEvent result: " + result);
            }

        } catch (IOException e) {
            if (Logger.warningsEnabled) {
                // The logged parameters are the builder's contents, before space encoding and
                // without the checksum.
                String msg = "SubmitEvent Url: http://scores.example/highscore/php/submitEvent.php?  --  Params: "
                        + paramBuilder;
                Logger.warn("GameStudio", msg, e);
            }
        } catch (Exception e) {
            if (Logger.loggingEnabled)
                Logger.error("GameStudio",
                        "SubmitEvent Url: http://scores.example/highscore/php/submitEvent.php?  --  Params: "
                        + paramBuilder, e);
        }
    }
}
