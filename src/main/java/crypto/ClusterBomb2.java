package crypto;

import dk.bridarel.airattack.game.Game;

/** Cluster bomb that releases six bomblets when it detonates. */
public class ClusterBomb2 extends CountdownEntity {

    @Override
    public final void launch(Terrain level, int dx, int dy, Game game) {
        // Launching is unarmed, with a 0.8 delay factor and a speed of 18 times the scale.
        launchWithDelay(level, dx, dy, game, 0.8f);
        armed = false;
        speed = 18 * game.getScale();
    }

    /** release the bomblets. */
    @Override
    final void detonate(boolean hitTerrain) {

        // The bomb is stopped before the six bomblets spawn at its center.
        setStopped(true);

        for (int n = 0; n < 6; n++) {
            Bomblet s = game.pools.obtain(Bomblet.class);
            s.launch(game.terrain, getCenterX(), getCenterY(), game);
            game.addPendingObject(s);
        }
        SoundManager.getInstance().playGasBombExplosion();
    }

    /** explode on the ground without releasing bomblets. */
    @Override
    final void onImpact() {

        // emit particles
        game.particles.addExplosion(getCenterX(), getCenterY(), spritePixels, 20);

        // Ground contact only bursts the bomb; no bomblets are released.
        SoundManager.getInstance().playClusterFragmentExplode();

        setStopped(true);
    }
}
