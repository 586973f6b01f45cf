package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Turret that fires uranium bombs
 */
public class Missile extends Turret
{
    @Override
    public final void init(Terrain terrain, int startX, int speedTick, Game game)
    {
        super.init(terrain, startX, speedTick, game);
        speed = game.getScale() * (RandomUtil.nextInt(10) + 33);
        setFireInterval(8);
    }
    
    @Override
    final void fireDelayForFlak()
    {
        UraniumBomb flameThrowerFire = (UraniumBomb) game.frameTimer.obtain(UraniumBomb.class);
        
        // Aim is jittered by up to half of cooldown2 on each axis.
        flameThrowerFire.initPolluting(level, getCenterX(), getCenterY(), (int) target.getCenterX() + RandomUtil.nextOffset(cooldown2),
                (int) target.getCenterY() + RandomUtil.nextOffset(cooldown2), game, 4.5f);
        game.addPendingObject(flameThrowerFire);
        
        SoundManager.getInstance().playGunfire();
        
    }
}
