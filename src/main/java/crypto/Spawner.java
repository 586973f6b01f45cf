/*
 * Turret whose fire takes a FragBomb from the pool and launches it from the turret's centre toward
 * the target's centre, with each axis shifted by RandomUtil.nextOffset(aimSpread). It then queues
 * the bomb as a pending object and plays a launch sound.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Turret firing frag bombs every 16 ticks, aimed up to aimSpread px off the target.
 */
public class Spawner extends Turret {

    @Override
    public final void init(Terrain level, int x, int y, Game game) {
        super.init(level, x, y, game);
        setFireInterval(16);
        aimSpread = 25;
    }

    @Override
    final void fire() {
        FragBomb bomb = game.pools.obtain(FragBomb.class);
        bomb.launchFrag(level, getCenterX(), getCenterY(), (int) (target.getCenterX() + RandomUtil.nextOffset(aimSpread)),
                (int) (target.getCenterY() + RandomUtil.nextOffset(aimSpread)), game);
        game.addPendingObject(bomb);
        SoundManager.getInstance().playRocketLaunchAlt();
    }
}
