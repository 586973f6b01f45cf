/*
 * Keeps a missile within a fixed radius of a target player's launcher. setTarget must run before
 * update, because update reads the target's launcher. setTarget also calls followLauncher, which
 * on a fresh or recycled missile only records the launcher's centre. Each update moves the missile
 * by the given deltas with collisions off, pulls it back inside the radius, and then tells the
 * player to aim at it. setPool clears the target and the launcher tracking, so a pooled missile
 * starts over.
 */
package crypto;

import dk.bridarel.airattack.objects.weapons.RocketLauncher;

public class HomingMissile extends PhysicalObject {
    /**
     * Radius in world units, scaled by the renderer: 90 at scale 1 and 180 at scale 2.
     * rangeSquared lets update compare squared distances without taking a square root.
     */
    private final float range = 90 * Renderer.getScale();
    private final float rangeSquared;
    private Player target;
    FloatPoint launcherPos;
    FloatPoint position;
    FloatPoint steer;
    FloatPoint lastLauncherPos;
    FloatPoint launcherDelta;

    {
        rangeSquared = range * range;
        launcherPos = new FloatPoint();
        position = new FloatPoint();
        steer = new FloatPoint();
        launcherDelta = new FloatPoint();
    }

    public final void setTarget(final Player target)
    {
        this.target = target;
        followLauncher();
    }

    public final void update(final float dx, final float dy)
    {
        ignoreCollision = true;
        moveHorizontal(dx);
        moveVertical(dy);

        final Player player = target;
        final RocketLauncher launcher = player.getLauncher();
        launcherPos.set(launcher.getCenterX(), launcher.getCenterY());
        position.set(getCenterX(), getCenterY());
        // keep the missile within range of its launcher
        if (launcherPos.distanceSquared(position) > rangeSquared) {
            // Rebuilds the position as the launcher centre plus the launcher-to-missile offset
            // after normalizeTo(range), so the missile keeps its direction from the launcher but
            // sits on the radius.
            steer.copyFrom(position);
            steer.subtract(launcherPos);
            steer.normalizeTo(range);
            setPosition(launcherPos.getX() + steer.getX(), launcherPos.getY() + steer.getY(), true);
        }
        player.aimRocket((int) getCenterX(), (int) getCenterY());
    }

    public final void followLauncher()
    {
        // The first call only records the launcher's centre. Later calls shift the missile by the
        // launcher's movement since the previous call.
        if (lastLauncherPos == null) {
            lastLauncherPos = new FloatPoint(this.target.getLauncher().getCenterX(), this.target.getLauncher().getCenterY());
        }
        else {
            launcherDelta.set(this.target.getLauncher().getCenterX(), this.target.getLauncher().getCenterY());
            launcherDelta.subtract(lastLauncherPos);
            super.posX += launcherDelta.getX();
            super.posY += launcherDelta.getY();
            lastLauncherPos.set(this.target.getLauncher().getCenterX(), this.target.getLauncher().getCenterY());
            this.target.aimRocket((int) getCenterX(), (int) getCenterY());
        }
    }

    @Override
    public final void setPool(final PoolRegistry pool)
    {
        super.setPool(pool);
        // Null makes the next followLauncher record the launcher's centre instead of shifting the
        // missile by movement from the previous use.
        lastLauncherPos = null;
        launcherDelta = new FloatPoint();
        target = null;
    }
}
