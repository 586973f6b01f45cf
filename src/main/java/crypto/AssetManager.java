/*
 * Caches the game's bitmaps, strings and tuning values in one process-wide instance that init
 * builds from the application context. Sprites are looked up by an object's exact class through
 * spriteIds, decoded once, scaled by the renderer's current scale and kept in sprites. Seeker
 * objects whose size differs from that sprite get a further scaled copy, cached by size. Whenever
 * the renderer scale changes, the sprite, resized and pixel caches are emptied together and
 * refilled on demand. UI images, HUD cells and terrain pieces are decoded lazily and kept, while
 * the sky and ground textures are built fresh on every call.
 */
package crypto;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Display;
import android.view.WindowManager;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.objects.weapons.RocketLauncher;

import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.Locale;

/**
 * The game's own cache of sprites, UI images, in-game strings and flags. init must run before any
 * game object is created, because objects read it in their field initializers.
 */
public final class AssetManager {

    /**
     * Null until the first init call. getInstance and get both return this field, so either yields
     * null before init.
     */
    private static AssetManager instance;

    /**
     * Always an application context, because init passes ctx.getApplicationContext(), so this
     * long-lived cache holds no activity.
     */
    private final Context context;

    /**
     * rankNames and language are read once, in the constructor; a locale change after init is not
     * reflected in language.
     */
    public final String[] rankNames;
    public final String language;
    /** Non-zero drops a crate every wave. */
    public int debugMode;
    /** -1 = the wave picks the aircraft type, 0..5 forces it. */
    public int forcedType = -1;
    /** Bounds for nextInt: one in pilotChanceValue falling planes ejects a pilot. */
    public int pilotChanceValue = 3;
    /** One in fallChanceValue planes hit by a rocket falls instead of exploding. */
    public int fallChanceValue = 4;
    public final int[] grassColors = { 0xFF2E7D32, 0xFF388E3C, 0xFF43A047, 0xFF1B5E20 };
    /**
     * Opaque ARGB colours. createTerrainBitmap picks one of these for every ground pixel. The
     * array is public and mutable, so edits change any texture made afterwards.
     */
    public final int[] baseColors = { 0xFF6D4C41, 0xFF795548, 0xFF5D4037, 0xFF8D6E63 };

    /**
     * Keys are exact runtime classes, since loadBitmap looks up object.getClass(), so a subclass
     * needs its own entry. For a class with no entry, sprite() unboxes a null id and throws
     * NullPointerException.
     */
    private final HashMap<Class<?>, Integer> spriteIds = new HashMap<Class<?>, Integer>();
    private final HashMap<Class<?>, Bitmap> sprites = new HashMap<Class<?>, Bitmap>();
    /** Sprites of objects that resize after init, by class and then by width * 4096 + height. */
    private final HashMap<Class<?>, HashMap<Integer, Bitmap>> resized = new HashMap<Class<?>, HashMap<Integer, Bitmap>>();
    /**
     * Keyed by bitmap reference rather than equals, so each bitmap object has its own pixel array.
     */
    private final IdentityHashMap<Bitmap, int[]> pixels = new IdentityHashMap<Bitmap, int[]>();
    /**
     * Indexed by the number in each getImageN name; a slot stays null until its getter first runs.
     */
    private final Bitmap[] images = new Bitmap[26];
    /**
     * One row of two cells, the only bounds getSprite accepts: row 0, column 0 or 1.
     */
    private final Bitmap[][] spriteCells = new Bitmap[1][2];
    private Bitmap textPlaceholder, dragIndicator, tree, house, background;
    /**
     * Starts at 0, while sprite() always computes a scale of at least 1. The first call therefore
     * takes the reset branch and records the scale.
     */
    private float spriteScale;

    private AssetManager(Context context) {
        this.context = context;
        rankNames = context.getResources().getStringArray(R.array.rank_names);
        language = Locale.getDefault().getLanguage();

        // One drawable per class; sprite() decodes the id registered here the first time that
        // class is drawn.
        spriteIds.put(Player.class, R.drawable.sprite_player);
        spriteIds.put(PilotPlane.class, R.drawable.sprite_pilot);
        spriteIds.put(ParatrooperPlane.class, R.drawable.sprite_paratrooper);
        spriteIds.put(GroundTurret.class, R.drawable.sprite_ground_turret);
        spriteIds.put(RocketLauncher.class, R.drawable.sprite_rocket_launcher);
        spriteIds.put(HomingRocketLauncher.class, R.drawable.sprite_homing_rocket_launcher);
        spriteIds.put(HomingMissile.class, R.drawable.sprite_reticle);
        spriteIds.put(Bomb.class, R.drawable.sprite_plane_bomb);
        spriteIds.put(LauncherBuilding.class, R.drawable.sprite_plane_napalm);
        spriteIds.put(ClusterDropper.class, R.drawable.sprite_plane_cluster);
        spriteIds.put(Spawner.class, R.drawable.sprite_plane_frag);
        spriteIds.put(Missile.class, R.drawable.sprite_plane_uranium);
        spriteIds.put(Bomber.class, R.drawable.sprite_plane_bomber);
        spriteIds.put(CrateDropper.class, R.drawable.sprite_plane_crate);
        spriteIds.put(Shooter.class, R.drawable.sprite_bomb);
        spriteIds.put(MissileLauncher.class, R.drawable.sprite_bomb_napalm);
        spriteIds.put(ClusterBomb.class, R.drawable.sprite_bomb_cluster);
        spriteIds.put(ClusterBomb2.class, R.drawable.sprite_bomb_gas);
        spriteIds.put(Warhead.class, R.drawable.sprite_warhead);
        spriteIds.put(Missile2.class, R.drawable.sprite_napalm);
        spriteIds.put(Bomblet.class, R.drawable.sprite_gas);
        spriteIds.put(HomingRocket.class, R.drawable.sprite_rocket);
        spriteIds.put(FragBomb.class, R.drawable.sprite_frag);
        spriteIds.put(UraniumBomb.class, R.drawable.sprite_uranium);
        spriteIds.put(BouncingDebris.class, R.drawable.sprite_debris);
        spriteIds.put(FuseBouncer.class, R.drawable.sprite_fuse);
        spriteIds.put(Parachute.class, R.drawable.sprite_parachute);
        spriteIds.put(SupplyCrate.class, R.drawable.sprite_crate);
        spriteIds.put(NuclearBlast.class, R.drawable.sprite_nuclear_blast);
    }

    /**
     * Only the first call builds the instance; later calls, even with another context, change
     * nothing.
     */
    public static void init(Context ctx) {
        if (instance == null) {
            instance = new AssetManager(ctx.getApplicationContext());
        }
    }

    public static AssetManager getInstance() {
        return instance;
    }

    public static AssetManager get() {
        return instance;
    }

    public String getString(int id) {
        return context.getString(id);
    }

    /** True for the free build, the one with ads and "Buy the Game". */
    public boolean isFeatureEnabled() {
        // Compares the versionType string resource with "free" exactly; any other value, including
        // a different case, means the full build.
        return "free".equals(context.getString(R.string.versionType));
    }

    public Display getDisplay() {
        return ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
    }

    /**
     * scaled=false keeps the resource's stored pixel size, while scaled=true lets BitmapFactory
     * scale it to the screen density. If the id decodes to null, setDensity throws
     * NullPointerException.
     */
    private Bitmap decode(int id, boolean scaled) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inScaled = scaled;
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), id, options);
        // Drawn pixel for pixel, so the sizes the game reads are the sizes it draws.
        bitmap.setDensity(Bitmap.DENSITY_NONE);
        return bitmap;
    }

    // ----- sprites -----

    /**
     * The sprite of an object, at the renderer's scale. Objects that resize after init (napalm
     * patches, gas clouds) get their sprite at their current size.
     */
    public Bitmap loadBitmap(PhysicalObject object) {
        Class<?> type = object.getClass();
        // Floating text is drawn without a sprite, so all of it shares one 1x1 bitmap, made once
        // and never scaled or cleared.
        if (type == FloatingText.class) {
            if (textPlaceholder == null) {
                textPlaceholder = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888);
            }
            return textPlaceholder;
        }
        Bitmap sprite = sprite(type);
        int w = object.width;
        int h = object.height;
        // The base sprite is returned unless the object is a Seeker with a positive size that
        // differs from it. Example: with a 40x20 base, a Seeker at 80x30 gets a scaled copy, while
        // one at 40x20 or 0x30 gets the base.
        if (!(object instanceof Seeker) || w <= 0 || h <= 0 || (w == sprite.getWidth() && h == sprite.getHeight())) {
            return sprite;
        }
        HashMap<Integer, Bitmap> sizes = resized.get(type);
        if (sizes == null) {
            sizes = new HashMap<Integer, Bitmap>();
            resized.put(type, sizes);
        }
        // Packs the size into one int, distinct while the height stays below 4096: 80x30 gives 80
        // * 4096 + 30 = 327710.
        Integer key = w * 4096 + h;
        Bitmap bitmap = sizes.get(key);
        if (bitmap == null) {
            // Filtered scaling from the already scaled base. Each copy is made once per class and
            // size and kept until the next scale change.
            bitmap = Bitmap.createScaledBitmap(sprite, w, h, true);
            sizes.put(key, bitmap);
        }
        return bitmap;
    }

    public Bitmap loadSpriteBitmap(PhysicalObject object) {
        return loadBitmap(object);
    }

    private Bitmap sprite(Class<?> type) {
        // Clamped so sprites are never made smaller than their source: a renderer scale of 0.75 is
        // treated as 1.
        float scale = Math.max(1, Renderer.getScale());
        // Exact float comparison. Any change in scale drops all cached sprites, their resized
        // copies and their pixel arrays, because all were made at the old scale.
        if (scale != spriteScale) {
            // A new surface size changes the scale: the sprites are made again at the new size.
            sprites.clear();
            resized.clear();
            pixels.clear();
            spriteScale = scale;
        }
        Bitmap sprite = sprites.get(type);
        if (sprite == null) {
            // Decoded at stored pixel size and scaled here, so the result is the source size times
            // scale, rounded: 30x17 at 1.5 becomes 45x26.
            sprite = decode(spriteIds.get(type), false);
            if (scale != 1) {
                sprite = Bitmap.createScaledBitmap(sprite, Math.round(sprite.getWidth() * scale),
                        Math.round(sprite.getHeight() * scale), true);
            }
            sprites.put(type, sprite);
        }
        return sprite;
    }

    /** The pixels of a bitmap, for debris colours; kept per bitmap. */
    public int[] getBitmapPixels(Bitmap bitmap) {
        // Filled once per bitmap with getPixels in row-major order with stride w, so pixel (x, y)
        // is at y * w + x. The cache is emptied on a scale change, together with the sprites the
        // arrays came from.
        int[] result = pixels.get(bitmap);
        if (result == null) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            result = new int[w * h];
            bitmap.getPixels(result, 0, w, 0, 0, w, h);
            pixels.put(bitmap, result);
        }
        return result;
    }

    private void load(Class<?>... types) {
        // Only fills the sprite cache ahead of use. A later scale change empties it, and the
        // sprites are then made again on demand.
        for (Class<?> type : types) {
            sprite(type);
        }
    }

    public void prepareProjectileImages() {
        load(HomingRocket.class, FragBomb.class, UraniumBomb.class);
    }

    public void prepareBomb() {
        load(Bomb.class, Shooter.class);
    }

    public void prepareClusterDropper() {
        load(ClusterDropper.class, ClusterBomb.class, BouncingDebris.class);
    }

    public void prepareUraniumBomb() {
        load(UraniumBomb.class);
    }

    public void prepareCrateDropperImage() {
        load(CrateDropper.class, SupplyCrate.class);
    }

    public void prepareBomber() {
        load(Bomber.class, ParatrooperPlane.class, GroundTurret.class);
    }

    public void prepareLauncherBuilding() {
        load(LauncherBuilding.class, MissileLauncher.class, Missile2.class);
    }

    public void prepareBouncingDebris() {
        load(BouncingDebris.class);
    }

    public void prepareFuseBouncer() {
        load(FuseBouncer.class);
    }

    public Bitmap getCrateImage() {
        // At renderer scale, never a per-size resized copy.
        return sprite(SupplyCrate.class);
    }

    // ----- terrain -----

    /** The sky behind the terrain. */
    public Bitmap createBackgroundBitmap(int w, int h) {
        // A new bitmap on every call, not cached. RGB_565 stores no alpha, so the sky is opaque.
        Bitmap sky = Bitmap.createBitmap(w, h, Bitmap.Config.RGB_565);
        sky.eraseColor(0xFF87CEEB);
        return sky;
    }

    /** The ground texture, speckled from the base palette. */
    public Bitmap createTerrainBitmap(int w, int h) {
        // One random palette entry per pixel, so the cost grows with w * h: 800x100 fills 80,000
        // entries. A new bitmap is made on every call.
        int[] texture = new int[w * h];
        int[] palette = baseColors;
        for (int i = 0; i < texture.length; i++) {
            texture[i] = palette[RandomUtil.nextInt(palette.length)];
        }
        Bitmap ground = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        ground.setPixels(texture, 0, w, 0, 0, w, h);
        return ground;
    }

    public Bitmap getTreeBitmap() {
        if (tree == null) {
            // Tree, house and background are decoded without density scaling and kept for the
            // instance's lifetime; a scale change does not clear them.
            tree = decode(R.drawable.tree, false);
        }
        return tree;
    }

    public Bitmap getHouseBitmap() {
        if (house == null) {
            house = decode(R.drawable.house, false);
        }
        return house;
    }

    /** Only its height is read, as a margin for the aircraft spawn band. */
    public Bitmap getBackgroundImage() {
        if (background == null) {
            background = decode(R.drawable.background, false);
        }
        return background;
    }

    public Bitmap getDragIndicator() {
        if (dragIndicator == null) {
            // Unlike the terrain images, decoded with density scaling.
            dragIndicator = decode(R.drawable.drag_indicator, true);
        }
        return dragIndicator;
    }

    // ----- UI images -----

    private Bitmap image(int n, int id) {
        if (images[n] == null) {
            // Decoded with density scaling. Slots 2, 6, 9, 10 and 11 use the same drawable, but
            // each decodes and holds its own bitmap.
            images[n] = decode(id, true);
        }
        return images[n];
    }

    /** A cell of the HUD sprite sheet: (0,0) the life icon, (0,1) image 7. */
    public Bitmap getSprite(int row, int col) {
        // Cells are square, with a side equal to the sheet's height. The sheet is decoded again
        // for each cell the first time it is asked for, then dropped. With a 48-pixel-high sheet,
        // cell (0,1) covers x 48 to 95.
        if (spriteCells[row][col] == null) {
            Bitmap sheet = decode(R.drawable.hud_sprites, true);
            int cell = sheet.getHeight();
            spriteCells[row][col] = Bitmap.createBitmap(sheet, col * cell, row * cell, cell, cell);
        }
        return spriteCells[row][col];
    }

    public Bitmap getImage1() {
        return image(1, R.drawable.image_status);
    }

    public Bitmap getImage2() {
        return image(2, R.drawable.image_spare);
    }

    public Bitmap getImage3() {
        return image(3, R.drawable.button_exit);
    }

    public Bitmap getImage5() {
        return image(5, R.drawable.button_new_terrain);
    }

    public Bitmap getImage6() {
        return image(6, R.drawable.image_spare);
    }

    public Bitmap getImage9() {
        return image(9, R.drawable.image_spare);
    }

    public Bitmap getImage10() {
        return image(10, R.drawable.image_spare);
    }

    public Bitmap getImage11() {
        return image(11, R.drawable.image_spare);
    }

    public Bitmap getImage14() {
        return image(14, R.drawable.icon_fire_rate);
    }

    public Bitmap getImage15() {
        return image(15, R.drawable.icon_speed);
    }

    public Bitmap getImage16() {
        return image(16, R.drawable.icon_flak);
    }

    public Bitmap getImage17() {
        return image(17, R.drawable.button_easy);
    }

    public Bitmap getImage18() {
        return image(18, R.drawable.button_hard);
    }

    public Bitmap getImage19() {
        return image(19, R.drawable.button_help);
    }

    public Bitmap getImage20() {
        return image(20, R.drawable.button_back);
    }

    public Bitmap getImage21() {
        return image(21, R.drawable.button_classic);
    }

    public Bitmap getImage22() {
        return image(22, R.drawable.button_play);
    }

    public Bitmap getImage23() {
        return image(23, R.drawable.button_buy);
    }

    public Bitmap getImage24() {
        return image(24, R.drawable.button_highscores);
    }

    public Bitmap getImage25() {
        return image(25, R.drawable.button_settings);
    }
}
