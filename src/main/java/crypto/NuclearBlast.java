package crypto;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;

/** Nuclear blast. Grows through several phases, kills soldiers in range and releases missiles.
 */
public class NuclearBlast extends PhysicalObject {
    
    // initial effect starting point.
    float baseY;
    
    // horizontal center of the blast.
    int centerX;
    
    // ticks since launch, and the ticks at which the phases start.
    int age;
    int flashTime, cloudTime, fadeTime, endTime;
    
    float riseSpeed, gravity, currentY;
    
    /** kill radius. changes between phases. */
    private int blastRadius;

    /** radius of the initial blast. */
    public final int baseRadius = (int)(75 * Renderer.getScale());
    
    /** radius from the cloud phase on. */
    public final int cloudRadius = (int)(baseRadius * 1.9);
    
    /** radius from the fade phase on. */
    public final int fallRadius = baseRadius * 2;
    
    public final int outerRadius = fallRadius + 10;
    
    /** radius from the flash phase on. */
    public final int smallRadius = (int)(baseRadius * 1.8);
    
    boolean exploded;
    
    /** activate the blast at the given position. */
    public final void launch(Terrain level, float dx, float dy, Game game) {
        super.init(level, dx, dy, true, game);

        this.baseY = dy;
        currentY = dy;
        centerX = (int)dx;
        
        // The radius steps from base (75*scale) to 1.8x at 50, 1.9x at 60 and 2x at 70, and the
        // blast ends at tick 180.
        blastRadius = this.baseRadius;
        
        age = 0;
        this.flashTime = 50;
        this.cloudTime = 60;
        this.fadeTime = 70;
        this.endTime = 180;
        
        riseSpeed = 1.2f * Renderer.getScale();
        // With zero gravity, the cloud rises at a constant 1.2*scale per tick.
        gravity = .0f;
        exploded = false;
    }
    
    @Override
    public final void update() {
        
        age++;

        // Age is incremented first, so the first update sees 1 and runs the initial burst once.
        if (age == 1) {
            game.particles.addVacuumExplosion(centerX, currentY, flashTime+20);
            level.blowAwayTerrain(centerX, (int)currentY, baseRadius);
            SoundManager.getInstance().playNukePart1();
        }
        
        // flash
        if (age == flashTime) {

            game.particles.addColoredExplosion(centerX, currentY, new int[]{0xffffff00, 0xffffc800}, 100, false, 0, 1.5f);
            
            // release missiles.
            for(int n = 0; n < 4; n++) {
                Missile2 missile = game.pools.obtain(Missile2.class);
                // Missiles spawn one base radius below the blast origin.
                missile.launch(level, centerX, baseY + baseRadius, game);
                game.addPendingObject(missile);
            }

            // flag that the cloud starts rising.
            exploded = true;

            level.darkenTerrain(centerX, (int)baseY, smallRadius);
            blastRadius = smallRadius;
            
            // sound effect
            SoundManager.getInstance().playNukePart2();
            FloatingText.showOnce(AssetManager.get().getString(R.string.in_game_clean_up_fallout), getCenterX(), getCenterY(), game);
        }

        // cloud phase.
        if (age == cloudTime) {
            level.darkenTerrain(centerX, (int)baseY, cloudRadius);
            blastRadius = cloudRadius;
        }

        // fade phase.
        if (age == fadeTime) {
            level.darkenTerrain(centerX, (int)baseY, fallRadius);
            blastRadius = fallRadius;
        }
        
        // done.
        if (age == endTime) {
            setStopped(true);
        }

        if (exploded) {
            
            // rising cloud.
            currentY -= riseSpeed;
            riseSpeed -= gravity;
            
            // The particle size grows with rise height: 1 plus the rise divided by 20*scale.
            game.particles.addFireBall(centerX, currentY, 100, 1.0f + (baseY - currentY) / (20 * Renderer.getScale()), true);
            
            // debris from the ground up to the cloud.
            game.particles.addRisingParticle(centerX, baseY + baseRadius, (int)currentY + 30);
        } else {
            game.particles.addFireBall(centerX, currentY, 15, 1.0f, false);
        }
        
        // kill any soldiers in range.
        game.killSoldiersInRange(centerX, (int)baseY, blastRadius);
    }
    
    @Override
    protected final void updateAttached() {
    }
}
