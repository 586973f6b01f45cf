/*
 * Crate effect that upgrades the player's rocket launcher when it is not already upgraded. If
 * useUpgrade reports DOWNGRADED_ROCKETS, the crate is not used up and turns into the rocket crate;
 * otherwise it is consumed.
 */
package crypto;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.objects.weapons.RocketLauncher;

final class ArmorCrateType extends CrateType {
    ArmorCrateType(String label) {
        super(label);
    }

    @Override
    public final boolean apply(Player player, SupplyCrate crate, Game game) {
        boolean collected = false;
        if (!player.getLauncher().isUpgraded()) {
            RocketLauncher.RocketUpgrade upgrade = player.getLauncher().useUpgrade();
            SoundManager.getInstance().playSupplyCratePickup();
            if (upgrade == RocketLauncher.RocketUpgrade.DOWNGRADED_ROCKETS) {
                crate.crateType = SupplyCrate.rocketCrate;
            } else {
                collected = true;
            }
        }
        return collected;
    }
}
