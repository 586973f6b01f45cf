package dk.bridarel.airattack.objects.weapons;

import crypto.Diver;
import crypto.HomingRocket;
import crypto.Terrain;
import crypto.Logger;
import crypto.PhysicalObject;
import crypto.SoundManager;
import crypto.Tether;

import dk.bridarel.airattack.game.Game;

public class RocketLauncher extends PhysicalObject {

	/**
	 * To test, should the launcher constantly fire?
	 */
	private static boolean unstoppableFire = false;

	//maximum number of rockets that may be in flight at the same time
	private int maxRockets;
	//minimum number of milliseconds between two rocket launches
	private static final long ROCKET_COOLDOWN = 200;


	private int targetX, targetY;

	private int rocketsInFlight;
	private boolean upgraded;

	/**
	 * Used for checking if we should shoot or not
	 */
	private long lastShotTime;

	protected Diver owner;

	public final void mount(final Diver diver, final Game game, final Terrain level, final boolean tethered) {
		init(level, diver.getX() + (diver.getWidthValue() / 2), diver.getY() + diver.getHeightValue() / 15, true, game);

		if (tethered) {
			final Tether tether = game.pools.obtain(Tether.class);
			tether.init(game.pools, diver, this, diver.getWidthValue() / 2, diver.getHeightValue() / 2.5f, halfWidth, halfHeight);
			attachTo(tether);
		}

		// Every field is reset here, so a launcher can be mounted again without leftover state.
		owner = diver;
		// -1 means no target has been set yet.
		targetX = -1;
		targetY = -1;
		upgraded = false;
		lastShotTime = 0;
		maxRockets = 1;
		rocketsInFlight = 0;
	}

	@Override
	public final boolean isFacingLeft() {
		// Besides answering, this moves the launcher to layer 5 when the owner faces left and
		// layer 30 otherwise.
		final boolean left = owner.isFacingLeft();
		if (left) {
			layer = 5;
		} else {
			layer = 30;
		}
		return left;
	}

	@Override
	public void updateAttached() {
		//nothing
	}

	public final void aimAt(final int x, final int y) {
		targetX = x;
		targetY = y;
		// atan2 takes dx first, so the angle is measured from the downward y axis and negated: a
		// target straight below gives 0, one straight to the right gives -pi/2.
		setRotation((float)-Math.atan2(targetX - getCenterX(), targetY - getCenterY()));
	}

	public final void fire() {
		// && binds tighter than ||, so unstoppableFire skips both the rocket limit and the
		// cooldown.
		if (rocketsInFlight < maxRockets && lastShotTime + ROCKET_COOLDOWN < System.currentTimeMillis() || unstoppableFire) {
			rocketsInFlight++;
			lastShotTime = System.currentTimeMillis();
			final HomingRocket rocket = game.pools.obtain(HomingRocket.class);
			rocket.launchHoming(level,
					getCenterX(), getCenterY() + 4.0f, targetX, targetY, game, this, upgraded);
			game.addPendingObject(rocket);
			SoundManager.getInstance().playRocketLaunch();
		} else {
			Logger.warn("FourPixels", "Not Shooting: r" + rocketsInFlight + ", max=" + maxRockets
					+ ", time " + (lastShotTime + ROCKET_COOLDOWN < System.currentTimeMillis()));
		}
	}

	/**
	 * The count never goes below zero, even if this is called more often than fire launched
	 * rockets.
	 */
	public final void rocketDone() {
		rocketsInFlight--;
		if (rocketsInFlight < 0) {
			rocketsInFlight = 0;
		}
	}

	public final boolean isUpgraded() {
		return upgraded;
	}

	/**
	 * With maxRockets 4 this sets upgraded, cuts maxRockets to 2 and returns DOWNGRADED_ROCKETS.
	 * With 2 or fewer, maxRockets is unchanged and FULLY_USED is returned.
	 */
	public final RocketUpgrade useUpgrade() {
		upgraded = true;

		// Once upgraded, no more than two rockets are allowed, so a larger
		// capacity gets reduced
		final boolean tooManyRockets = upgraded && maxRockets > 2;

		if (tooManyRockets) {
			capRockets();
			return RocketUpgrade.DOWNGRADED_ROCKETS;
		}
		return RocketUpgrade.FULLY_USED;
	}

	public final void addRocket() {
		maxRockets++;
		capRockets();
	}

	/**
	 * Caps {@link #maxRockets} at two while {@link #upgraded} is set,
	 * to ensure that the two are not inconsistent
	 */
	private void capRockets() {
		if (upgraded && maxRockets > 2) {
			maxRockets = 2;
		}
	}

	public final boolean canUpgrade() {
		// An upgraded launcher still accepts one while it holds fewer than two rockets.
		return !upgraded || maxRockets < 2;
	}

	public final boolean hasSpareRocket() {
		return maxRockets > 1;
	}

	public final void revertUpgrade() {
		if (!upgraded) {
			throw new RuntimeException("error!");
		}
		upgraded = false;
	}

	public final void removeRocket() {
		// At least one rocket always remains.
		if (maxRockets <= 1) {
			throw new RuntimeException("too feew rockets!");
		}
		maxRockets -= 1;
	}

	public enum RocketUpgrade {

		/**
		 * Returned when applying the upgrade reduced the number of rockets
		 */
		DOWNGRADED_ROCKETS,
		/**
		 * Returned when the upgrade was applied without reducing the number of rockets
		 */
		FULLY_USED
	}
}
