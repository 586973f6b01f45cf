/*
 * Straight-flying projectile. launchAt turns a start and target point into a fixed per-tick step,
 * and each update moves vertically, then horizontally, passing each move's result to onEvent.
 * Result 0 is a terrain hit, which bursts particles in the struck cell's colour and, except for
 * UraniumBomb, blows a crater of radius damage; result 1 stops it.
 */
package crypto;

import dk.bridarel.airattack.game.Game;

public class Projectile extends PhysicalObject {
    int damage;
    float speedX;
    float speedY;
    int[] cellColor = new int[1];
    PointF[] hitBoxes = new PointF[1];
    PointF hitBox = new PointF();

    public final void launchAt(Terrain level, float startX, float startY, float endX, float endY, Game game, int damage, float speed, int width) {
        initWithLayer(level, startX, startY, game, width);
        this.speed = 10 * speed;
        this.damage = damage;

        // speedY is positive toward smaller y, which update undoes by moving -speedY; e.g. from
        // (0,0) to (30,-40) with speed 4 gives distance 50 and step (2.4, 3.2).
        speedX = endX - startX;
        speedY = startY - endY;
        float distance = (float) Math.sqrt(speedX * speedX + speedY * speedY);
        speedX = speedX * speed / distance;
        speedY = speedY * speed / distance;

        addRotation((float) Math.atan2(-speedY, speedX));
        // A single collision point at the sprite's half width and height, set again on each
        // launch.
        hitBox.setXY(halfWidth, halfHeight);
        hitBoxes[0] = hitBox;
        setPoints(hitBoxes);
    }

    public final void launchAtDefault(Terrain level, float startX, float startY, float endX, float endY, Game game, int damage, float speed) {
        launchAt(level, startX, startY, endX, endY, game, damage, speed, 10);
    }

    protected void onTerrainHit() {
        PointF hitPoint = getPoints()[0];
        int hitX = (int) hitPoint.x;
        int hitY = (int) hitPoint.y;

        cellColor[0] = level.getCell(blockedX, blockedY);
        game.particles.addExplosion(hitX, hitY, cellColor, damage);
        setStopped(true);
        if (this instanceof UraniumBomb) {
            SoundManager.getInstance().playBulletHitsGround();
        } else {
            SoundManager.getInstance().playRocketExplosion();
            level.blowAwayTerrain(hitX, hitY, damage);
        }
    }

    @Override
    public void update() {
        onEvent(moveVertical(-speedY));
        onEvent(moveHorizontal(speedX));
    }

    protected void onEvent(int eventType) {
        switch (eventType) {
            case 0:
                onTerrainHit();
                break;
            case 1:
                setStopped(true);
                break;
        }
    }
}
