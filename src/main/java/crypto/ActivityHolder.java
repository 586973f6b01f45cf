/*
 * Holds, in a static field, the activity that the exit dialog runnable and listeners call.
 */
package crypto;

import dk.bridarel.airattack.AirAttackActivity;

public final class ActivityHolder {
	public static AirAttackActivity activity;
}
