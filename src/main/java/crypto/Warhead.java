package crypto;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;

/** Nuclear warhead. Detonating it starts a nuclear blast. When it lands it is disarmed and
 * a player can pick it up for a supply crate.
 */
public class Warhead extends CountdownEntity {

    final int phase;
    
    public Warhead() {
    	this.phase = 1;
    }
    
    @Override
    public final void launch(Terrain level, int dx, int dy, Game game) {
        launchWithDelay(level, dx, dy, game, 0.8f);
        // The launch clears both flags, because pooled instances may keep an earlier state.
        armed = false;
        defused = false;
        speed = 18 * game.getScale();
    }
    
    private boolean defused;

    /** remove this bomb and start the nuclear blast. */
    @Override
    final void detonate(boolean hitTerrain) {

        // also remove this bomb.
        setStopped(true);

        NuclearBlast nb = game.pools.obtain(NuclearBlast.class);
        nb.launch(game.terrain, getCenterX(), getCenterY(), game);
        game.addPendingObject(nb);
    }

    /** a warhead lands on the ground. */
    @Override
    final void onImpact() {

        // emit particles
        game.particles.addExplosion(getCenterX(), getCenterY(), spritePixels, 20);
        SoundManager.getInstance().playClusterFragmentExplode();

        // nextInt(1) is always 0, so a landing always disarms rather than removing the warhead.
        if (RandomUtil.nextInt(1) == 0) {
            
            // disarmed. a player can pick it up now.
            defused = true;
            // armed is set together with defused on landing, so a landed warhead is both.
            armed = true;
            FloatingText.showOnce(AssetManager.get().getString(R.string.in_game_disarmed_get_the_warhead), getCenterX(), getCenterY(), game);
        } else {
            setStopped(true);
        }
    }


    @Override
    public final void update() {

        super.update();
        
        // a player picked up the disarmed warhead.
        if (defused && game.findCollidingPlayer(this) != null) {
        	FloatingText t = game.pools.obtain(FloatingText.class);
            t.setup(AssetManager.get().getString(R.string.in_game_warhead_traded_on_black_market),  getCenterX(), getCenterY(), 
                    level, game, 12);
            game.addPendingObject(t);
            
            // spawn a supply crate above.
            SupplyCrate c = game.pools.obtain(SupplyCrate.class);
            // The crate spawns 250 units above, without scaling.
            c.init(level, getCenterX(), getCenterY() - 250, true, game);
            game.addPendingObject(c);
            SoundManager.getInstance().playSupplyCratePickup();
            
            setStopped(true);
        }
    }
}
