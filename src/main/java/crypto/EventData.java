/*
 * Immutable analytics event: a name and a count, optionally with level and achievement fields that
 * toString and the submit task include only when hasAchievement is set.
 */
package crypto;

public final class EventData {

    public final String name;
    public final int value;
    public final int level;
    public final int achievementId;
    public final boolean hasAchievement;

    public EventData(String name, int value) {
        this.name = name;
        this.value = value;
        this.level = -1;
        this.achievementId = -1;
        this.hasAchievement = false;
    }

    public EventData(String name, int value, int level) {
        this(name, value, level, -1);
    }

    public EventData(String name, int value, int level, int achievementId) {
        this.name = name;
        this.value = value;
        this.level = level;
        this.achievementId = achievementId;
        // True for both the three- and four-argument constructors, so the three-argument form
        // reports achievementId -1.
        this.hasAchievement = true;
    }

    @Override
    public final String toString() {
        return "SEB[name=" + name + ",val=" + value + (hasAchievement ? ",lvl=" + level + ",achid=" + achievementId : "") + "]";
    }
}
