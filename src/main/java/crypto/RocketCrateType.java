/*
 * Crate effect that adds one rocket to the launcher. It is used up only when canUpgrade returns
 * true; otherwise it stays and is tried again next tick.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

final class RocketCrateType extends CrateType {
    RocketCrateType(String label) {
        super(label);
    }

    @Override
    public final boolean apply(Player player, SupplyCrate crate, Game game) {
        boolean collected = false;
        if (player.getLauncher().canUpgrade()) {
            player.getLauncher().addRocket();
            SoundManager.getInstance().playSupplyCratePickup();
            collected = true;
        }
        return collected;
    }
}
