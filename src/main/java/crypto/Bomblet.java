package crypto;

import dk.bridarel.airattack.game.Game;

/** Bomblet released by a cluster bomb. It expires after a random lifetime. */
public class Bomblet extends Seeker {

    private static final int BOMB_WIDTH = (int)(27 * Renderer.getScale());
    private static final int BOMB_HEIGHT = (int)(41 * Renderer.getScale());

    // number of timer ticks that it travels before disappearing.
    private int lifetime;

    private int smokeTimer = 0;
    
    /**
     * initialize to launch a bomblet.
     * 
     * @param level the level this object is active in.
     * @param dx X start position.
     * @param dy Y start position.
     */
    public final void launch(Terrain level, float dx, float dy, Game game) {
        init(level, dx, dy, game, BOMB_WIDTH, BOMB_HEIGHT);
        // The lifetime is 650 to 899 ticks.
        lifetime = RandomUtil.nextInt(250) + 650;
    }

    @Override
    public final void update() {
        super.update();
        
        // expire after time.
        if (lifetime-- == 0) {
            // The post-decrement means the bomblet stops once lifetime reaches exactly 0, after
            // lifetime+1 ticks.
            setStopped(true);
        } else {
            
            // emit smoke every few ticks.
            if (smokeTimer-- > 0) {
            } else {
            	game.particles.addGas(getCenterX(), getY() + BOMB_HEIGHT, BOMB_WIDTH);
                // Smoke is emitted when smokeTimer drops to zero, then every 5 ticks (4 skipped,
                // one emitting).
                smokeTimer = 4;
            }
        }
    }

    @Override
    final void onHit(Diver other) {
        other.setSuffocating();
    }
}
