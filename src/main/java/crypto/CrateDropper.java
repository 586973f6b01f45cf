/*
 * Airplane that carries one supply crate across the level and releases it when it explodes, which
 * startFalling triggers at once. knockOut and fire do nothing, and toggleDirection stops the plane
 * rather than turning it.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

public class CrateDropper extends Airplane {
    boolean dropped;

    public final void startDrop(Terrain level, int x, int y, Game game) {
        AssetManager.getInstance().prepareCrateDropperImage();
        spawn(level, x, y, game);
        speed = game.getScale() * 14;
        dropped = false;
    }

    @Override
    public final void knockOut() {

    }

    @Override
    public final void startFalling() {
        explode();
    }

    @Override
    protected final void explode() {
        if (!dropped) {
            float x = getCenterX();
            int halfCrateWidth = AssetManager.getInstance().getCrateImage().getWidth() / 2;
            // Keeps the whole crate inside the level; e.g. level width 800 and crate width 40 give
            // half 20, so x 5 becomes 20 and x 790 becomes 779.
            if (x < halfCrateWidth) {
                x = halfCrateWidth;
            } else if (x >= level.width - halfCrateWidth) {
                x = level.width - halfCrateWidth - 1;
            }
            SupplyCrate crate = game.pools.obtain(SupplyCrate.class);
            crate.init(level, x, getCenterY(), true, game);
            game.addPendingObject(crate);
            dropped = true;
        }
        super.explode();
    }

    @Override
    public final void update() {
        super.update();
    }

    @Override
    public final void toggleDirection() {
        setStopped(true);
    }

    @Override
    final void fire() {

    }
}
