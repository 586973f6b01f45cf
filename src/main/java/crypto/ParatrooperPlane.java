package crypto;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;

/**
 * A paratrooper that drifts towards the nearest player and kills the player that touches it.
 */
public class ParatrooperPlane extends PilotPlane {
 
    // drift speed towards the player
    float driftSpeed;
    
    public final void launch(Terrain level, int dx, int dy, Game game) {

        // eject sets hasPilot; it is cleared after the shown text, so paratroopers never smoke.
        eject(level, dx, dy, game, false);

        // user gets feedback
        FloatingText.showOnce(AssetManager.get().getString(R.string.in_game_paratrooper_beware), getCenterX(), getY(), game);

        // flag that we don't have a pilot.
        hasPilot = false;

        // random drift speed
        driftSpeed = 0.15f + RandomUtil.nextFloat() / 6;
    }
    
    
    @Override
    protected final void randomizeDrift() {
        
        // drift towards the nearest player.
        Diver player = game.findNearestPlayer(this);
        if (player == null) {
            // With no player present, the paratrooper does not drift.
            this.drift = 0;
        } else if (player.getX() < getX()) {
            
            // target is left of us
            this.drift = -driftSpeed;
        } else {
            
            // target is right of us
            this.drift = driftSpeed;
        }
    }

    /** a player touched the paratrooper and dies. */
    @Override
    protected final void onCaptured(Diver player) {
        // This overrides the pilot capture: the touching player dies and the paratrooper stays
        // attached.
        player.onDeath();
    }
}
