/*
 * Holds, in a static field, the activity that the error dialog runnable shows its dialog on.
 */
package crypto;

import dk.bridarel.airattack.AirAttackActivity;

public final class DialogActivityHolder {
	public static AirAttackActivity activity;
}
