package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Turret that fires uranium bombs
 */
public class Missile extends Turret
{
    @Override
    public final void init(Terrain terrain, int startX, int startY, Game game)
    {
        super.init(terrain, startX, startY, game);
        speed = game.getScale() * (RandomUtil.nextInt(10) + 33);
        setFireInterval(8);
    }
    
    @Override
    final void fire()
    {
        UraniumBomb bomb = game.pools.obtain(UraniumBomb.class);
        
        // Aim is jittered by up to half of aimSpread on each axis.
        bomb.initPolluting(level, getCenterX(), getCenterY(), (int) target.getCenterX() + RandomUtil.nextOffset(aimSpread),
                (int) target.getCenterY() + RandomUtil.nextOffset(aimSpread), game, 4.5f);
        game.addPendingObject(bomb);
        
        SoundManager.getInstance().playGunfire();
        
    }
}
