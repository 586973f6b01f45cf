/*
 * Rocket fired by a RocketLauncher. It moves by a fixed step set at launch, hits aircraft, pilots
 * and bombs on its way, and tells the launcher once when it stops. A persistent rocket passes
 * through everything it hits; any other stops at its first hit.
 */
package crypto;

import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.objects.weapons.RocketLauncher;

import java.util.List;

public class HomingRocket extends Projectile {
    int levelWidth; // level width, used to remove rockets that leave the screen
    RocketLauncher launcher;
    boolean persistent;

    public final void launchHoming(Terrain level, float startX, float startY, int endX, int endY, Game game, RocketLauncher launcher, boolean persistent) {
        AssetManager.getInstance().prepareProjectileImages();
        int damage = (int) (10 * Renderer.getScale());
        int width = 3;
        // launchAt scales the direction to length 1.0666667 per tick and sets the inherited speed
        // to ten times that.
        float rocketSpeed = 1.0666667f;
        launchAt(level, startX, startY, endX, endY, game, damage, rocketSpeed, width);
        this.launcher = launcher;
        this.persistent = persistent;
        levelWidth = level.width;
    }

    @Override
    protected final void onEvent(int eventType) {
        int relX, relY;
        switch (eventType) {
            case 0:
                onTerrainHit();
                break;
            case 1:
                relX = (int) getCenterX();
                relY = (int) getCenterY();
                // A 50 unit horizontal margin lets a rocket leave the sides briefly before it is
                // stopped; above row 0 or below level.height it stops at once.
                if (relX < -50 || relX > levelWidth + 50 || relY < 0 || relY > level.height) {
                    setStopped(true);
                }
                break;
        }
    }

    @Override
    public final void setStopped(boolean stopped) {
        // Only the first stop reaches the superclass, so launcher.rocketDone runs once per rocket
        // even when several hits stop it in the same tick.
        if (!this.stopped) {
            super.setStopped(stopped);
            launcher.rocketDone();
        }
    }

    @Override
    protected final void onTerrainHit() {
        // A terrain hit within damage range of an armed bomb sets that bomb off before the normal
        // crater.
        CountdownEntity triggeredBomb = game.findBombInRange((int) getX(), (int) getY(), damage);
        if (triggeredBomb != null && triggeredBomb.isArmed()) {
            triggeredBomb.detonate(true);
        }
        super.onTerrainHit();
    }

    @Override
    public final void update() {
        super.update();
        List<Fighter> planes = game.getAirCraftCollisions(this);
        int max = planes.size();
        for (int i=0; i<max; i++) {
            planes.get(i).onRocketHit(this);
            if (!persistent) {
                SoundManager.getInstance().playRocketExplosion();
                setStopped(true);
                break;
            }
        }
        List<Diver> collisionList = game.getSoldierCollisions(this);
        max = collisionList.size();
        for (int i=0; i<max; i++) {
            Diver collidingDiver = collisionList.get(i);
            // Only PilotPlane divers are hit. Ones already dying are skipped, so they are neither
            // killed again nor able to stop the rocket.
            if (collidingDiver instanceof PilotPlane) {
                PilotPlane pilot = (PilotPlane) collidingDiver;
                if (!pilot.dying) {
                    pilot.onDeath();
                    if (!persistent) {
                        SoundManager.getInstance().playRocketExplosion();
                        setStopped(true);
                        break;
                    }
                }
            }
        }
        List<CountdownEntity> bombList = game.getBombCollisions(this);
        max = bombList.size();
        for (int i=0; i<max; i++) {
            bombList.get(i).onImpact();
            if (!persistent) {
                setStopped(true);
                break;
            }
        }
        PointF pos = getRearPoint();
        game.particles.addSmoke(pos.x, pos.y, -speedX, -speedY);
    }
}
