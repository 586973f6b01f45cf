package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Bouncing debris with a five second fuse, launched towards a target x position.
 * It does not kill divers by touching them.
 */
public class FuseBouncer extends BouncingDebris {

    final int fuseCount;

    /** blast radius. */
    private static final int explosionRadius = (int)(45 * Renderer.getScale());

    public FuseBouncer() {
        // fuseCount is set but the fuse timing below uses a fixed 5000 ms.
        this.fuseCount = 5;
    }

    /** time when we were launched. used for fuse. */
    long spawnTime;

    /** launch towards a target x position. */
    public final void launchDirected(Terrain level, int dx, int dy, Game game, int targetX) {

        // launchWithSpeed sets bounces and friction, so the overrides below must come after it.
        AssetManager.get().prepareFuseBouncer();
        
        // init debris first.
        launchWithSpeed(level, dx, dy, game, 0.75f);

        // setup fuse.
        spawnTime = System.currentTimeMillis();
        
        // no explosions when bouncing.
        bounces = false;
        
        // horizontal velocity that moves towards the target.
        if (targetX < getCenterX()) {
            
            // target is left of us. move left.
            if (velX > 0) {
                // Only the sign changes, so the random speed is kept but always points toward
                // targetX.
                velX *= -1;
            }
        } else {

            // target is right of us. move right.
            if (velX < 0) {
                velX *= -1;
            }
        }
        
        // stronger damping on bounces.
        friction = 2.0f;
    }

    @Override
    protected final void killTouchedDivers() {
        // no contact kills.
    }

    @Override
    public final void update() {
        super.update();

        // detonate when the fuse has run out.
        if ((System.currentTimeMillis() - 5000) > spawnTime) {
            
            game.particles.addExplosion(getCenterX(), getCenterY(), Renderer.getSpritePixels(this), explosionRadius/4);
            setStopped(true);
            
            // hurt people
            game.killSoldiersInRange((int)getCenterX(), (int)getCenterY(), explosionRadius);
            SoundManager.getInstance().playClusterFragmentExplode();
        } 
    }
}
