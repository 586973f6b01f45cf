/*
 * One particle of a ParticleSystem. init stores its scaled motion, step advances it one tick and
 * reports whether it survives, and draw paints it as a small square. Depending on behaviour it
 * ignores terrain, bounces off it, or is stamped into the level terrain and ends.
 */
package crypto;

import android.graphics.Canvas;

public final class Particle {
    private float x;
    private float y;
    private float velocityX;
    private float velocityY;
    private float accelX;
    private float accelY;
    private float lifetime;
    private int frame = 0;
    private int color;
    private ParticleSystem system;
    private int behaviour;
    // BEHAVIOURS: 0 = no terrain interaction, 1 = bounces off terrain, 2 = becomes terrain on impact

    Particle() {

    }

    public final void init(ParticleSystem system, int color, float x, float y, float velocityX, float velocityY, float accelX,
                     float accelY, int lifetime, int behaviour) {
        // The given point is treated as the centre, so the position moves back by half the side of
        // a square three render-scale units wide. Lifetime is capped at 500 ticks.
        int radius = (int) (Renderer.getScale() * 3);
        this.x = x - radius / 2;
        this.y = y - radius / 2;
        this.velocityX = Renderer.getScale() * velocityX;
        this.velocityY = Renderer.getScale() * velocityY;
        this.accelX = Renderer.getScale() * accelX;
        this.accelY = Renderer.getScale() * accelY;
        this.lifetime = lifetime < 500 ? lifetime : 500;
        this.color = color;
        this.system = system;
        this.behaviour = behaviour;
        frame = 0;
    }

    /**
     * Returns false when the particle should be dropped. Target cells use velocity truncated to
     * int, so a speed below one unit per tick tests the current cell. Each axis is checked alone,
     * with the other coordinate kept at its old value.
     */
    public final boolean step(int terrainTop, int bottom) {
        boolean stillActive = true;
        int oldX = (int) x;
        int oldY = (int) y;
        int newX = oldX + (int) velocityX;
        int newY = oldY + (int) velocityY;
        Terrain2 terrain = system.terrainMap;
        if (behaviour == 1) { //behaviour: bounce off terrain
            boolean horizontal = false;
            boolean vertical = false;
            // Terrain is tested only from row terrainTop downward, so particles above it pass through.
            if (oldY >= terrainTop) {
                horizontal = !terrain.isPassable(newX, oldY);
            }
            if (newY >= terrainTop) {
                vertical = !terrain.isPassable(oldX, newY);
            }
            // A blocked axis reverses and keeps a quarter of its speed; e.g. velocityY 8 becomes
            // -2.
            if (horizontal) velocityX = -velocityX / 4;
            if (vertical) velocityY = -velocityY / 4;
        }
        if (behaviour == 2) { //behaviour: become terrain when hits ground
            boolean horizontal = false;
            boolean vertical = false;
            if (oldY >= terrainTop) {
                horizontal = !terrain.isPassable(newX, oldY);
            }
            if (newY >= terrainTop) {
                vertical = !terrain.isPassable(oldX, newY);
            }
            // A particle that reaches row bottom, or hits terrain, is painted into the terrain at
            // the surface below it and removed.
            if (newY >= bottom || horizontal || vertical) {
                long stamp = Logger.timingEnabled ? TimingLogger.now() : 0L;
                // The mark goes at the surface below the current position, not at the blocked
                // cell, and the particle does not move on this last tick.
                int terrainY = terrain.findSurfaceBelow((int) x, (int) y);
                if (Logger.timingEnabled) {
                    stamp = TimingLogger.logTiming(stamp, "becomeTerrain - found height", 50.01);
                }
                Terrain level = system.world;
                int radius = (int) (Renderer.getScale() * 3);
                int length = (int) (Renderer.getScale() * 3);
                level.terrainMap.fillRect((int) x, terrainY, radius, length, color);
                if (Logger.timingEnabled) {
                    TimingLogger.logTiming(stamp, "becomeTerrain - added particle", 50.02);
                }
                stillActive = false;
            }
        }
        if (stillActive) {
            x += velocityX;
            y += velocityY;
            velocityX += accelX;
            velocityY += accelY;
            // frame counts completed moves. With lifetime 10, the tenth step moves and then
            // returns false, so the particle moves ten times.
            stillActive = ++frame < lifetime;
        }
        return stillActive;
    }

    public final void draw(Canvas canvas2d) {
        Renderer.fillCanvasRect(canvas2d, (int) x, (int) y, (int) (Renderer.getScale() * 3), (int) (Renderer.getScale() * 3), color);
    }
}
