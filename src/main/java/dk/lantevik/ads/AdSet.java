/*
 * Lists the ad sets. Each pairs a suffix that is appended to submit event names with a suffix for
 * online property keys, and NONE has an empty property suffix.
 */
package dk.lantevik.ads;

public enum AdSet {
    NONE            (".0",  ""),
    SET1            (".1",  ".1"),
    SET2            (".2",  ".2");

    private final String submitEventName;
    private final String onlinePropertyPostFix;

    AdSet(String submitEventName, String onlinePropertyPostFix) {
        this.submitEventName = submitEventName;
        this.onlinePropertyPostFix = onlinePropertyPostFix;
    }

    public final String getOnlinePropertyPostFix() {
        return onlinePropertyPostFix;
    }

    public final String getSubmitEventName() {
        return submitEventName;
    }
}
