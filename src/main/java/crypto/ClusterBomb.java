/*
 * A CountdownEntity that, when detonated, scatters three BouncingDebris fragments from its
 * position instead of cratering the terrain. On impact it detonates only if it was armed at
 * launch; otherwise it shows a sprite-coloured explosion and stops.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

public class ClusterBomb extends CountdownEntity
{
    @Override
    public final void launch(Terrain terrain, int startX, int startY, Game game)
    {
        // Delay 1 gives the same setup as the inherited launch, including its 1-in-80 arming roll.
        launchWithDelay(terrain, startX, startY, game, 1);
    }
    
    @Override
    final void detonate(boolean hitTerrain)
    {
        final int sets = 3;
        for (int i = 0; i < sets; i++)
        {
            BouncingDebris frag = game.pools.obtain(BouncingDebris.class);
            frag.launch(level, (int) getX(), (int) getY(), game);
            game.addPendingObject(frag);
        }
        
        setStopped(true);
        
        SoundManager.getInstance().playClusterBombExplosion();
    }
    
    @Override
    final void onImpact()
    {
        if (isArmed())
            detonate(false);
        else
        {
            game.particles.addExplosion(getCenterX(), getCenterY(), spritePixels, blastRadius);
            setStopped(true);
        }
    }
}
