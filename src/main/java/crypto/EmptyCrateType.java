/*
 * Crate effect that always applies and is always used up: it calls game.knockOutAirCrafts and
 * shows an EMP burst centred on the crate.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

final class EmptyCrateType extends CrateType {
    EmptyCrateType(String label) {
        super(label);
    }

    @Override
    public final boolean apply(Player player, SupplyCrate crate, Game game) {
        game.knockOutAirCrafts();
        game.particles.addEmpExplosion(crate.getCenterX(), crate.getCenterY());
        SoundManager.getInstance().playSupplyCratePickup();
        return true;
    }
}
