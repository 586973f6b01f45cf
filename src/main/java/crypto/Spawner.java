package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Turret firing frag bombs every 16 ticks, aimed up to cooldown2 px off the target.
 */
public class Spawner extends Turret {

    @Override
    public final void init(Terrain level, int damage, int center, Game game) {
        super.init(level, damage, center, game);
        setFireInterval(16);
        // Spread of the random aim offset.
        cooldown2 = 25;
    }

    @Override
    final void fireDelayForFlak() {
        FragBomb bomb = (FragBomb) game.frameTimer.obtain(FragBomb.class);
        bomb.launchFrag(level, getCenterX(), getCenterY(), (int) (target.getCenterX() + RandomUtil.nextOffset(cooldown2)),
                (int) (target.getCenterY() + RandomUtil.nextOffset(cooldown2)), game);
        game.addPendingObject(bomb);
        SoundManager.getInstance().playRocketLaunchAlt();
    }
}
