/*
 * Prepares bomb assets, then spawns the bomb as an Airplane at the given start position.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

public class Bomb extends Airplane
{
    public final void drop(final Terrain terrain, int startX, int startY, final Game game)
    {
        AssetManager.getInstance().prepareBomb();
        spawn(terrain, startX, startY, game);
    }
}
