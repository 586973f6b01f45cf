package crypto;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;
import dk.lantevik.util.XorShiftRandom;

public final class WaveController
{
	private final Terrain screen;
	private final Game game;
	private final Terrain2 hud;
	private final ObfuscatedInt waveCounter = new ObfuscatedInt(Game.defaultLevel);
	private static final XorShiftRandom random = new XorShiftRandom();
	private boolean bossSpawned;
	private int enemiesPerWave = 1; /* Number of bombs dropped in a boss wave */
	private int nextBossWave = 6;
	private FloatingText waveBanner; /* Bomber warning banner */
	public WaveController(Game game, Terrain screen)
	{
		this.game = game;
		this.screen = screen;
		hud = screen.terrainMap;
	}
	public int getWave()
	{
		return waveCounter.getValue();
	}
	public void updateWave()
	{
		// On a boss wave, the counter is not increased until the bombs drop.
		if (waveCounter.getValue() == nextBossWave)
		{
			/* Boss wave reached: first show the bomber warning banner */
			if (!bossSpawned)
			{
				int screenWidth = screen.width, screenHeight = screen.height;
				waveBanner = (FloatingText) game.frameTimer.obtain(FloatingText.class);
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
					// Only the first bomb starts at -25; later ones start at a random height
					// between 0 and -299.
					int yRandomOffset = -25;
					for (int i = 0; i < enemiesPerWave; i++)
					{
						// Values 0 and 1 of 0..4 give a warhead, about 2 in 5.
						if (RandomUtil.nextInt(5) <= 1)
						{
							Warhead w = (Warhead) game.frameTimer.obtain(Warhead.class);
							w.launch(screen, RandomUtil.nextInt(screenWidth), 
									yRandomOffset, game);
							game.addPendingObject(w);
						}
						else
						{
							ClusterBomb2 b = (ClusterBomb2) game.frameTimer.obtain(ClusterBomb2.class);
							b.launch(screen, RandomUtil.nextInt(screenWidth), 
									yRandomOffset, game);
							game.addPendingObject(b);
						}
						yRandomOffset = -RandomUtil.nextInt(300);
					}
					// The next boss wave comes 3 to 6 waves later.
					nextBossWave += RandomUtil.nextInt(4) + 3;
					if (game.difficulty.equals(Game.Difficulty.Easy))
						enemiesPerWave = Math.min(enemiesPerWave + 1, 3);
					else
						++enemiesPerWave;
					bossSpawned = false;
				}
			}
		}
		else
		{
			waveCounter.increment();
			int ndx = waveCounter.getValue();
			/* The enemy budget of a wave grows as wave^1.12 */
			int fp_enemyCount = (int) Math.pow(ndx, 1.12);
			final int count = 1000000;
			int enemyCount = fp_enemyCount;
			while (enemyCount > 0) 
			{
				int x, y, tries = 0;
				while (true)
				{
					// A pair with x*y <= enemyCount always exists (1,1), so hitting a million
					// tries stops the game.
					if (tries++ == count) /* detect a bug quickly */
					{
						throw new RuntimeException("seems there is a bug in the code...");
					}
				    x = 1+random.nextInt(enemyCount);
				    y = 1+random.nextInt(enemyCount);
				    if(x*y <= enemyCount)
				    	break;
				}
				// x formations of y enemies each use x*y of the budget; upgrades in spawnFormation
				// may use more.
				enemyCount -= x*y;
				/* x formations of y enemies each */
				for(int i=0;i<x;i++)
				{
					enemyCount = spawnFormation(enemyCount, y);
				}
			}
			// A crate drops every 4th wave, or every wave when debug mode is on.
			if ((ndx % 4) == 0 || AssetManager.getInstance().debugMode != 0)
			{
				// The crate starts just below the visible banner.
				int bannerSpace = AdManager.instance.banner.getVisibleHeight() + 1;
				CrateDropper crate = (CrateDropper) game.frameTimer.obtain(CrateDropper.class);
				crate.startDrop(screen, randomX(), bannerSpace, game);
				game.addPendingObject(crate);
			}
			FloatingText banner = (FloatingText) game.frameTimer.obtain(FloatingText.class);
			banner.setup(
					AssetManager.getInstance().getString(R.string.in_game_wave_prefix)
							+ " " + waveCounter.getValue() + " " 
							+ AssetManager.getInstance().getString(R.string.in_game_wave),
					game.terrain.width / 2, game.terrain.height / 2 - 60,
					game.terrain, game, 48);
			game.addPendingObject(banner);
			SoundManager.getInstance().playNextWave();
			if (Logger.verboseLogging)
			{
				getClass().getName();
			}
			// Collects garbage and pauses 15 ms between waves; an interrupt is ignored.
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
	/** Spawns exactly width enemies of one type; their upgrades are paid from trigger, the rest is returned */
	private int spawnFormation(int trigger, int width)
	{
		boolean speedBoost = false;
		// Values 0 to 5 pick the type directly.
		int aircraft_level = random.nextInt(7);
		// 6 gives type 0 half of the time, else a uniformly chosen type
		if(aircraft_level == 6)
		{
			if (random.nextBoolean())
				aircraft_level = 0;
			else
				aircraft_level = random.nextInt(6);
		}
		
		int level = (int) (waveCounter.getValue());

		int extra_Fire_rate, extra_Flak, i, x;
		x = 0;
		extra_Flak = extra_Fire_rate = 0;
		// Upgrades are only bought while the budget still covers one more width, with a chance
		// that rises with the wave.
		while (trigger >= width && random.nextInt(10) < level)
		{
			// At most 10 rounds, and each round is less likely than the one before to continue.
			if (x++ < 10 && random.nextInt(10) + 1 >= x)
			{
				i = random.nextInt(5);
				if (i <= 1 && extra_Flak < 2)
				{
					extra_Flak++;
					trigger -= width;
				}
				else if (i <= 3 && extra_Fire_rate < 3)
				{
					extra_Fire_rate++;
					trigger -= width;
				}
				else if (i == 4 && !speedBoost)
				{
					speedBoost = true;
					trigger -= width;
				}

				// upgrade totals of 4 and 6 cost one extra
				if (speedBoost)
					if (extra_Flak + extra_Fire_rate + 1 == 4
							|| extra_Flak + extra_Fire_rate + 1 == 6)
						trigger -= width;
				if (!speedBoost)
					if (extra_Flak + extra_Fire_rate == 4
							|| extra_Flak + extra_Fire_rate == 6)
						trigger -= width;
			}
			else
				break;
		}
		for (i = 0; i < width; i++)
		{
			Fighter wave;
			int height = AssetManager.getInstance().getBackgroundImage().getHeight();
			// The spawn band ends above half the screen, or above the highest terrain, whichever
			// is lower.
			int yMax = Math.max(screen.height / 2 - height, hud.getHighestTerrain() - height * 2);
			AdController banner = AdManager.instance.banner;
			int bannerHeight;
			// On wave 1, the banner's minimum height is used instead of its visible height.
			if (waveCounter.getValue() <= 1)
				bannerHeight = banner.getMinimumHeight();
			else
				bannerHeight = banner.getVisibleHeight();

			// The range is at least 3, so minRange/2 and minRange/3 are at least 1 and nextInt
			// gets a positive bound.
			int minRange = Math.max(yMax - bannerHeight, 3);
			int bomberY = RandomUtil.nextInt(minRange) + bannerHeight;
			int spawnHalfY = RandomUtil.nextInt(minRange / 2) + minRange / 2 + bannerHeight;
			int bomberYMin = RandomUtil.nextInt(minRange / 3) + bannerHeight;
			int type = AssetManager.getInstance().forcedType;
			// A forcedType of -1 means no type is forced.
			if (type == -1)
				type = aircraft_level;
			PoolRegistry p = game.frameTimer;
			switch (type)
			{
				case 0:
					wave = (Bomb) p.obtain(Bomb.class);
					((Bomb) wave).drop(screen, randomX(), bomberY, game);
					break;
				case 1:
					wave = (LauncherBuilding) p.obtain(LauncherBuilding.class);
					((LauncherBuilding) wave).launch(screen, randomX(), bomberY, game);
					break;
				case 2:
					wave = (ClusterDropper) p.obtain(ClusterDropper.class);
					((ClusterDropper) wave).deploy(screen, randomX(), bomberY, game);
					break;
				case 3:
					wave = (Spawner) p.obtain(Spawner.class);
					((Spawner) wave).init(screen, randomX(), spawnHalfY, game);
					break;
				case 4:
					wave = (Missile) p.obtain(Missile.class);
					((Missile) wave).init(screen, randomX(), spawnHalfY, game);
					break;
				case 5:
					wave = (Bomber) p.obtain(Bomber.class);
					((Bomber) wave).launch(screen, randomX(), bomberYMin, game);
					break;
				default:
					throw new RuntimeException();
			}
			wave.setFlakLevel(extra_Flak);
			wave.setFireRate(extra_Fire_rate);
			wave.enableSpeedBoost(speedBoost);
			game.addPendingObject(wave);
		}
		return trigger;
	}

	/** Random x off the left or right edge of the screen */
	private int randomX()
	{
		int waveWidth = 600;
		// The spread widens by 50 per wave, for example 1100 on wave 10.
		int maxwave = (int) (waveWidth + 50 * (int) (waveCounter.getValue()));
		final float scale = Renderer.getScale();
		if(random.nextBoolean())
			return (int) (random.nextInt(maxwave) - scale*100f - maxwave);
		else
			return (int) (maxwave + (scale*100f + (screen.width - random.nextInt(maxwave))));
	}
}
