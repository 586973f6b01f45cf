package crypto;

import dk.bridarel.airattack.game.Game;

/**
 * Base class for a flying unit that locks onto the nearest player when it reaches a screen
 * edge, moves vertically for a while and then fires.
 */
public class Turret extends Fighter {

    int shotsLeft;

    /** target we locked onto. */
    Diver target;

    int aimSpread;

    // upper limit for vertical movement while locked.
    int ceilingY;

    // vertical step while locked.
    float verticalStep;

    /** have a target and is engaged. */
    boolean locked;

    public void init(Terrain level, int dx, int dy, Game game) {
         
        // The 0.9 and 0.7 factors are passed through to initAt unchanged.
        initAt(level, dx, dy, game, 0.9f, 0.7f);
        
        // random speed.
        speed = game.getScale() * (RandomUtil.nextInt(12) + 25);

        // The speed is 25 to 36 times the scale.
        this.aimSpread = 80;
        
        shotsLeft = 0;
        locked = false;
    }
    
    
    @Override
    public final void update() {
        
        // has a target already
        if (locked) {

            // While locked, the parent update is skipped, so the turret does not move
            // horizontally.
            super.killCollidingPlayer();

            // progress state timer.
            if (state-- < 30) {

                if (tickFireTimer()) {
                    fire();
                }
            } else {
                
                // pick a new vertical step every 10 ticks.
                if ((state % 10) == 0) {
                    // The vertical step is -0.67, 0 or 0.67, picked each time state hits a
                    // multiple of 10.
                    verticalStep = (RandomUtil.nextInt(3) - 1) / 1.5f;
                }

                // move vertically while staying between the ceiling and the ground.
                if (((verticalStep < 0) || ((getY() + height + verticalStep) < terrain.getHighestTerrain())) &&
                        ((verticalStep > 0) || ((getY() + verticalStep) > ceilingY))) {
                    
                    // move ship
                    moveVertical(verticalStep);
                }
            }

            // timer ran out. go back to the idle state.
            if (state == 0) {
                // The lock starts at state 100. From 100 down to 30 the turret moves; below 30 it
                // fires; at 0 it unlocks.
                unlock();
            }

            if (flakCooldown > 0) flakCooldown--;
        }
        
        // not locked onto a target. continue flying around.
        else {
            
            super.update();
            
            // toggle direction when we hit one side.
            if (!falling) {
                final float x = getX();

                // reached the right edge.
                if (((x + getWidthValue()) >= level.width) && (direction > 0)) {
                    // Hitting an edge tries a lock and then reverses, whether or not a target was
                    // found.
                    lockOnNearestPlayer();
                    toggleDirection();
                }

                // reached the left edge.
                if ((x <= 0) && (direction < 0)) {
                    lockOnNearestPlayer();
                    toggleDirection();
                }
            }
        }
    }

    /**
     * lock onto the nearest player, if any, and update the ceiling.
     */
    private void lockOnNearestPlayer() {

        // find nearest player
        target = game.findNearestPlayer(this);

        // if any player is found, then lock onto him.
        if (target != null) {
            locked = true;
            state = 100;
        }

        // The ceiling is refreshed on every edge hit, even without a lock.
        ceilingY = AdManager.instance.banner.getVisibleHeight();
    }

    // back to the idle state.
    private void unlock() {
        locked = false;
        state = 0;
    }

    /** executed when the fire timer allows a shot while locked.
     * must be implemented by a subclass.
     */
    void fire() {
        // Subclasses that lock must override this, or the first shot throws.
        throw new RuntimeException("not implemented! must be implemented by subclass!");
    }
    
    /** releases the target before changing motion. */
    @Override
    public final void startFalling() {
        
        if (locked) {
            unlock();
            // Integer division by 1000 would zero a small direction before the parent changes
            // motion.
            direction /= 1000;
        }
        
        super.startFalling();
    }

    @Override
    public final void setFireRate(int newRate) {
        
        if (newRate > 0) {
            // Rates above 3 are rejected. Rates of 0 or below are ignored.
            if (newRate > 3) throw new RuntimeException("firerate can only be set to 1 or 2 or 3. was: " + newRate);
            fireRateLevel = newRate;
            for(int n = 0; n < newRate; n++) {
                setFireInterval(baseFireRate/2);
            }
        }
    }
}
