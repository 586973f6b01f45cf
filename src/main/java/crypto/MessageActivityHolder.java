/*
 * Holds one activity reference in a static field for process-wide access.
 */
package crypto;

import dk.bridarel.airattack.AirAttackActivity;

public final class MessageActivityHolder {
	public static AirAttackActivity activity;
}
