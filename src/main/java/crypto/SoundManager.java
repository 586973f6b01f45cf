/*
 * Loads the game's sound effects into an Android SoundPool and plays them on request, as a
 * singleton. The constructor, run by the first init call, builds a pool, loads every clip and
 * keeps each returned sound ID in a field. The play methods pass those IDs to SoundPool.play.
 * enabled starts false, so nothing plays until setEnabled(true), which releases that pool and
 * loads every clip again. setEnabled(false) releases the pool and leaves soundPool null.
 */
package crypto;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;

import dk.bridarel.airattack.R;

public final class SoundManager
{
	// ugly, ugly global stuff ==================================
	private static int noLoop = 0;
	/**
	 * Used as both the load priority and the stream priority for every sound.
	 */
	private static int priority = 1;
	/**
	 * A rate of 1 means normal playback speed.
	 */
	private static int playbackRate = 1;
	/**
	 * At most six streams play at once; when a seventh starts, SoundPool decides which stream
	 * stops.
	 */
	private static int maxStreams = 6;
	// ==========================================================

	// instance
	private static SoundManager instance = null;

	/**
	 * Null after setEnabled(false) until setEnabled(true) or reload builds a new pool.
	 */
	private SoundPool soundPool;
	private final Context context;

	private boolean enabled;

	// Sound media types
	private int rocketLaunch;
	private int rocketExplosion;
	private int splash;
	private int ooh;
	private int rocketLaunchAlt;
	private int gunfire;
	private int crash;
	private int mouseClick;
	private int bombExplosion;
	private int clusterBombExplosion;
	private int napalmExplosion;
	private int nextWave;
	private int bulletHitsGround;
	private int dudBombTicking;
	private int pilotCapture;
	private int supplyCratePickup;
	private int clusterFragmentExplode;
	private int clusterFragmentBounce;
	private int crashLand;
	private int parachute;
	private int digging;
	private int nukePart1;
	private int nukePart2;
	private int gasBombExplosion;
	private int jump;

	private SoundManager(final Context context)
	{
		this.context = context;
		loadSounds(context);
	}

	private void loadSounds(final Context context)
	{
		// Set up sound effects
		soundPool = new SoundPool(maxStreams, AudioManager.STREAM_MUSIC, 1);
		// load returns a sound ID at once while decoding continues in the background, so a play
		// issued before a clip finishes loading makes no sound.
		rocketLaunch = soundPool.load(context, R.raw.rocketlaunch, priority);
		rocketExplosion = soundPool.load(context, R.raw.rocketexplosion, priority);
		splash = soundPool.load(context, R.raw.splash, priority);
		ooh = soundPool.load(context, R.raw.ooh, priority);
		// Loads the rocketlaunch resource a second time under its own ID, so playRocketLaunchAlt
		// and playRocketLaunch use separate sound IDs.
		rocketLaunchAlt = soundPool.load(context, R.raw.rocketlaunch, priority);
		gunfire = soundPool.load(context, R.raw.gunfire, priority);
		crash = soundPool.load(context, R.raw.crash, priority);
		mouseClick = soundPool.load(context, R.raw.mouseclick, priority);
		bombExplosion = soundPool.load(context, R.raw.bombexplosion, priority);
		napalmExplosion = soundPool.load(context, R.raw.napalmexplosion, priority);
		clusterBombExplosion = soundPool.load(context, R.raw.clusterbombexplosion, priority);
		nextWave = soundPool.load(context, R.raw.nextwave, priority);
		bulletHitsGround = soundPool.load(context, R.raw.bullethitsground, priority);
		dudBombTicking = soundPool.load(context, R.raw.dudbombticking, priority);
		pilotCapture = soundPool.load(context, R.raw.pilotcapture, priority);
		supplyCratePickup = soundPool.load(context, R.raw.supplycratepickup, priority);
		clusterFragmentExplode = soundPool.load(context, R.raw.clusterfragmentexplode, priority);
		clusterFragmentBounce = soundPool.load(context, R.raw.clusterfragmentbounce, priority);
		crashLand = soundPool.load(context, R.raw.crashland, priority);
		parachute = soundPool.load(context, R.raw.parachute, priority);
		digging = soundPool.load(context, R.raw.digging, priority);
		nukePart1 = soundPool.load(context, R.raw.nuke_part1, priority);
		nukePart2 = soundPool.load(context, R.raw.nuke_part2, priority);
		gasBombExplosion = soundPool.load(context, R.raw.gasbombexplosion, priority);
		jump = soundPool.load(context, R.raw.jump, priority);
	}

	/**
	 * Nulling the field after release means a second call finds null and does not release the
	 * freed pool again.
	 */
	private void releaseSoundPool()
	{
		if (soundPool != null) {
			soundPool.release();
		}
		soundPool = null;
	}

	/**
	 * Releases first, so the old pool's streams and decoded clips are freed rather than kept
	 * alongside the new pool.
	 */
	public final synchronized void reload()
	{
		releaseSoundPool();
		loadSounds(context);
	}

	/**
	 * Only the first call builds the instance; later calls are ignored, even with another Context.
	 * getInstance returns null until this has run.
	 */
	public static void init(final Context context)
	{
		if (instance == null) {
			instance = new SoundManager(context);
		}
	}

	public static SoundManager getInstance()
	{
		return instance;
	}

	/**
	 * Disabling frees the pool. Enabling frees any pool it still has, builds a new one and loads
	 * every sound again.
	 */
	public final synchronized void setEnabled(final boolean enabled)
	{
		this.enabled = enabled;
		if (this.enabled) {
			reload();
		}
		else {
			releaseSoundPool();
		}
	}

	/**
	 * Each play method checks enabled first. After setEnabled(false), soundPool is null, so this
	 * check is what keeps the call away from it.
	 */
	public final void playRocketLaunch()
	{
		if (enabled) {
			// Left and right volumes of 1 are full volume. The stream ID that play returns is
			// discarded.
			soundPool.play(rocketLaunch, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playRocketExplosion()
	{
		if (enabled) {
			soundPool.play(rocketExplosion, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playOoh()
	{
		if (enabled) {
			soundPool.play(ooh, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playSplash()
	{
		if (enabled) {
			soundPool.play(splash, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playCrash()
	{
		if (enabled) {
			soundPool.play(crash, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playMouseClick()
	{
		if (enabled) {
			soundPool.play(mouseClick, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playNapalmExplosion()
	{
		if (enabled) {
			soundPool.play(napalmExplosion, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playBombExplosion()
	{
		if (enabled) {
			soundPool.play(bombExplosion, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playRocketLaunchAlt()
	{
		if (enabled) {
			soundPool.play(rocketLaunchAlt, 1, 1, priority, noLoop,
					playbackRate);
		}
	}

	public final void playGunfire()
	{
		if (enabled) {
			soundPool.play(gunfire, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playNextWave()
	{
		if (enabled) {
			soundPool.play(nextWave, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playClusterBombExplosion()
	{
		if (enabled) {
			soundPool.play(clusterBombExplosion, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playClusterFragmentExplode()
	{
		if (enabled) {
			soundPool.play(clusterFragmentExplode, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playDudBombTicking()
	{
		if (enabled) {
			soundPool.play(dudBombTicking, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playSupplyCratePickup()
	{
		if (enabled) {
			soundPool.play(supplyCratePickup, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playBulletHitsGround()
	{
		if (enabled) {
			soundPool.play(bulletHitsGround, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playPilotCapture()
	{
		if (enabled) {
			soundPool.play(pilotCapture, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playClusterFragmentBounce()
	{
		if (enabled) {
			soundPool.play(clusterFragmentBounce, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playCrashLand()
	{
		if (enabled) {
			soundPool.play(crashLand, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playParachute()
	{
		if (enabled) {
			soundPool.play(parachute, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playDigging()
	{
		if (enabled) {
			soundPool.play(digging, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playNukePart1()
	{
		if (enabled) {
			soundPool.play(nukePart1, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playNukePart2()
	{
		if (enabled) {
			soundPool.play(nukePart2, 1, 1, priority, noLoop, playbackRate);
		}
	}

	public final void playGasBombExplosion()
	{
		if (enabled) {
			soundPool.play(gasBombExplosion, 1, 1, priority, noLoop, playbackRate);
		}
	}
}
