/*
 * Hangs a launcher from a diver on a pooled tether, turns it toward the nearest player and fires
 * uranium bombs at that player. mountOn must run first, since it creates the tether the launcher
 * attaches to.
 */
package crypto;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.objects.weapons.RocketLauncher;

public class HomingRocketLauncher extends RocketLauncher
{
	public final void mountOn(final Diver diver, final Game game, final Terrain terrain)
	{
		mount(diver, game, terrain, false);
		// let's get a rope
		final Tether rope = game.pools.obtain(Tether.class);
		rope.init(game.pools, diver, this,
				diver.getWidthValue() - 5, diver.getHeightValue() / 2 + 3,
				getWidthValue() / 2, getHeightValue() / 2);
		attachTo(rope);
	}

	public final void launch()
	{
		// The cast requires the owner to be a GroundTurret. The bomb is aimed at the player's
		// centre, with a nextOffset(45) value added on each axis.
		final GroundTurret turret = (GroundTurret)owner;
		final Player player = game.findNearestPlayer(this);
		final UraniumBomb bomb = game.pools.obtain(UraniumBomb.class);
		bomb.initWithOwner(level, getCenterX(), getCenterY(),
				player.getCenterX() + RandomUtil.nextOffset(45),
				player.getCenterY() + RandomUtil.nextOffset(45),
				game,
				turret);
		game.addPendingObject(bomb);
		SoundManager.getInstance().playGunfire();
	}

	@Override
	public final void updateAttached()
	{
		final Player player = game.findNearestPlayer(this);
		if (player != null) {
			// atan2(dx, dy) measures from the y axis. A player straight along +y gives 0, and a
			// player directly to the right gives -π/2 after negation.
			setRotation((float) -Math.atan2(player.getCenterX() - getCenterX(),
					player.getCenterY() - getCenterY()));
		}
	}

}
