package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Missile that randomly shrinks until it is gone and kills divers it touches.
 */
public class Missile2 extends Seeker {
    
    private int trailTimer;
    
    /**
     * The width and height are equal, so the swapped order in init does not matter.
     */
    private final int sizeX = (int)(21 * Renderer.getScale());
    private final int sizeY = (int)(21 * Renderer.getScale());
    
    public final void launch(Terrain level, float dx, float dy, Game game) {
        init(level, dx, dy, game, sizeY, sizeX);
        trailTimer = 0;
    }

    @Override
    public final void update() {

        // randomly shrink.
        if (RandomUtil.nextInt(5) == 0) {
            
            shrink();

            if (!isClear()) {
                fallToGround();
            }
            
            // nothing left.
            if (height <= 3) {
                // The missile stops once its height is 3 or less; the check only runs on shrinking
                // ticks.
                setStopped(true);
            }
        }

        // kill a touched diver.
        Diver diver = game.getFirstSoldierCollision(this);
        if (diver != null) {
            // Contact kills through kill() each tick, while onHit uses onDeath.
            diver.kill();
        }

        super.update();

        if (trailTimer-- > 0) {
           
        } else {

            // trail particles every few ticks.
            game.particles.addFire(getCenterX(), getY() + height, width + 1);
            // The ring trail is emitted once every 5 ticks.
            trailTimer = 4;
        }
    }

    @Override
    final void onHit(Diver other) {
        other.onDeath();
    }
}
