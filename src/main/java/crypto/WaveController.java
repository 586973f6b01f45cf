/*
 * Drives the wave sequence of the game. Each call to updateWave either advances to the next wave
 * and spawns its enemies, or, on a boss wave, first shows a bomber warning and then drops bombs
 * once that warning has expired. A normal wave spends a budget that grows with the wave number by
 * splitting it into formations, each of which may buy upgrades from what remains. Every fourth
 * wave also drops a crate. The boss state carries across calls, so updateWave must be called
 * repeatedly for a boss wave to complete.
 */
package crypto;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;
import dk.lantevik.util.XorShiftRandom;

public final class WaveController
{
	private final Terrain screen;
	private final Game game;
	private final Terrain2 terrainMap;
	/**
	 * Starts at Game.defaultLevel and rises only through increment in updateWave.
	 */
	private final ObfuscatedInt waveCounter = new ObfuscatedInt(Game.defaultLevel);
	/**
	 * Static, so every controller shares one generator.
	 */
	private static final XorShiftRandom random = new XorShiftRandom();
	private boolean bossSpawned;
	private int bombsPerBossWave = 1; /* Number of bombs dropped in a boss wave */
	/**
	 * Wave on which the next boss sequence runs. After each one it moves forward by nextInt(4) + 3
	 * waves.
	 */
	private int nextBossWave = 6;
	private FloatingText waveBanner; /* Bomber warning banner */
	public WaveController(Game game, Terrain screen)
	{
		this.game = game;
		this.screen = screen;
		terrainMap = screen.terrainMap;
	}
	public int getWave()
	{
		return waveCounter.getValue();
	}
	public void updateWave()
	{
		// While the counter sits on nextBossWave the wave does not advance. Calls move from
		// warning to bombs, and only after nextBossWave has moved on does the next call advance
		// the wave.
		if (waveCounter.getValue() == nextBossWave)
		{
			/* Boss wave reached: first show the bomber warning banner */
			if (!bossSpawned)
			{
				int screenWidth = screen.width, screenHeight = screen.height;
				waveBanner = game.pools.obtain(FloatingText.class);
				waveBanner.setup(AssetManager.getInstance().getString(
						R.string.in_game_high_altitude_bomber_detected), screenWidth / 2,
						screenHeight / 2 - 60, screen, game, 24);
				game.addPendingObject(waveBanner);
				bossSpawned = true;
			}
			else
			{
				/* Once the banner reports done, drop the bombs */
				if (waveBanner.isExpired())
				{
					int screenWidth = screen.width;
					int yRandomOffset = -25;
					for (int i = 0; i < bombsPerBossWave; i++)
					{
						// Results 0 and 1 launch a Warhead; any other result launches a
						// ClusterBomb2.
						if (RandomUtil.nextInt(5) <= 1)
						{
							Warhead w = game.pools.obtain(Warhead.class);
							w.launch(screen, RandomUtil.nextInt(screenWidth), 
									yRandomOffset, game);
							game.addPendingObject(w);
						}
						else
						{
							ClusterBomb2 b = game.pools.obtain(ClusterBomb2.class);
							b.launch(screen, RandomUtil.nextInt(screenWidth), 
									yRandomOffset, game);
							game.addPendingObject(b);
						}
						// The first bomb starts at y -25, and later ones at the negated result of
						// nextInt(300).
						yRandomOffset = -RandomUtil.nextInt(300);
					}
					// The bomb count grows by one per boss wave, but on Easy it is capped at 3.
					nextBossWave += RandomUtil.nextInt(4) + 3;
					if (game.difficulty.equals(Game.Difficulty.Easy))
						bombsPerBossWave = Math.min(bombsPerBossWave + 1, 3);
					else
						++bombsPerBossWave;
					bossSpawned = false;
				}
			}
		}
		else
		{
			waveCounter.increment();
			int waveNumber = waveCounter.getValue();
			/* The enemy budget of a wave grows as wave^1.12 */
			int enemyBudget = (int) Math.pow(waveNumber, 1.12);
			final int maxTries = 1000000;
			int enemyCount = enemyBudget;
			// Each pass picks x formations of y enemies with x*y no larger than what remains.
			// maxTries turns an endless search into an exception.
			while (enemyCount > 0) 
			{
				int x, y, tries = 0;
				while (true)
				{
					if (tries++ == maxTries) /* detect a bug quickly */
					{
						throw new RuntimeException("seems there is a bug in the code...");
					}
				    x = 1+random.nextInt(enemyCount);
				    y = 1+random.nextInt(enemyCount);
				    if(x*y <= enemyCount)
				    	break;
				}
				// For example, with 13 left, x = 3 and y = 4 spend 12. The remaining 1 is below
				// the formation size of 4, so those formations buy no upgrades.
				enemyCount -= x*y;
				/* x formations of y enemies each */
				for(int i=0;i<x;i++)
				{
					// Upgrades bought by a formation come out of the same count, so they leave
					// fewer enemies for later passes.
					enemyCount = spawnFormation(enemyCount, y);
				}
			}
			// Every fourth wave, or every wave while debugMode is non-zero, drops a crate at a y
			// one pixel past the banner's visible height.
			if ((waveNumber % 4) == 0 || AssetManager.getInstance().debugMode != 0)
			{
				int bannerSpace = AdManager.instance.banner.getVisibleHeight() + 1;
				CrateDropper crate = game.pools.obtain(CrateDropper.class);
				crate.startDrop(screen, randomX(), bannerSpace, game);
				game.addPendingObject(crate);
			}
			FloatingText banner = game.pools.obtain(FloatingText.class);
			banner.setup(
					AssetManager.getInstance().getString(R.string.in_game_wave_prefix)
							+ " " + waveCounter.getValue() + " " 
							+ AssetManager.getInstance().getString(R.string.in_game_wave),
					game.terrain.width / 2, game.terrain.height / 2 - 60,
					game.terrain, game, 48);
			game.addPendingObject(banner);
			SoundManager.getInstance().playNextWave();
			System.gc();
			try
			{
				Thread.sleep(15);
			}
			catch (InterruptedException e) // ignore the exception
			{
			}
		}
	}
	public boolean isIdle()
	{
		return game.getActiveAirCraftCount() == 0 && !game.hasEnemyThreat();
	}
	/** Spawns exactly formationSize enemies of one type; their upgrades are paid from budget, the rest is returned */
	private int spawnFormation(int budget, int formationSize)
	{
		boolean speedBoost = false;
		int aircraftType = random.nextInt(7);
		// 6 gives type 0 half of the time, else a uniformly chosen type
		if(aircraftType == 6)
		{
			if (random.nextBoolean())
				aircraftType = 0;
			else
				aircraftType = random.nextInt(6);
		}
		
		int waveNumber = (int) (waveCounter.getValue());

		int fireRate, flakLevel, i, x;
		x = 0;
		flakLevel = fireRate = 0;
		// Upgrades are only bought while the budget still covers one more formationSize, with a chance
		// that rises with the wave.
		while (budget >= formationSize && random.nextInt(10) < waveNumber)
		{
			// x counts attempts. Attempt x succeeds only when nextInt(10) + 1 >= x, so later
			// attempts are less likely, and the eleventh attempt always breaks.
			if (x++ < 10 && random.nextInt(10) + 1 >= x)
			{
				i = random.nextInt(5);
				// Picks 0 and 1 buy flak while it is under 2, or else fall through to fire rate.
				// Picks up to 3 buy fire rate while it is under 3, and pick 4 buys the speed boost
				// once. A pick whose options are full buys nothing.
				if (i <= 1 && flakLevel < 2)
				{
					flakLevel++;
					budget -= formationSize;
				}
				else if (i <= 3 && fireRate < 3)
				{
					fireRate++;
					budget -= formationSize;
				}
				else if (i == 4 && !speedBoost)
				{
					speedBoost = true;
					budget -= formationSize;
				}

				// upgrade totals of 4 and 6 cost one extra
				if (speedBoost)
					if (flakLevel + fireRate + 1 == 4
							|| flakLevel + fireRate + 1 == 6)
						budget -= formationSize;
				// The speed boost counts as one upgrade in the total, so flak 2, fire rate 1 and
				// the boost make 4 and cost another formationSize. The check runs after every
				// attempt, so a total that stays at 4 or 6 through an attempt that buys nothing is
				// charged again.
				if (!speedBoost)
					if (flakLevel + fireRate == 4
							|| flakLevel + fireRate == 6)
						budget -= formationSize;
			}
			else
				break;
		}
		// Every plane of the formation gets the same type and upgrades; only the positions differ.
		for (i = 0; i < formationSize; i++)
		{
			Fighter plane;
			int backgroundHeight = AssetManager.getInstance().getBackgroundImage().getHeight();
			// yMax is the larger of half the screen height less the background height and the
			// highest terrain less twice the background height.
			int yMax = Math.max(screen.height / 2 - backgroundHeight, terrainMap.getHighestTerrain() - backgroundHeight * 2);
			AdController banner = AdManager.instance.banner;
			int bannerHeight;
			// The first wave uses the banner's minimum height and later waves its visible height.
			// That height is added to every spawn y below, so no y is smaller than it.
			if (waveCounter.getValue() <= 1)
				bannerHeight = banner.getMinimumHeight();
			else
				bannerHeight = banner.getVisibleHeight();

			// The floor of 3 keeps minRange / 3 at least 1 for the bounds below. For example, yMax
			// 400 and banner 50 give 350, so the y values are nextInt(350) + 50, nextInt(175) +
			// 225 and nextInt(116) + 50.
			int minRange = Math.max(yMax - bannerHeight, 3);
			int bomberY = RandomUtil.nextInt(minRange) + bannerHeight;
			int spawnHalfY = RandomUtil.nextInt(minRange / 2) + minRange / 2 + bannerHeight;
			int bomberYMin = RandomUtil.nextInt(minRange / 3) + bannerHeight;
			// A forcedType other than -1 overrides the random type for every plane in the
			// formation.
			int type = AssetManager.getInstance().forcedType;
			if (type == -1)
				type = aircraftType;
			PoolRegistry p = game.pools;
			switch (type)
			{
				case 0:
					plane = p.obtain(Bomb.class);
					((Bomb) plane).drop(screen, randomX(), bomberY, game);
					break;
				case 1:
					plane = p.obtain(LauncherBuilding.class);
					((LauncherBuilding) plane).launch(screen, randomX(), bomberY, game);
					break;
				case 2:
					plane = p.obtain(ClusterDropper.class);
					((ClusterDropper) plane).deploy(screen, randomX(), bomberY, game);
					break;
				case 3:
					plane = p.obtain(Spawner.class);
					((Spawner) plane).init(screen, randomX(), spawnHalfY, game);
					break;
				case 4:
					plane = p.obtain(Missile.class);
					((Missile) plane).init(screen, randomX(), spawnHalfY, game);
					break;
				case 5:
					plane = p.obtain(Bomber.class);
					((Bomber) plane).launch(screen, randomX(), bomberYMin, game);
					break;
				// Reached for a type outside 0 to 5, such as a forcedType with another value.
				default:
					throw new RuntimeException();
			}
			plane.setFlakLevel(flakLevel);
			plane.setFireRate(fireRate);
			plane.enableSpeedBoost(speedBoost);
			game.addPendingObject(plane);
		}
		return budget;
	}

	/** Random x off the left or right edge of the screen */
	private int randomX()
	{
		int baseSpread = 600;
		// The spread widens by 50 per wave, so wave 4 gives 600 + 200 = 800.
		int spread = (int) (baseSpread + 50 * (int) (waveCounter.getValue()));
		final float scale = Renderer.getScale();
		// With spread 800 and scale 1, the left side is nextInt(800) - 900 and the right side is
		// 900 + width - nextInt(800). Both sit at least 100 past their edge whenever nextInt
		// returns under 800.
		if(random.nextBoolean())
			return (int) (random.nextInt(spread) - scale*100f - spread);
		else
			return (int) (spread + (scale*100f + (screen.width - random.nextInt(spread))));
	}
}
