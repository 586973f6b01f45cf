/*
 * Static slot holding the game activity that listeners and tasks read.
 */
package crypto;

import dk.bridarel.airattack.AirAttackActivity;

public final class GameActivityHolder {
    public static AirAttackActivity activity;
}
