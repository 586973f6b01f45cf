package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Plane that flies across the level, drops an object whenever its fire timer ticks while it is over the level, and
 * turns back once it is far past an edge.
 */
public class Airplane extends Fighter {

    public final void spawn(final Terrain world, final int x, final int y, final Game game) {
        initAt(world, x, y, game, .95f, .8f);
        // Random speed from 20 to 34 times the game scale.
        speed = game.getScale() * (20 + RandomUtil.nextInt(15));
        setFireInterval(32 * 5);
    }

    @Override
    public void update() {
        super.update();

        float currentPosition = getCenterX();
        // Drops only while its centre is over the level, and never while falling.
        if (currentPosition >= 0 && currentPosition < level.width) {
            if (tickFireTimer()) {
                if (!falling) {
                    fire();
                }
            }
        }

        currentPosition = getX();
        // test for exiting right edge of map, going right
        if (currentPosition > 100 + (level.width)) {
            if (direction > 0) {
                toggleDirection();
            }
        } else {
            // test for exiting left edge of map, going left
            if (currentPosition < (-100 - getWidthValue())) {
                if (direction < 0) {
                    toggleDirection();
                }
            }
        }
    }

    void fire() {
        final Shooter bomb = game.pools.obtain(Shooter.class);
        bomb.launch(level, (int) getCenterX(), (int) getCenterY(), game);
        game.addPendingObject(bomb);
    }
}
