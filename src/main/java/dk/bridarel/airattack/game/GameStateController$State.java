package dk.bridarel.airattack.game;

public enum GameStateController$State {
    /**
     * PLAYING and PLAYING_WAVE_READY both count as playing, and both use touch controls.
     */
    WELCOME, PLAYING, PLAYING_WAVE_READY, GAMEOVER
}
