/*
 * Bomber keeps Airplane's spawning, flight and edge turning but fires on its own interval; each
 * shot releases, with a one-in-four chance, a paratrooper plane and otherwise a ground turret,
 * both taken from the game's pools at the bomber's centre.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Plane that drops paratrooper planes or ground turrets.
 */
public class Bomber extends Airplane {

    public final void launch(final Terrain world, final int x, final int y, final Game game) {

        // The sprites for this bomber are loaded before spawning.
        AssetManager.getInstance().prepareBomber();
        spawn(world, x, y, game);
        // Must follow spawn, which sets its own fire interval and would overwrite this one.
        setFireInterval((int) (baseFireRate * 2.35));
    }

    @Override
    final void fire() {
        if (RandomUtil.nextInt(4) == 0) {
            final ParatrooperPlane currentPara = game.pools
                    .obtain(ParatrooperPlane.class);
            currentPara.launch(level, (int) getCenterX(), (int) getCenterY(), game);
            game.addPendingObject(currentPara);
        } else {
            final GroundTurret currentTurret = game.pools
                    .obtain(GroundTurret.class);
            currentTurret.eject(level, (int) getCenterX(), (int) getCenterY(), game, false);
            game.addPendingObject(currentTurret);
        }
    }
}
