/*
 * Plays a title song or a game-over song through Android MediaPlayer, as a singleton. init must
 * run once with a Context before getInstance returns anything other than null. Both players are
 * created only on the first setEnabled(true), which also sets loaded. Until then the play and stop
 * methods do nothing, and pause and resume act only while enabled. Every public instance method is
 * synchronized, so switching and starting songs from different threads cannot interleave.
 */
package crypto;

import android.content.Context;
import android.media.MediaPlayer;

import dk.bridarel.airattack.R;

public final class MusicManager {
    private static MusicManager instance;
    boolean enabled = false;
    boolean loaded = false;
    private MediaPlayer titleSong;
    private MediaPlayer gameOverSong;
    private MediaPlayer currentSong;
    private final Context context;

    private MusicManager(final Context context)
    {
        this.context = context;
    }

    public static synchronized void init(final Context context)
    {
        if (instance == null) {
            instance = new MusicManager(context);
        }
    }

    public static synchronized MusicManager getInstance()
    {
        return instance;
    }

    /**
     * Pauses the old song and rewinds the new one to the start. A null song leaves nothing
     * selected, so later starts and pauses do nothing.
     */
    private void switchTo(final MediaPlayer nextSong)
    {
        pauseCurrent();
        this.currentSong = nextSong;
        if (this.currentSong != null) {
            this.currentSong.seekTo(0);
        }
    }

    private void startCurrent()
    {
        if (currentSong != null) {
            currentSong.start();
        }
    }

    private void pauseCurrent()
    {
        if (currentSong != null && currentSong.isPlaying()) {
            currentSong.pause();
        }
    }

    public final synchronized void playTitleSong()
    {
        if (loaded) {
            switchTo(titleSong);
            if (enabled) {
                startCurrent();
            }
        }
    }

    public final synchronized void playGameOverSong()
    {
        if (loaded) {
            switchTo(gameOverSong);
            if (enabled) {
                startCurrent();
            }
        }
    }

    public final synchronized void stop()
    {
        if (loaded) {
            pauseCurrent();
            // Clearing the current song leaves resume nothing to start until a play method selects
            // a song again.
            switchTo(null);
        }
    }

    public final synchronized void setEnabled(final boolean enabled)
    {
        this.enabled = enabled;
        if (!this.enabled) {
            pauseCurrent();
        } else {
            if (!loaded) {
                titleSong = MediaPlayer.create(context, R.raw.titlesong);
                if (titleSong != null) {
                    titleSong.setLooping(false);
                }
                gameOverSong = MediaPlayer.create(context, R.raw.gameover);
                if (gameOverSong != null) {
                    gameOverSong.setLooping(false);
                }
                // A failed create is reported, but loaded is still set. The null player is then
                // skipped by the null checks in startCurrent and pauseCurrent.
                if (titleSong == null || gameOverSong == null) {
                    CrashHandler.reportException(new IllegalStateException(
                            "null music after creation, " + titleSong
                                    + "," + gameOverSong));
                }
                currentSong = titleSong;
                loaded = true;
            }
            startCurrent();
        }
    }

    public final synchronized void pause()
    {
        if (enabled) {
            pauseCurrent();
        }
    }

    public final synchronized void resume()
    {
        if (enabled) {
            startCurrent();
        }
    }
}
