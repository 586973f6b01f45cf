/*
 * Bomb whose impact detonates it when armed. An unarmed one just bursts into particles of its own
 * sprite colours and is stopped without detonating.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

public class Shooter extends CountdownEntity {
    @Override
    public final void launch(Terrain level, int x, int y, Game game) {
        super.launch(level, x, y, game);
    }

    @Override
    final void onImpact() {
        if (isArmed()) {
            detonate(false);
        } else {
            game.particles.addExplosion(getCenterX(), getCenterY(), spritePixels, blastRadius);
            setStopped(true);
        }
    }
}
