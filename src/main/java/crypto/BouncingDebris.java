package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Bouncing debris. Bounces off terrain, may explode on ground contact and kills
 * divers it touches.
 */
public class BouncingDebris extends PhysicalObject {

    /** velocity. */
    float velX, velY;
    
    /** explosion radius. */
    private final int radius = (int)(20 * Renderer.getScale());

    /** number of bounces, used to limit bounce sounds. */
    private int bounceCount = 0;
    
    /** divisor applied to the velocity on each bounce. */
    protected float friction;
    
    /** whether a bounce may explode the debris. */
    protected boolean bounces;

    /**
     * A single slot is filled with the terrain cell color on each explosion, so no array is
     * allocated per explosion.
     */
    private final int[] colorBuffer = new int[1]; // reused by every explosion.
    
    /**
     * launch debris in a random direction.
     * 
     * @param level the level this object is active in.
     * @param dx center coordinate. 
     * @param dy center coordinate.
     */
    public final void launch(Terrain level, int dx, int dy, Game game) {
        // Plain launch uses a speed scale of 0.7.
        AssetManager.get().prepareBouncingDebris();
        launchWithSpeed(level, dx, dy, game, 0.7f);
    }
    
    /** launch debris in a random direction with a scaled speed. */
    public final void launchWithSpeed(Terrain level, int dx, int dy, Game game, float speedScale) {
        super.init(level, dx, dy, true, game);
        
        // launch debris in any direction.
        final float moveAngle = RandomUtil.nextFloat() * 3.1415927f * 2;
        // The base speed is 3 to 4.5 before scaling; at scale 0.7 that is about 2.1 to 3.15.
        final float speed = (RandomUtil.nextFloat() * 1.5f + 3) * speedScale;
        velX = (float)Math.cos(moveAngle) * speed;
        velY = (float)Math.sin(moveAngle) * speed;
        this.speed = 10 * game.getScale();
        
        // Debris that spawns inside something falls to the ground at once.
        if (!isClear()) {
            fallToGround();
        }
        
        // Defaults are an explosive bounce that keeps 1/1.5 of the speed. Subclasses override both
        // after this call.
        bounces = true;
        friction = 1.5f;
    }

    // explode. leave marks and kill soldiers in range.
    private void explode() {
        
        int[] colors = this.colorBuffer;
        colors[0] = level.getCell(blockedX, blockedY);
        game.particles.addExplosion(getCenterX(), getCenterY(), colors, radius);
        game.terrain.blowAwayTerrain((int)getCenterX(), (int)getCenterY(), radius/2);
        
        setStopped(true);
        
        // explosive damage!
        game.killSoldiersInRange((int)getCenterX(), (int)getCenterY(), radius);
        SoundManager.getInstance().playClusterFragmentExplode();
    }
    
    @Override
    public void update() {
        
        // gravity.
        velY += 0.15f;
        
        // stop slow horizontal movement
        final float velSize = velX < 0 ? -velX : velX;
        // The check runs before moving, so slow sideways drift stops instead of creeping along
        // forever.
        if (velSize < 0.15f) {
            velX = 0;
        }
        
        // move vertically.
        switch(moveVerticalAggressive(velY, false)) {
            
            // if we hit something
            case 0:  
                
                // may explode when bouncing.
                if (bounces && (RandomUtil.nextInt(2) == 0)) {
                    // Each vertical contact explodes with a 50% chance. The break skips the
                    // bounce.
                    explode();
                    break;
                }
            
                // bounce back vertically
                if (isMoving(velX, velY)) {
                    // The vertical bounce happens only when both axes exceed 0.15; otherwise
                    // vertical velocity is kept.
                    velY = -velY / friction;
                }
                
                // Bounce sounds stop after 10 bounces, though the count keeps growing.
                if (bounceCount++ < 10) SoundManager.getInstance().playClusterFragmentBounce();
                break;

            // we hit a border.
            case 1:
                setStopped(true);
                break;
            default:
        }

        // move horizontally.
        switch(moveHorizontal(velX)) {
            
            // if we hit something
            case 0:
                
                // may explode when bouncing.
                if (bounces && (RandomUtil.nextInt(2) == 0)) {
                    // There is no break here, so the horizontal bounce still runs after an
                    // explosion.
                    explode();
                }
                
                // bounce back horizontally
                velX = -velX / friction;
                
                if (bounceCount++ < 10) SoundManager.getInstance().playClusterFragmentBounce();
                break;

            // if we hit a border.
            case 1:
                setStopped(true);
                break;
            default:
        }
        
        if (isMoving(velX, velY)) {
            // Rotation is added only while both velocities exceed 0.15.
            addRotation(0.2f);
        }
        super.update();

        // kill touched divers.
        killTouchedDivers();
    }
    
    /** kills a diver that collides with the debris. */
    protected void killTouchedDivers() {
        Diver diver = game.getFirstSoldierCollision(this);
        if (diver != null) {
            diver.onDeath();
        }
    }

    private static boolean isMoving(float velX, float velY) {
        // Both components must be over 0.15. Pure vertical motion counts as not moving.
        return (Math.abs(velY) > 0.15f) && (Math.abs(velX) > 0.15f);
    }
}
