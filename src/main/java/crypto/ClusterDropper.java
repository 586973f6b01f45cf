/*
 * Airplane that, once deployed, fires cluster bombs from its center each time its fire timer
 * allows.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Plane that drops cluster bombs
 */
public class ClusterDropper extends Airplane
{
    public final void deploy(final Terrain terrain, int startX, int startY, final Game game)
    {
        AssetManager.getInstance().prepareClusterDropper();
        spawn(terrain, startX, startY, game);
        // setFireInterval also stores this as the new baseFireRate, so a base of 20 becomes 26.
        setFireInterval((int) (baseFireRate * 1.3));
    }
    
    @Override
    final void fire()
    {
        ClusterBomb bomb = game.pools.obtain(ClusterBomb.class);
        bomb.launch(level, (int) getCenterX(), (int) getCenterY(), game);
        game.addPendingObject(bomb);
    }
}
