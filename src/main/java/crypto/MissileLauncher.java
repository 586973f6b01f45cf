package crypto;

import dk.bridarel.airattack.game.Game;

/** launcher that releases four missiles when it detonates. */
public class MissileLauncher extends CountdownEntity {

    @Override
    public final void launch(Terrain level, int dx, int dy, Game game) {
        super.launch(level, dx, dy, game);
    }

    /**
     * spawn four missiles at the first point and remove this launcher.
     */
    @Override
    final void detonate(boolean hitTerrain) {
    
        // All four missiles start at the same first point.
        final PointF firstPoint = getPoints()[0];
        for(int n = 0; n < 4; n++) {
            Missile2 m = game.pools.obtain(Missile2.class);
            m.launch(level, firstPoint.x, firstPoint.y, game);
            game.addPendingObject(m);
        }
        
        // also remove this launcher.
        setStopped(true);
        SoundManager.getInstance().playNapalmExplosion();
    }

    @Override
    final void onImpact() {
        // release missiles when armed, otherwise just burst.
        if (isArmed()) {
            // An armed launcher that touches the ground still releases missiles.
            detonate(false);
        } else {
            // Unarmed, it only bursts with blastRadius, without a sound.
            game.particles.addExplosion(getCenterX(), getCenterY(), spritePixels, blastRadius);
            setStopped(true);
       }
    }
}
