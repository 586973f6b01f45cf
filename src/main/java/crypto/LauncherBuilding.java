package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * A flying unit that drops missile launchers.
 */
public class LauncherBuilding extends Airplane {
    
    public final void launch(Terrain level, int dx, int dy, Game game) {
        // A preload is run before each spawn.
        AssetManager.get().prepareLauncherBuilding();
        spawn(level, dx, dy, game);
    }

    // drop a missile launcher
    @Override
    final void fire() {
        // The launcher is dropped at the plane's center on every shot.
        MissileLauncher launcher = game.pools.obtain(MissileLauncher.class);
        launcher.launch(level, (int)getCenterX(), (int)getCenterY(), game);
        game.addPendingObject(launcher);
    }
}
