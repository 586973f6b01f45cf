/*
 * Holds one round's world: the terrain, particle system, pools and per-category object lists, plus
 * player planes, lives and the difficulty scale. Each update moves every object, queues those
 * whose move returns false, and seeds uranium. It then applies queued removals and additions in
 * one batch, so no list changes while it is being iterated. draw paints terrain, particles and the
 * lists in a fixed order. Collision and range queries each search a single category list, using
 * static Intersections instances and a static Paint shared by every Game. initWaves must run
 * before onPlayerLost, which needs the slot pool.
 */
package dk.bridarel.airattack.game;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;

import crypto.AssetManager;
import crypto.ClusterBomb2;
import crypto.Bomblet;
import crypto.CountdownEntity;
import crypto.Logger;
import crypto.Diver;
import crypto.Fighter;
import crypto.Intersections;
import crypto.LagIndicator;
import crypto.Missile2;
import crypto.NuclearBlast;
import crypto.ParticleSystem;
import crypto.PhysicalObject;
import crypto.Player;
import crypto.PoolRegistry;
import crypto.RandomUtil;
import crypto.Terrain;
import crypto.TimingLogger;
import crypto.TouchController;
import crypto.TouchSlotPool;
import crypto.WaveController;
import crypto.Warhead;

import dk.bridarel.airattack.ui.GameUiController;

import java.util.ArrayList;
import java.util.List;

public final class Game {

    /**
     * This data type represents the different difficulty levels the player can adjust
     *
     */
    public enum Difficulty {
        /**
         * The ordinal is what GameStateController.setDifficulty saves, so reordering these
         * constants changes how stored values are read back.
         */
        Easy, Hard, BottomLess
    }

    /**
     * Static, so every Game instance shares these query helpers.
     */
    public static final Intersections collidesWithObjects = new Intersections();
    public static final Intersections collidesWithSoldiers = new Intersections();
    public static final Intersections collidesWithBombs = new Intersections();
    public static final Intersections collidesWithAirCrafts = new Intersections();
    public static final Intersections collidesWithGround = new Intersections();
    public static final Intersections collidesWithBuildings = new Intersections();
    /**
     * 7 when Logger.debugGame is set, 0 otherwise.
     */
    public static final int defaultLevel = Logger.debugGame ? 7 : 0;
    /**
     * Read once from the AssetManager singleton when the class is initialised.
     */
    public static final boolean featureEnabled = AssetManager.getInstance().isFeatureEnabled();
    /**
     * Configured below as a white dashed stroke (5 on, 5 off); draw uses it for the circle around
     * the dragged player.
     */
    private static Paint paint = new Paint();

    static {
        paint.setColor(0xffffffff);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(new DashPathEffect(new float[]{5, 5}, 0));
    }

    /**
     * Counted in addPendingObject, while airCraftRemoved is counted when a Fighter's move fails;
     * getActiveAirCraftCount is the difference between the two.
     */
    private int airCraftSpawned;
    private int airCraftRemoved;
    public TouchSlotPool playerSlots;
    public final Terrain terrain;
    /**
     * Which of these lists an object joins is decided by the instanceof chain in update, not by
     * the list names.
     */
    final ArrayList airCrafts = new ArrayList();
    final ArrayList bombs = new ArrayList();
    final ArrayList soldiers = new ArrayList();
    final ArrayList groundUnits = new ArrayList();
    final ArrayList buildings = new ArrayList();
    final ArrayList otherObjects = new ArrayList();
    /**
     * Starts at the same value that setHardDifficulty sets and getDefaultScale returns.
     */
    float scale = 0.17777778F;
    /**
     * Decremented by addPlayerPlane and incremented by onPlayerLost.
     */
    public int lives = 3;
    public ArrayList playerPlanes = new ArrayList();
    public ParticleSystem particles;
    public final LagIndicator lagIndicator = new LagIndicator();
    public PoolRegistry pools;
    /**
     * Filled during a frame and emptied at the end of update, so the category lists change only
     * between passes.
     */
    final ArrayList pendingRemovals = new ArrayList();
    final ArrayList pendingAdds = new ArrayList();
    int w;
    int h;
    GameUiController uiController;
    /**
     * Null until one of the three difficulty setters runs; the constructor does not set it.
     */
    public Difficulty difficulty;

    private WaveController waveController;

    public Game(final int w, final int h, final Context context, final GameUiController uiController) {
        this.w = w;
        this.h = h;
        this.uiController = uiController;

        terrain = new Terrain(w, h, 0.16F);

        waveController = new WaveController(this, terrain);
        particles = new ParticleSystem(terrain);

        pools = new PoolRegistry();
    }

    public boolean hasNoPlayers() {
        return playerPlanes.size() == 0;
    }

    public void initWaves() {
        playerSlots = new TouchSlotPool(this);
    }

    public void addPlayerPlane(final Player plane, final int playerIndex) {
        // Each plane added costs one life.
        lives--;
        // The plane starts at the horizontal middle of the game width; playerIndex is passed
        // on as given.
        final int tx = this.w / 2;
        plane.setup(terrain, tx, this, playerIndex);
        // The plane joins the category lists at the next update, but joins playerPlanes at once,
        // so findNearestPlayer sees it immediately.
        addPendingObject(plane);
        playerPlanes.add(plane);
        plane.loseItems();
    }

    public void update() {
        long start = 0;
        if (Logger.profiling) {
            start = TimingLogger.now();
        }
        // Each call moves every object in one list; the movement order across categories follows
        // the order of these lines.
        queueDeadObjects(soldiers);
        queueDeadObjects(airCrafts);
        queueDeadObjects(bombs);
        queueDeadObjects(groundUnits);
        queueDeadObjects(buildings);
        queueDeadObjects(otherObjects);
        if (Logger.profiling) {
            start = TimingLogger.logTiming(start, "move objects (total)", 50);
        }

        particles.update();
        if (Logger.profiling) {
            start = TimingLogger.logTiming(start, "move particles", 51);
        }

        {
            // place uranium at random spots that have the matching terrain colour
            final Terrain terrain = this.terrain;
            // Fifteen random cells are sampled per update, and only a cell holding exactly this
            // value gets uranium, so the amount that appears depends on how much of the map holds
            // it.
            for (int i = 0; i < 15; i++) {
                final int x = RandomUtil.nextInt(terrain.width);
                final int y = RandomUtil.nextInt(terrain.height);
                if (terrain.getCell(x, y) == -22016) {
                    terrain.addUranium(x, y);
                }
            }
        }

        if (Logger.profiling) {
            start = TimingLogger.logTiming(start, "move uranium", 52);
        }

        {
            // Removals run before additions, and both use the same instanceof order, so an object
            // leaves the same list it joined.
            final ArrayList arr = pendingRemovals;
            final int len = arr.size();
            for (int i = 0; i < len; i++) {
                final PhysicalObject obj = (PhysicalObject) arr.get(i);
                if (obj instanceof Diver) {
                    // A Player that is also a Diver leaves playerPlanes as well as soldiers.
                    if (obj instanceof Player) {
                        playerPlanes.remove((Player) obj);
                    }
                    soldiers.remove(obj);

                } else if (obj instanceof Fighter) {
                    airCrafts.remove(obj);
                } else if (obj instanceof CountdownEntity) {
                    bombs.remove(obj);
                } else if (obj instanceof Missile2) {
                    groundUnits.remove(obj);
                } else if (obj instanceof Bomblet) {
                    buildings.remove(obj);
                } else {
                    this.otherObjects.remove(obj);
                }

                // release() runs once for each queued removal, after the object is out of its
                // list.
                obj.release();
            }
        }

        {
            // Anything passed to addPendingObject since the last update joins its list here, after
            // the move pass, so a new object first moves on the following update.
            final ArrayList addArr = this.pendingAdds;
            final int len = addArr.size();
            for (int i = 0; i < len; i++) {
                final PhysicalObject obj = (PhysicalObject) addArr.get(i);
                if (obj instanceof Diver) {
                    soldiers.add((Diver) obj);
                } else if (obj instanceof Fighter) {
                    airCrafts.add((Fighter) obj);
                } else if (obj instanceof CountdownEntity) {
                    bombs.add((CountdownEntity) obj);
                } else if (obj instanceof Missile2) {
                    groundUnits.add((Missile2) obj);
                } else if (obj instanceof Bomblet) {
                    buildings.add((Bomblet) obj);
                } else {
                    this.otherObjects.add(obj);
                }
            }
        }
        pendingRemovals.clear();
        pendingAdds.clear();
        if (Logger.profiling) {
            start = TimingLogger.logTiming(start, "move add/remove objects", 53);
        }

        // Recomputed once per update, after all objects have moved and the lists are settled.
        terrain.terrainMap.computeHighestTerrain();

        if (Logger.profiling) {
            TimingLogger.logTiming(start, "move computeHighestTerrainProgressive", 54);
        }
    }

    private void queueDeadObjects(final ArrayList arr) {
        for (int i = 0, len = arr.size(); i < len; ++i) {
            final PhysicalObject obj = (PhysicalObject) arr.get(i);
            // A false return marks the object dead, but it stays in its list, still collidable for
            // objects moved later in this pass, until the removal pass further down in update.
            if (!obj.move()) {
                pendingRemovals.add(obj);
                if (obj instanceof Fighter) {
                    // Fighters are counted as removed when queued, before they actually leave
                    // airCrafts.
                    airCraftRemoved++;
                }
            }
        }
    }

    public float getScale() {
        return scale;
    }

    public static float getDefaultScale() {
        return 0.17777778F;
    }

    public void addPendingObject(final PhysicalObject obj) {
        // Fighters count as spawned as soon as they are queued, so getActiveAirCraftCount includes
        // aircraft not yet in airCrafts.
        if (obj instanceof Fighter) {
            airCraftSpawned++;
        }
        pendingAdds.add(obj);
    }

    public final void draw(final Canvas c) {
        if (c == null) {
            throw new IllegalArgumentException("null c.");
        }

        long start = 0;
        // Terrain is drawn before profiling starts, so its time is not included in the logged
        // figures.
        terrain.terrainMap.drawTerrain(c);
        if (Logger.profiling) {
            start = TimingLogger.now();
        }
        particles.draw(c);
        if (Logger.profiling) {
            start = TimingLogger.logTiming(start, "draw particle system", 104);
        }

        // Later lists are drawn over earlier ones, from otherObjects at the bottom to buildings on
        // top.
        drawObjects(c, otherObjects);

        drawObjects(c, airCrafts);
        drawObjects(c, bombs);
        drawObjects(c, soldiers);

        drawObjects(c, groundUnits);
        drawObjects(c, buildings);


        // While dragging with at least one player, the indicator bitmap is centred horizontally on
        // the first player with its top 80 px above the player's centre, and a 110 px dashed
        // circle surrounds that centre.
        if (TouchController.dragging && playerPlanes.size() > 0) {
            final float mx = ((Player) playerPlanes.get(0)).getCenterX();
            final float my = ((Player) playerPlanes.get(0)).getCenterY();
            final int x = (int) (mx - AssetManager.getInstance().getDragIndicator().getWidth() / 2);
            c.drawBitmap(AssetManager.getInstance().getDragIndicator(), x, my - 80, null);
            c.drawCircle(mx, my, 110, paint);
        }

        if (Logger.profiling) {
            TimingLogger.logTiming(start, "draw objects", 106);
        }

    }


    private static void drawObjects(final Canvas c, final ArrayList arr) {
        if (arr == null) {
            throw new IllegalArgumentException("null objs");
        }
        if (c == null) {
            throw new IllegalArgumentException("null c");
        }

        for (int i = 0, len = arr.size(); i < len; i++) {
            final PhysicalObject obj = (PhysicalObject) arr.get(i);
            obj.draw(c);
        }
    }


    /**
     * Compares horizontal distance only. Example: players at x 100 and 300 against an object at
     * 220 give distances 120 and 80, so the second player wins. The strict < keeps the earlier
     * player on ties, and an empty list gives null.
     */
    public Player findNearestPlayer(final PhysicalObject obj) {
        Player nearest;
        if (playerPlanes.size() == 0) {
            nearest = null;
        } else {
            nearest = (Player) playerPlanes.get(0);
            float minDist = Float.MAX_VALUE;
            for (int i = 0; i < playerPlanes.size(); i++) {
                final Player plane = (Player) playerPlanes.get(i);
                final float dist = Math.abs(plane.getCenterX() - obj.getCenterX());
                if (dist < minDist) {
                    minDist = dist;
                    nearest = plane;
                }
            }
        }
        return nearest;
    }

    public List getCollisions(final PhysicalObject obj) {
        long start = 0;
        if (Logger.profiling) {
            start = TimingLogger.now();
        }

        // The finally block logs the timing even if the search throws.
        try {
            return collidesWithObjects.findIntersecting(obj, otherObjects);
        } finally {
            if (Logger.profiling) {
                TimingLogger.logTiming(start, "Game objects - collidesWith", 51);
            }
        }
    }

    public List getSoldierCollisions(final PhysicalObject obj) {
        long start = 0;
        if (Logger.profiling) {
            start = TimingLogger.now();
        }

        try {
            return collidesWithSoldiers.findIntersecting(obj, soldiers);
        } finally {
            if (Logger.profiling) {
                TimingLogger.logTiming(start, "Game objects - collidesWithSoldiers", 51.5);
            }
        }
    }

    public List getAirCraftCollisions(final PhysicalObject obj) {
        long start = 0;
        if (Logger.profiling) {
            start = TimingLogger.now();
        }

        try {
            return collidesWithAirCrafts.findIntersecting(obj, airCrafts);
        } finally {
            if (Logger.profiling) {
                TimingLogger.logTiming(start, "Game objects - collidesWithAirCrafts", 51.6);
            }
        }
    }


    public List getBombCollisions(final PhysicalObject obj) {
        long start = 0;
        if (Logger.profiling) {
            start = TimingLogger.now();
        }

        try {
            return collidesWithBombs.findIntersecting(obj, bombs);
        } finally {
            if (Logger.profiling) {
                TimingLogger.logTiming(start, "Game objects - collidesWithBomb", 51.7);
            }
        }
    }


    public List getGroundCollisions(final PhysicalObject obj) {
        // Unlike the four queries above, this one and getBuildingCollisions are not profiled.
        return collidesWithGround.findIntersecting(obj, groundUnits);
    }

    public List getBuildingCollisions(final PhysicalObject obj) {
        return collidesWithBuildings.findIntersecting(obj, buildings);
    }

    /**
     * Returns the first overlapping player in list order, skipping null entries, or null when none
     * overlaps.
     */
    public Player findCollidingPlayer(final PhysicalObject obj) {
        for (int i = 0; i < playerPlanes.size(); i++) {
            if (playerPlanes.get(i) != null) {
                if (obj.overlaps((PhysicalObject) playerPlanes.get(i))) {
                    return (Player) playerPlanes.get(i);
                }
            }
        }
        return null;
    }

    public Diver getFirstSoldierCollision(final PhysicalObject obj) {
        final List inters = getSoldierCollisions(obj);
        Diver diver;
        // Takes the first entry in the list from getSoldierCollisions, which is not necessarily
        // the closest soldier.
        if (inters.size() > 0) {
            diver = (Diver) inters.get(0);
        } else {
            diver = null;
        }
        return diver;
    }

    public void killSoldiersInRange(final int cx, final int cy, final int range) {
        final ArrayList arr = this.soldiers;
        final int len = arr.size();
        // Compares squared distances with a strict <. With range 10 (r2 100), a soldier offset by
        // 6 and 8 (100) survives, while one offset by 6 and 7 (85) is killed. Centres are
        // truncated to int first.
        final int r2 = range * range;
        for (int i = 0; i < len; i++) {
            final Diver d = (Diver) arr.get(i);
            final int dx = (int) d.getCenterX() - cx;
            final int dy = (int) d.getCenterY() - cy;
            final int dist2 = dx * dx + dy * dy;
            if (dist2 < r2) {
                d.kill();
            }
        }
    }

    /**
     * Returns the first bomb in list order inside the radius, not the nearest one, using the same
     * strict squared-distance test.
     */
    public CountdownEntity findBombInRange(final int cx, final int cy, final int range) {
        final ArrayList arr = this.bombs;
        final int len = arr.size();
        final int r2 = range * range;
        for (int i = 0; i < len; i++) {
            final CountdownEntity bomb = (CountdownEntity) arr.get(i);
            final int dx = (int) bomb.getCenterX() - cx;
            final int dy = (int) bomb.getCenterY() - cy;
            final int dist2 = dx * dx + dy * dy;
            if (dist2 < r2) {
                return bomb;
            }
        }
        return null;
    }

    public void knockOutAirCrafts() {
        final ArrayList crafts = this.airCrafts;
        for (int i = 0, len = crafts.size(); i < len; i++) {
            final Fighter p = (Fighter) crafts.get(i);
            // aircraft partially out of view are knocked out too
            if (p.getX() + p.getWidthValue() < -10 || p.getX() > w + 10) {
                continue;
            }
            p.knockOut();
        }
    }

    /**
     * Gives back a life and fills the first empty player slot with -2, but only if that slot index
     * is below slotCount.
     */
    public void onPlayerLost() {
        // Example: with slots [a, null, null] and slotCount 1, index 1 is the first empty slot but
        // is not below 1, so the life is restored and no slot is created. If no slot is null, this
        // throws. playerSlots is set only by initWaves.
        lives++;
        final TouchSlotPool pool = this.playerSlots;
        for (int i = 0; i < pool.slots.length; i++) {
            if (pool.slots[i] == null) {
                if (i < pool.slotCount) {
                    pool.createSlot(-2);
                }
                return;
            }
        }
        throw new RuntimeException("strraaaaange");
    }

    public int getActiveAirCraftCount() {
        return airCraftSpawned - airCraftRemoved;
    }

    public int getDestroyedAirCraftCount() {
        return airCraftRemoved;
    }

    public WaveController getWaveController() {
        return waveController;
    }

    public int getMaxTerrainIndex() {
        // Wave 1 maps to terrain index 0.
        return waveController.getWave() - 1;
    }


    // checks if there are unarmed warheads, cluster bombs or nuclear blasts on the screen
    public boolean hasEnemyThreat() {
        final ArrayList arr = this.bombs;
        for (int i = 0, len = arr.size(); i < len; i++) {
            final CountdownEntity bomb = (CountdownEntity) arr.get(i);
            // && binds tighter than ||, so every ClusterBomb2 counts, while a Warhead counts only
            // when it is unarmed.
            if (bomb instanceof Warhead && !bomb.isArmed() || bomb instanceof ClusterBomb2) {
                return true;
            }
        }

        final ArrayList others = this.otherObjects;
        for (int i = 0, len = others.size(); i < len; i++) {
            if (others.get(i) instanceof NuclearBlast) {
                return true;
            }
        }

        return false;
    }


    public void setEasyDifficulty() {
        scale = 0.13333334F;
        difficulty = Difficulty.Easy;
    }

    public void setHardDifficulty() {
        scale = 0.17777778F;
        difficulty = Difficulty.Hard;
    }

    public void setBottomLessDifficulty() {
        scale = 0.15111111F;
        difficulty = Difficulty.BottomLess;
    }

    public void setBottomOpen(final boolean open) {
        terrain.terrainMap.setBottomOpen(open);
    }

    public Difficulty getDifficulty() {
        return difficulty;
    }

}
