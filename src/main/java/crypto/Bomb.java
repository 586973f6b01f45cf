package crypto;

import dk.bridarel.airattack.game.Game;

public class Bomb extends Airplane
{
    public final void drop(final Terrain terrain, int startX, int speed1, final Game game)
    {
        AssetManager.getInstance().prepareBomb();
        spawn(terrain, startX, speed1, game);
    }
}
