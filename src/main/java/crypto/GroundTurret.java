/*
 * A turret unit built on the pilot unit: once ejected it carries no pilot and mounts a homing
 * rocket launcher taken from the pools. Each tick has a one-in-200 chance to attack the nearest
 * player, choosing evenly between a fuse bouncer aimed at that player's x and a launcher rocket;
 * the turret turns to face that player whenever one is found.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Pilot unit that faces the nearest player and now and then attacks it.
 */
public class GroundTurret extends PilotPlane {

    private HomingRocketLauncher launcher;

    @Override
    public final void eject(final Terrain world, final int x, final int y, final Game game, final boolean showWoundedText) {
        super.eject(world, x, y, game, showWoundedText);

        hasPilot = false;

        launcher = this.game.pools.obtain(HomingRocketLauncher.class);
        launcher.mountOn(this, this.game, level);
    }

    @Override
    protected final void onCaptured(final Diver diver) {
    }

    @Override
    protected final void onTick() {
        if (RandomUtil.nextInt(200) == 0) {
            Player currentPlayer = game.findNearestPlayer(this);
            if (currentPlayer != null) {
                if (RandomUtil.nextInt(2) == 0) {
                    FuseBouncer newFuse = game.pools.obtain(FuseBouncer.class);
                    newFuse.launchDirected(level, (int) getCenterX(), (int) getCenterY(), game, (int) currentPlayer
                            .getCenterX());
                    game.addPendingObject(newFuse);
                } else {
                    launcher.launch();
                }
            }
        }
    }

    @Override
    protected final void randomizeDrift() {
        if (RandomUtil.nextInt(150) == 0) {
            // About one call in 150 picks a new drift of -0.4, -0.2, 0, 0.2 or 0.4.
            drift = (RandomUtil.nextInt(5) - 2) * 2 / 10.0f;
        }
    }

    @Override
    public final boolean isFacingLeft() {
        Player player = game.findNearestPlayer(this);
        if (player != null) {
            return player.getCenterX() < getCenterX();
        }

        return super.isFacingLeft();
    }

}
