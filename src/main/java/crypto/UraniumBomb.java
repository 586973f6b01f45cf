/*
 * Projectile launched toward a target that kills the first soldier it touches other than its
 * owner. When polluting, it has a 1-in-200 chance on terrain impact to add a glow and show a
 * one-time message. Missile turrets launch through initPolluting at speed 4.5; initWithOwner uses
 * speed 3.5 and turns pollution off.
 */
package crypto;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;

/**
 * Has a chance of causing a uranium spot
 */
public class UraniumBomb extends Projectile
{
    Diver owner;
    protected boolean polluting;
    
    public final void initWithOwner(final Terrain terrain, float startX, float startY,
            float targetX, float targetY, final Game game, Diver owner)
    {
        initPolluting(terrain, startX, startY, targetX, targetY, game, 3.5f);
        this.owner = owner;
        // Must follow initPolluting, which sets polluting to true; in the reverse order, owned
        // bombs would pollute.
        this.polluting = false;
    }
    
    public final void initPolluting(final Terrain terrain, float startX, float startY, float targetX, float targetY, final Game game, float speedFactor)
    {
        AssetManager.getInstance().prepareUraniumBomb();
        launchAtDefault(terrain, startX, startY, targetX, targetY, game, 2, game.getScale() * speedFactor);
        polluting = true;
    }
    
    @Override
    protected final void onTerrainHit()
    {
        // The base terrain handling runs before the pollution roll.
        super.onTerrainHit();
        if (polluting)
        {
            // Occasionally add pollutions to the landscape
            if (RandomUtil.nextInt(200) == 0)
            {
                level.addGlow((int) getCenterX(), (int) getCenterY());
                FloatingText.showOnce(AssetManager.getInstance().getString(R.string.in_game_depleted_uranium_polution), getCenterX(), getCenterY(),
                        game);
            }
        }
    }
    
    @Override
    public final void update()
    {
        super.update();
        
        Diver soldier = game.getFirstSoldierCollision(this);
        // Skipping the owner keeps a soldier's own bomb from killing that soldier.
        if (soldier != null && soldier != owner)
        {
            soldier.onDeath();
            setStopped(true);
        }
    }
}
