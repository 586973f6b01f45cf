/*
 * Spawns, moves and draws short-lived particles for explosions, smoke, fire, gas and similar
 * effects. Each emitter reads pseudo-random values from shared static lookup tables through one
 * shared cursor, nextIndex. It copies the cursor to a local, advances it modulo the table size and
 * writes it back. Particles come from a preallocated pool whose live entries fill the front of the
 * array. update steps them and swaps dead ones past the live end, and draw renders the rest. Most
 * emitters pass their counts through limitCount, which applies the global scale, the pause rule
 * and the pool's free space.
 */
package crypto;

import android.graphics.Canvas;

import dk.lantevik.util.XorShiftRandom;

public final class ParticleSystem
{
	/*
	 * Various values used when generating particles.
	 * Note that these values are shared across all particle systems used.
	 */
	public static final float[] cosTable = new float[1000];
	public static final float[] sinTable = new float[1000];
	public static final float[] randomTable = new float[1000];
	public static final int[] seedTable = new int[1000];
	/**
	 * Shared cursor into all four tables, kept below 1000. addFire and addRisingParticle reduce it
	 * below 997 and 999 so they can read one or two entries ahead without leaving the arrays.
	 */
	public static int nextIndex = 0;

	/**
	 * Pool capacity: once 2500 particles are live, spawnParticle drops further requests.
	 */
	private static int maxParticles = 2500;
	private final Particle[] particles = new Particle[maxParticles];
	// the number of active particles
	private int particleCount = 0;

	/*
	 * At most five sparks are kept, separately from the regular particles.
	 */
	private final Particle[] sparks = new Particle[5];
	/**
	 * Live sparks occupy sparks[0..sparkCount). They are created without limitCount and outside
	 * the main pool's cap.
	 */
	int sparkCount = 0;
	/**
	 * Static, so setScale changes particle counts for every system at once.
	 */
	private static float scale = 1.0f;
	private boolean paused;
	// reference to the game world
	Terrain world;
	// the world's terrain map
	Terrain2 terrainMap;

	private static final int[] explosionColors;
	private static final int[] gasColors;
	private static final int[] fireColors;

	// fill the shared lookup tables
	static {
		// Debug mode seeds the generator with 1, so the tables, and therefore the effects, repeat
		// between runs. Otherwise the seed is the current nanoTime.
		final XorShiftRandom random = new XorShiftRandom(Logger.debugMode ? 1 : System
				.nanoTime());

		for (int i = 0; i < cosTable.length; i++) {
			final float angle = random.nextFloat() * (float) Math.PI * 2;
			cosTable[i] = (float) Math.cos(angle);
			sinTable[i] = (float) Math.sin(angle);
			randomTable[i] = random.nextFloat();
			seedTable[i] = random.nextInt(Integer.MAX_VALUE);
		}
		// Fetched once when the class loads; addDissolve picks colours from it by seed.
		explosionColors = PaletteProvider.getInstance().getColors(PaletteProvider.getInstance().getSource());
		gasColors = new int[] {0xFF002200, 0xFF006600, 0xFF00AA00 };
		fireColors = new int[] {0xFF333333, 0xFF666666, 0xFF777777 };
	}

	public ParticleSystem(final Terrain world)
	{
		this.world = world;
		this.terrainMap = world.terrainMap;
	}

	/**
	 * Takes the next pooled slot, creating its Particle on first use, so once every slot exists
	 * spawning allocates nothing. When the pool is full the request is dropped without notice.
	 * OR-ing 0xFF000000 forces the alpha byte to 0xFF whatever colour was passed.
	 */
	private void spawnParticle(final ParticleSystem particleSystem, final int color,
			final float locX, final float locY, final float velX, final float velY, final float accX,
			final float accY, final int time, final int behaviour)
	{
		if (particleCount < maxParticles) {
			Particle particle = particles[particleCount];
			if (particle == null) {
				particle = particles[particleCount] = new Particle();
			}
			particleCount++;
			final int colorWithAlpha = color | 0xFF000000;
			particle.init(particleSystem, colorWithAlpha, locX, locY, velX, velY, accX, accY, time, behaviour);
		}
	}

	public final void addExplosion(final float locX, final float locY, final int[] colors,
			final int nbParticles)
	{
		addColoredExplosion(locX, locY, colors, nbParticles, true, 1, 1.0f);
	}

	/**
	 * Scales the request, then forces the result to at least 1, to exactly 1 while paused, and to
	 * no more than the free slots. With scale 0.5 a request of 100 gives 50; if 2480 particles are
	 * live, only 20 slots remain, so 20 is returned. A full pool gives 0.
	 */
	private int limitCount(final int nbParticles)
	{
		int count = (int) (nbParticles * scale);
		if (count <= 0) count = 1;
		if (paused && count > 1) count = 1;
		final int remaining = maxParticles - particleCount;
		if (count >= remaining) {
			count = remaining;
		}
		return count;
	}

	public final void addColoredExplosion(final float locX, final float locY,
			final int[] colors, final int requestedCount, final boolean gravity,
			final int behaviour, final float widthModifier)
	{
		final long start = Logger.timingEnabled ? TimingLogger.now() : 0;

		// Halved after limiting, so a request of 40 at scale 1 yields 20 particles and a request
		// of 1 yields none. colors needs at least one entry whenever a particle is made, because
		// it is indexed with i % colors.length.
		final int count = limitCount(requestedCount) / 2;

		final int[] localSeedTable = seedTable;
		int localNextIndex = nextIndex;
		final float[] localRandomTable = randomTable;
		final float[] localCosTable = cosTable;
		final float[] localSinTable = sinTable;

		for (int i = 0; i < count; i++) {
			// A table value of 0.5 gives a radius of 3.75. Lifetime is 15 plus seed % 25, and
			// gravity adds a vertical acceleration of 0.5.
			final float radius = localRandomTable[localNextIndex] * 1.5f + 3.0f;
			final float velX = localCosTable[localNextIndex] * radius * widthModifier;
			final float velY = localSinTable[localNextIndex] * radius * widthModifier;
			final float gravityA = gravity ? 0.5f : 0.0f;
			spawnParticle(this, colors[i % colors.length],
					locX, locY, velX, velY,
					0, gravityA,
					(localSeedTable[localNextIndex] % 25) + 15, behaviour);
			localNextIndex = (localNextIndex + 1) % 1000;
		}
		nextIndex = localNextIndex;
		if (Logger.timingEnabled) {
			TimingLogger.logTiming(start, "particleSystem - addExplosion", 52.01);
		}
	}

	public final void addSmoke(final float locX, final float locY, final float dX,
			final float dY)
	{
		// A paused system emits no smoke at all, whereas limitCount would still let one particle
		// through.
		if (paused) return;
		int localNextIndex = nextIndex;
		/*
		 * It seems that access to a local array is faster
		 * than iterating over a global one.
		 */
		final float[] localRandomTable = randomTable;
		final int[] localSeedTable = seedTable;

		float velX = dX;
		float velY = dY;

		// Runs exactly once and makes one white particle. Its velocity is the given drift plus
		// (table value minus 0.5) on each axis, read from two consecutive entries, and its
		// lifetime is 2 plus seed % 5. limitCount is not called here, so scale does not apply.
		for (int i = 0; i <= 0; i++) {
			velX += localRandomTable[localNextIndex] - 0.5f;
			localNextIndex = (localNextIndex + 1) % 1000;
			velY += localRandomTable[localNextIndex] - 0.5;
			spawnParticle(
					this, 0xFFFFFFFF, locX, locY, velX, velY, 0, 0,
					(localSeedTable[localNextIndex] % 5) + 2, 0);
			localNextIndex = (localNextIndex + 1) % 1000;
		}
		nextIndex = localNextIndex;
	}

	public final void addDissolve(final float locX, final float locY,
			final int requestedCount)
	{
		final boolean timingOn = Logger.timingEnabled;
		final long start = timingOn ? TimingLogger.now() : 0;
		int localNextIndex = nextIndex;
		final float[] localRandomTable = randomTable;
		final int[] localSeedTable = seedTable;
		final int nbParticles = limitCount(requestedCount);
		final int startLocX = nbParticles / 2;
		// Steps by 3, so only a third of the limited count is spawned, along a line centred on
		// locX. A count of 30 gives 10 particles at x offsets -15, -12 and so on up to +12. Each
		// has vertical velocity minus twice a table value and a lifetime of 10.
		for (int i = 0; i < nbParticles; i += 3) {

			spawnParticle(this,
					explosionColors[localSeedTable[localNextIndex] % explosionColors.length],
					locX - startLocX + i, locY, 0,
					-localRandomTable[localNextIndex] *
							2, 0, 0, 10, 0);
			localNextIndex = (localNextIndex + 1) % 1000;
		}
		nextIndex = localNextIndex;
		if (timingOn) {
			TimingLogger.logTiming(start, "particleSystem - addDissolve", 52.03);
		}
	}

	public final void addGas(final float locX, final float locY, final int range)
	{
		final boolean timingOn = Logger.timingEnabled;
		final long start = timingOn ? TimingLogger.now() : 0;
		int localNextIndex = nextIndex;
		final float[] localRandomTable = randomTable;
		final int[] localSeedTable = seedTable;
		// One particle per 25 units of range, so range 100 gives 4 before limiting. Each particle
		// uses two table entries: one for its x position across the range and its colour, the next
		// for its vertical speed and its lifetime of 20 plus seed % 10.
		final int nbParticles = limitCount(range / 25);
		final int startLocX = range / 2;
		for (int i = 0; i < nbParticles; i++) {
			final int followingIndex = (localNextIndex + 1) % 1000;
			spawnParticle(this,
					gasColors[localSeedTable[localNextIndex] % gasColors.length],
					locX + localRandomTable[localNextIndex] * range - startLocX, locY, 0,
					-localRandomTable[followingIndex] - 1, 0, 0,
					(localSeedTable[followingIndex] % 10) + 20, 0);
			localNextIndex = (followingIndex + 1) % 1000;
		}
		nextIndex = localNextIndex;
		if (timingOn) {
			TimingLogger.logTiming(start, "particleSystem - addGas", 52.04);
		}
	}

	public final void addFire(final float locX, final float locY, final int range)
	{
		final boolean timingOn = Logger.timingEnabled;
		final long start = timingOn ? TimingLogger.now() : 0;
		final float[] localRandomTable = randomTable;
		final int[] localSeedTable = seedTable;
		// Reduced modulo 997 so that reads at +1 and +2 stay inside the 1000-entry tables; the
		// largest index, 996, reads entry 998.
		int localNextIndex = (nextIndex % 997);
		final int nbParticles = limitCount(range / 21);

		final int startLocX = range / 2;
		// Flame pass: particles alternate between 0xFFFFFF00 and 0xFFFFC800, with lifetime 10.
		// They are spread across the range and moved vertically by 12 times a table value minus 6.
		for (int i = 0; i < nbParticles; i++) {
			spawnParticle(this,
					(i % 2 == 1) ? 0xFFFFC800 : 0xFFFFFF00,
					locX + localRandomTable[localNextIndex] * range - startLocX,
					locY + 12 * localRandomTable[localNextIndex + 1] - 6, 0,
					-localRandomTable[localNextIndex + 2], 0, 0, 10, 0);
			localNextIndex = (localNextIndex + 3) % 997;
		}

		// Smoke pass: the same limited count is used again, so one call can request twice that
		// many, but none while paused. Lifetime is 30 plus seed % 30.
		for (int i = 0; !paused && i < nbParticles; i++) {
			spawnParticle(this,
					fireColors[localSeedTable[localNextIndex] % fireColors.length],
					locX + localRandomTable[localNextIndex] * range - startLocX, locY - 5, 0,
					-localRandomTable[localNextIndex + 1] - 1, 0, 0,
					(localSeedTable[localNextIndex + 1] % 30) + 30, 0);
			localNextIndex = (localNextIndex + 2) % 997;
		}
		nextIndex = localNextIndex;
		if (timingOn) {
			TimingLogger.logTiming(start, "particleSystem - addFire", 52.05);
		}
	}

	public final void addEmpExplosion(final float locX, final float locY)
	{
		final boolean timingOn = Logger.timingEnabled;
		final long start = timingOn ? TimingLogger.now() : 0;
		// Both rings use the limited count, so up to twice it is requested, and spawnParticle
		// drops whatever no longer fits. The first ring flies out at a fixed speed of 30. The
		// second starts at speed 1 with an acceleration of twice its velocity.
		final int nbParticles = limitCount(200);
		int localNextIndex = nextIndex;
		final float[] localCosTable = cosTable;
		final float[] localSinTable = sinTable;
		final float radiusModifier = 30.0f;
		for (int i = 0; i < nbParticles; i++) {
			final float velX = localCosTable[localNextIndex] * radiusModifier;
			final float velY = localSinTable[localNextIndex] * radiusModifier;
			localNextIndex = (localNextIndex + 1) % 1000;
			spawnParticle(this, 0xff0000ff, locX, locY, velX, velY, 0, 0, 100, 0);
		}
		for (int i = 0; i < nbParticles; i++) {
			final float velX = localCosTable[localNextIndex];
			final float velY = localSinTable[localNextIndex];
			localNextIndex = (localNextIndex + 1) % 1000;

			spawnParticle(this, 0xff0000ff, locX, locY, velX, velY, velX * 2,
					velY * 2, 100, 0);
		}

		nextIndex = localNextIndex;
		if (timingOn) {
			TimingLogger.logTiming(start, "particleSystem - addEmpExplosion", 52.06);
		}
	}

	public final void update()
	{
		/*
		 * The highest terrain point and the world height are read once
		 * before iterating over the particles.
		 */
		final int highestPoint = terrainMap.getHighestTerrain();
		final int worldHeight = world.height;

		// A dead particle is swapped with the last live one and the index is not advanced, so the
		// swapped-in particle is stepped in this same pass. Order among live particles is not
		// kept, and dead objects stay in the array for spawnParticle to reuse.
		for (int currentIndex = 0; currentIndex < particleCount;) {
			final Particle particle = particles[currentIndex];

			if (!particle.step(highestPoint, worldHeight)) {
				// the particle is dead so we put it at the end of the array to get rid of it
				particleCount--;
				particles[currentIndex] = particles[particleCount];
				particles[particleCount] = particle;
			}
			else {
				currentIndex++;
			}
		}
		for (int currentIndex = 0; currentIndex < sparkCount;) {
			final Particle spark = sparks[currentIndex];

			if (!spark.step(highestPoint, worldHeight)) {
				// the particle is dead so we put it at the end of the array to get rid of it
				sparkCount--;
				sparks[currentIndex] = sparks[sparkCount];
				sparks[sparkCount] = spark;
			}
			else {
				currentIndex++;
			}
		}
	}

	public final void draw(final Canvas canvas)
	{
		final boolean timingOn = Logger.timingEnabled;
		long start = 0;
		if (timingOn) {
			start = TimingLogger.now();
		}

		for (int i = 0; i < particleCount; i++) {
			particles[i].draw(canvas);
		}
		// Sparks are drawn after the regular particles, so they land on top of them.
		for (int i = 0; i < sparkCount; i++) {
			sparks[i].draw(canvas);
		}

		if (timingOn) {
			TimingLogger.logTiming(start, "draw particles", 102.0);
		}
	}

	public final void addFireBall(final float locX, final float locY, final int requestedCount, final float velocity, final boolean hasSpark)
	{
		final boolean timingOn = Logger.timingEnabled;
		final long start = timingOn ? TimingLogger.now() : 0;
		final int nbParticles = limitCount(requestedCount);
		int localNextIndex = nextIndex;
		final float[] localRandomTable = randomTable;
		final float[] localCosTable = cosTable;
		final float[] localSinTable = sinTable;
		final int[] localSeedTable = seedTable;
		for (int i = 0; i < nbParticles; i++) {
			int color = 0xFFFFFF00;
			switch (i % 3) {
				case 0:
					color = 0xFFFFFF00;
					break;
				case 1:
					color = 0xFFFFC800;
					break;
				case 2:
					color = 0xFF888888;
					break;
			}
			final float radius = 2.0f * localRandomTable[localNextIndex];
			final float velX = localCosTable[localNextIndex] * radius * velocity;
			final float velY = localSinTable[localNextIndex] * radius;
			final float gravityX = velX / 30;
			// Acceleration is minus the velocity over 30, plus 0.05 vertically. For example, velY
			// 1.5 gives a vertical acceleration of 0, and velY 0 gives 0.05.
			final float gravityY = velY / 30 - 0.05f;
			if (localSeedTable[localNextIndex] % 1000 == 0 && hasSpark) {
				/*
				 * Make a long-lived spark with no horizontal acceleration,
				 * kept in the separate spark array.
				 */
				if (sparkCount < 5) {
					Particle particle = sparks[sparkCount];
					if (particle == null) {
						particle = sparks[sparkCount] = new Particle();
					}
					sparkCount++;
					final int colorWithAlpha = 0xFFFFAA00;
					particle.init(this, colorWithAlpha, locX, locY, velX, velY, 0, -gravityY, 500, 2);
				}
			}
			else {
				final int time = 30;
				spawnParticle(this, color, locX, locY, velX, velY, -gravityX, -gravityY, time, 0);
			}
			localNextIndex = (localNextIndex + 1) % 1000;

		}
		nextIndex = localNextIndex;
		if (timingOn) {
			TimingLogger.logTiming(start, "particleSystem - addFireBall", 52.09);
		}
	}

	public final void addRisingParticle(final float locX, final float locY, final int targetY)
	{
		final boolean timingOn = Logger.timingEnabled;
		final long start = timingOn ? TimingLogger.now() : 0;
		int localNextIndex = nextIndex;
		final float[] localRandomTable = randomTable;
		final int[] localSeedTable = seedTable;
		localNextIndex = localNextIndex % 999;
		final int nbParticles = 5;
		for (int i = 0; i < nbParticles; i++) {
			final int locXRandom = localSeedTable[localNextIndex] % 10;
			final int locYRandom = localSeedTable[localNextIndex + 1] % 10;
			final int time = 40 + locXRandom;
			// Lifetime is 40 plus seed % 10. velY is minus (locY - targetY) divided by lifetime
			// times the render scale: locY 500, targetY 100, lifetime 40 and scale 1 give -10.
			// These five particles skip limitCount, so scale and pause do not reduce them.
			final float velY = -((locY - targetY) / (time * Renderer.getScale()));
			spawnParticle(this, 0xFF888888, locX + 30 * localRandomTable[localNextIndex] - 15, locY + locYRandom - 5, 0, velY, 0, 0, time, 0);
			localNextIndex = (localNextIndex + 2) % 999;
		}
		nextIndex = localNextIndex;
		if (timingOn) {
			TimingLogger.logTiming(start, "particleSystem - addRisingParticle", 52.1);
		}
	}

	public final void addVacuumExplosion(final float locX, final float locY,
			final int range)
	{
		final boolean timingOn = Logger.timingEnabled;
		final long start = timingOn ? TimingLogger.now() : 0;
		final int nbParticles = limitCount(400);
		int localNextIndex = nextIndex;
		final float[] localCosTable = cosTable;
		final float[] localSinTable = sinTable;
		final float[] localRandomTable = randomTable;
		for (int i = 0; i < nbParticles; i++) {
			// Speed is 5 plus twice a table value. Deceleration is the velocity divided by half
			// the range, using integer division, and lifetime equals range. With range 20, a
			// particle moving at 6 gets an acceleration of -0.6.
			final float radius = 5.0f + localRandomTable[localNextIndex] * 2;
			final float velX = localCosTable[localNextIndex] * radius;
			final float velY = localSinTable[localNextIndex] * radius;
			localNextIndex = (localNextIndex + 1) % 1000;
			spawnParticle(this, 0xFF888888, locX, locY,
					velX, velY,
					-(velX / (range / 2)), -(velY / (range / 2)),
					range, 0);
		}
		nextIndex = localNextIndex;

		if (timingOn) {
			TimingLogger.logTiming(start, "particleSystem - addVacuumExplosion", 52.11);
		}
	}

	public final void setPaused(final boolean paused)
	{
		this.paused = paused;
	}

	/**
	 * Affects every ParticleSystem, but only counts that pass through limitCount.
	 */
	public static void setScale(final float scale)
	{
		ParticleSystem.scale = scale;
	}
}
