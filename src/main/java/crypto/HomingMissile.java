package crypto;

import dk.bridarel.airattack.objects.weapons.RocketLauncher;

/**
 * Missile held within a fixed radius of its target's rocket launcher. It follows the launcher as
 * it moves and aims the launcher at itself.
 */
public class HomingMissile extends PhysicalObject {
    private final float range = 90 * Renderer.getScale();
    private final float rangeSquared;
    private Player target;
    FloatPoint launcherPos;
    FloatPoint targetPos;
    FloatPoint steer;
    FloatPoint lastTargetPos;
    FloatPoint targetDelta;

    {
        // The squared radius lets the range check skip a square root each frame.
        rangeSquared = range * range;
        launcherPos = new FloatPoint();
        targetPos = new FloatPoint();
        steer = new FloatPoint();
        targetDelta = new FloatPoint();
    }

    public final void setTarget(final Player target)
    {
        this.target = target;
        updateBounds();
    }

    public final void update(final float previousCenterX, final float previousCenterY)
    {
        ignoreCollision = true;
        moveHorizontal(previousCenterX);
        moveVertical(previousCenterY);

        final Player player = target;
        final RocketLauncher launcher = player.getLauncher();
        launcherPos.set(launcher.getCenterX(), launcher.getCenterY());
        targetPos.set(getCenterX(), getCenterY());
        // keep the missile within range of its launcher
        if (launcherPos.distanceSquared(targetPos) > rangeSquared) {
            // Projects the missile back onto the circle of radius range around the launcher.
            steer.copyFrom(targetPos);
            steer.subtract(launcherPos);
            steer.normalizeTo(range);
            setPosition(launcherPos.getX() + steer.getX(), launcherPos.getY() + steer.getY(), true);
        }
        player.aimRocket((int) getCenterX(), (int) getCenterY());
    }

    public final void updateBounds()
    {
        // The first call only records the launcher's centre. Later calls shift the missile by the
        // launcher's movement since the previous call.
        if (lastTargetPos == null) {
            lastTargetPos = new FloatPoint(this.target.getLauncher().getCenterX(), this.target.getLauncher().getCenterY());
        }
        else {
            targetDelta.set(this.target.getLauncher().getCenterX(), this.target.getLauncher().getCenterY());
            targetDelta.subtract(lastTargetPos);
            super.posX += targetDelta.getX();
            super.posY += targetDelta.getY();
            lastTargetPos.set(this.target.getLauncher().getCenterX(), this.target.getLauncher().getCenterY());
            this.target.aimRocket((int) getCenterX(), (int) getCenterY());
        }
    }

    @Override
    public final void setPool(final PoolRegistry pool)
    {
        super.setPool(pool);
        // Cleared so a reused pooled missile does not carry over the previous target's tracking.
        lastTargetPos = null;
        targetDelta = new FloatPoint();
        target = null;
    }
}
