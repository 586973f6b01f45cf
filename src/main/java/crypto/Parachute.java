/*
 * A parachute that sinks at a fixed pace, drifts sideways at random and collapses when it drifts
 * out of the level or touches a homing rocket, a frag bomb, a ground unit or a bomb. With a pilot
 * attached, collapsing first hands off to the pilot; without one it stops and leaves a dissolve
 * effect as wide as itself.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

import java.util.List;

public class Parachute extends PhysicalObject {

    float drift = 0f;

    public final void spawn(final Terrain world, final int x, final int y, final Game game) {
        init(world, x, y, true, game);

        speed = game.getScale() * 30f;
    }

    @Override
    public final void update() {
        long mark = 0;
        final boolean PERFORMANCE_INSTRUMENTATION = Logger.profiling;
        if (PERFORMANCE_INSTRUMENTATION) {
            mark = TimingLogger.now();
        }
        int directionChange = RandomUtil.nextInt(10);
        // One update in ten picks a new drift of -0.2, -0.1, 0, 0.1 or 0.2.
        if (directionChange == 0) {
            drift = (RandomUtil.nextInt(5) - 2) / 10.0f;
        }

        // stop the parachute once it has sunk out of the level
        switch (moveVerticalAggressive(.3f, false)) {
        // Result 1 means the box ended wholly outside the level; 0 and 2 leave it running.
        // Stopping also stops attached children, so a pilot hanging from it stops too.
        case 1:
            setStopped(true);
            break;
        case 0:
        default:
            break;
        }

        // collapse when drifting out of the level
        if (moveHorizontal(drift) == 1) {
            collapse();
        }

        if (PERFORMANCE_INSTRUMENTATION) {
            mark = TimingLogger.logTiming(mark, "childmove - parachute - movement", 48);
        }

        List list = game.getCollisions(this);
        int size = list.size();
        for (int loop = 0; loop < size; loop++) {
            PhysicalObject obj = (PhysicalObject) list.get(loop);
            // Only rockets and frag bombs among the general collisions count; other objects are
            // ignored.
            if ((obj instanceof HomingRocket) || (obj instanceof FragBomb)) {
                collapse();
            }
        }
        // napalm patches are ground units
        if (game.getGroundCollisions(this).size() > 0) {
            collapse();
        }

        if (PERFORMANCE_INSTRUMENTATION) {
            mark = TimingLogger.logTiming(mark, "childmove - parachute - collision others", 48.1);
        }
        List bombList = game.getBombCollisions(this);
        if (bombList.size() > 0) {
            collapse();
        }

        if (PERFORMANCE_INSTRUMENTATION) {
            TimingLogger.logTiming(mark, "childmove - parachute - collision bomb", 48.2);
        }

    }

    final void collapse() {
        // release the attached pilot first
        if (children.size() != 0) {
            // detachFromParachute collapses this parachute again, once the pilot has left it
            ((PilotPlane) children.get(0)).detachFromParachute();
            return;
        }

        setStopped(true);
        game.particles.addDissolve(getCenterX(), getCenterY(), width);
    }

}
