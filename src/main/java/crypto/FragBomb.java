/*
 * Slow projectile fired with damage 10 and speed 4 times the game scale. Each tick it moves,
 * trails smoke backward from its rear point and kills the first soldier it overlaps, without
 * stopping.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

public class FragBomb extends Projectile {

    public final void launchFrag(Terrain level, float startX, float startY, int endX, int endY, Game game) {
        AssetManager.getInstance().prepareProjectileImages();
        int damage = 10;
        float rocketSpeed = 4.0f * game.getScale();
        launchAtDefault(level, startX, startY, endX, endY, game, damage, rocketSpeed);
    }

    @Override
    public final void update() {
        super.update();
        PointF pos = getRearPoint();
        game.particles.addSmoke(pos.x, pos.y, -speedX, -speedY);
        Diver collidingSoldier = game.getFirstSoldierCollision(this);
        if (collidingSoldier != null) {
            collidingSoldier.onDeath();
        }
    }
}
