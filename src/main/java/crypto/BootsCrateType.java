/*
 * Crate effect granting unlimited jumps. It is used up only while the player can still equip
 * boots, so a player already wearing them leaves it lying.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

final class BootsCrateType extends CrateType {
    BootsCrateType(String label) {
        super(label);
    }

    @Override
    public final boolean apply(Player player, SupplyCrate crate, Game game) {
        boolean collected = false;
        if (player.canEquipBoots()) {
            player.equipBoots();
            SoundManager.getInstance().playSupplyCratePickup();
            collected = true;
        }
        return collected;
    }
}
