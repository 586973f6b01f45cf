/*
 * Holds one highscore row, either the local player's own score or one read from the server, and
 * turns its score, position and date into display text. Entries sort by descending score. Equality
 * and hashing use only name, place and score. Dates are shown through one date format shared by
 * all entries, which setDateFormat can replace.
 */
package crypto;

import dk.lantevik.highscore.HighscorePreferenceManager;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public final class HighscoreEntry implements Comparable {

    public String name;
    public String place;
    public int score;
    public boolean isCurrentUser;
    private Date date;
    private static DateFormat dateFormat = DateFormat.getDateInstance(DateFormat.SHORT);
    private int position;

    @Override
    public final int compareTo(Object another) {
        HighscoreEntry other = (HighscoreEntry) another;
        // The higher score sorts first: an entry with 500 compares below one with 300, and equal
        // scores return 0 whatever the names.
        return (other.score < score) ? -1 : (other.score > score ? 1 : 0);
    }

    public static void setDateFormat(String pattern) {
        // A null or empty pattern keeps the current format, and a pattern that SimpleDateFormat
        // rejects is logged and also leaves it unchanged.
        if (pattern != null && !pattern.equals("")) {
            try {
                dateFormat = new SimpleDateFormat(pattern, Locale.getDefault());
            } catch (IllegalArgumentException e) {
                Logger.warn(
                        "HighscoreLog",
                        "Android OS registered DateFormat not accepted by dateformatter, format was: '"
                                + pattern + "'");
            }
        }
    }

    public HighscoreEntry(String name, int score, String place, Date date) {
        this.name = name;
        this.score = score;
        this.place = place;
        this.date = date;
        // Entries built with this constructor always count as the current user, and their position
        // stays 0.
        this.isCurrentUser = true;
    }

    public HighscoreEntry(String name, int score, String place, String date, int position, int mapId) {
        this.position = position;
        this.name = name;
        this.score = score;
        this.place = place;
		String storedName = HighscorePreferenceManager.getHighscoreName("");
		int greatestScoreOnMap = HighscorePreferenceManager.getGreatestScore(mapId);
		// The row counts as the player's only when a name has been saved, the names match exactly
		// and this score equals the best score stored for the map.
		if (storedName.length() > 0 && name.equals(storedName) && score == greatestScoreOnMap) {
			this.isCurrentUser = true;
		} else {
			this.isCurrentUser = false;
		}
        if (date != null) {
            try {
                // Server dates are read with this fixed pattern in the US locale; a date that
                // fails to parse leaves date null, so dateText gives an empty string.
                this.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(date);
            } catch (IllegalArgumentException e) {
                Logger.error("HighscoreLog", "DateFormatter does not accept server format!", e);
                this.date = null;
            } catch (ParseException e) {
                Logger.error("HighscoreLog", "Unable to parse date from server!", e);
                this.date = null;
            }
        } else {
            this.date = null;
        }
    }

    public final String scoreText() {
        return score + "";
    }

    public final String positionText() {
        return position + ". ";
    }

    public final String dateText() {
        return date != null ? dateFormat.format(date) : "";
    }

    @Override
    public final String toString() {
        // Pads the fields into fixed columns. Name and score share 25 characters with the score
        // right-aligned, then place is right-aligned in 10 and the date in 15; "Ann" with 1200
        // gets 18 spaces in between. Text longer than its column gets no padding.
        int nameFill = 25
                - this.name.length()
                - (score + "").length();
        int placeFill = 10 - this.place.length();
        int dateFill = 15 - dateText().length();
        return name + spaces(nameFill) + score
                + spaces(placeFill) + place
                + spaces(dateFill) + dateText();
    }

    private static String spaces(int extraLength) {
        if (extraLength <= 0) {
            return "";
        }
        StringBuffer buffer = new StringBuffer(extraLength);
        for (int j = 0; j < extraLength; j++) {
            buffer.append(" ");
        }
        return buffer.toString();
    }

    @Override
    public final int hashCode() {
        final int prime = 31;
        int result = 1;
        // Uses the same three fields as equals, so equal entries always get equal hash codes.
        result = prime * result
                + ((place == null) ? 0 : place.hashCode());
        result = prime * result + ((name == null) ? 0 : name.hashCode());
        result = prime * result + score;
        return result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (this.getClass() != obj.getClass()) {
            return false;
        }
        HighscoreEntry other = (HighscoreEntry) obj;
        if (place == null) {
            if (other.place != null) {
                return false;
            }
        } else if (!place.equals(other.place)) {
            return false;
        }
        if (name == null) {
            if (other.name != null) {
                return false;
            }
        } else if (!name.equals(other.name)) {
            return false;
        }
        if (score != other.score) {
            return false;
        }
        return true;
    }
}
