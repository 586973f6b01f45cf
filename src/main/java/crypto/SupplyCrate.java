/*
 * Falling supply crate carrying one of four shared CrateType effects, picked at random in init.
 * Each update it moves down one step, is stopped once at or below the level's height, and asks the
 * game for an overlapping player. If the effect's apply returns true, the crate is stopped. draw
 * labels it with the effect's text.
 */
package crypto;

import android.graphics.Canvas;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;

public class SupplyCrate extends PhysicalObject {
    private static final CrateType emptyCrate;
    static final CrateType rocketCrate;
    private static final CrateType armorCrate;
    private static final CrateType bootsCrate;
    private static final CrateType[] crateTypes;

    static {
        AssetManager assets = AssetManager.getInstance();
        emptyCrate = new EmptyCrateType(assets.getString(R.string.supply_crate_emp));
        rocketCrate = new RocketCrateType(assets.getString(R.string.supply_crate_extra_rocket));
        armorCrate = new ArmorCrateType(assets.getString(R.string.supply_crate_armor_piercing_rockets));
        bootsCrate = new BootsCrateType(assets.getString(R.string.supply_crate_multi_jump_boots));
        crateTypes = new CrateType[] {emptyCrate, rocketCrate, armorCrate, bootsCrate};
    }

    /**
     * Package-visible so ArmorCrateType can swap it for rocketCrate, changing the effect of a
     * crate still lying in the level.
     */
    CrateType crateType;
    private Game game2;

    @Override
    public final void init(Terrain level, float centerX, float startY, boolean centered, Game game) {
        super.init(level, centerX, startY, centered, game);
        this.game2 = game;
        speed = game.getScale() * 25;
        crateType = crateTypes[RandomUtil.nextInt(crateTypes.length)];
    }

    @Override
    public final void update() {
        switch (moveVertical(1)) {
            case 1:
                if (getY() >= level.height) {
                    setStopped(true);
                }
                break;
        }
        Player player = game2.findCollidingPlayer(this);
        if (player != null) {
            if (crateType.apply(player, this, game2)) {
                setStopped(true);
            }
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        super.draw(canvas);
        Renderer.drawCenteredText(canvas, crateType.label, 12, (int) getY() - 10, (int) getCenterX());
    }
}
