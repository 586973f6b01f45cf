/*
 * Downloads a highscore page and parses it into HighscoreEntry objects. It splits the page into
 * lines and takes four at a time: a string, an integer, then two strings, with ranks counted from
 * 1. The list goes to the owner's global (type 0), city (1) or country (2) list. Any exception
 * marks the owner as failed instead of propagating.
 */
package crypto;

import java.io.IOException;
import java.net.URL;
import java.util.ArrayList;

public final class HighscoreFetchTask
{
    private final int type;
    private final URL url;
    private final HighscoreClient owner;
    private final int mapId;

    public HighscoreFetchTask(HighscoreClient owner, URL url, int type, int mapId)
    {
        this.mapId = mapId;
        // Only types 0, 1 and 2 are accepted.
        if (type != 0 && type != 2  && type != 1) {
            throw new IllegalArgumentException("received type: " + type);
        }

        this.owner = owner;
        this.url = url;
        this.type = type;
    }

    public final void fetch()
    {
        try {
            String page = HttpUtil.fetch(url).toString();
            String[] lines = page.split("\n");
            ArrayList highscores = new ArrayList();

            int rank = 1;
            int i = 0;
            // Runs only while four lines remain, and leftover lines are ignored. For example, 9
            // lines give two entries and line index 8 is dropped.
            while (i < lines.length - 3) {
                HighscoreEntry entry = new HighscoreEntry(lines[i++], Integer.parseInt(lines[i++]), lines[i++], lines[i++], rank, mapId);
                rank++;
                highscores.add(entry);
            }

            if (type == 0) {
                owner.setGlobalScores(highscores);
            } else {
                if (type == 1) {
                    owner.setCityScores(highscores);
                } else {
                    owner.setCountryScores(highscores);
                }
            }
        } catch (IOException e) {
            owner.markFailed();
        } catch (Exception e) {
            owner.markFailed();
            if (Logger.loggingEnabled) {
                Logger.error("ScoreBoard", "Url: " + url, e);
            }
        }
    }
}
