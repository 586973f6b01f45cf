package dk.bridarel.airattack.game;

/**
 * This data type represents the different difficulty levels the player can adjust
 *
 */
public enum Game$Difficulty {
    /**
     * The ordinals are saved in settings, so reordering these values changes what saved data
     * means.
     */
    Easy, Hard, BottomLess
}
