package crypto;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;

/**
 * Ejected pilot hanging from a parachute. A player touching the pilot captures it.
 */
public class PilotPlane extends Diver {

    /** pilot parachute. */
    Parachute parachute;
    
    /** whether this is a pilot rather than a paratrooper. */
    protected boolean hasPilot;

    /** horizontal drift while on the ground. */ 
    protected float drift;

    /** ticks counted while on the ground. */
    private int ejectTicks;
    
    /** 
     * activate the pilot with a parachute attached by a tether.
     * 
     * @param level the level this object is inserted into
     * @param dx X position where the object spawns
     * @param dy Y position where the object spawns
     * @param showWoundedText if true, the wounded pilot text is shown once.
     */
    public void eject(final Terrain level, int dx, int dy, Game game, boolean showWoundedText) {
        // The parent init must run first so the center used for the parachute below is already
        // set.
        super.init(level, dx, dy, true, game);
        SoundManager.getInstance().playParachute();
        speed = 30 * game.getScale();
        
        // create parachute at our center.
        Parachute para = game.pools.obtain(Parachute.class);
        para.spawn(level, (int)getCenterX(), (int)getCenterY(), game);
        
        // tether the parachute to the pilot. 
        Tether tether = game.pools.obtain(Tether.class);
        // The tether joins the parachute's bottom center (half its width, its full height) to the
        // pilot's center (halfWidth, halfHeight).
        tether.init(game.pools, para, this, para.getWidthValue()/2, para.getHeightValue(),
                halfWidth, halfHeight);
        
        // attach to the tether.
        attachTo(tether);
        
        // keep the parachute and add it to the game.
        parachute = para;
        // The parachute is queued as pending rather than added directly, so it joins the game from
        // the next update on.
        game.addPendingObject(para);

        // give user visual feedback.
        if (showWoundedText) {
            FloatingText.showOnce(AssetManager.get().getString(R.string.in_game_wounded_pilot) , 
                getCenterX(), getY(), game);
        }
        
        // flag that we have a pilot and not a paratrooper.
        hasPilot = true;
        // The ground tick count restarts on each eject, because pooled objects from pools may
        // be reused.
        ejectTicks = 0;
    }
    
    @Override
    public final void update() {
        super.update();
        
        // only while grounded.
        if (!grounded) return;

        // drift during the first ticks.
        if (ejectTicks <= 9.5f) {
            // While ejectTicks is 9 or less, a new drift may be picked and applied; after that the
            // pilot stops drifting sideways.
            randomizeDrift();
            moveHorizontalPlayer(drift);
        }
        
        switch(moveVertical(2)) {
            case 0:

                // die after enough ticks, otherwise start counting again.
                if (ejectTicks > 9.5f) {
                    // A blocked vertical move after more than 9 ground ticks ends the pilot; a
                    // blocked move earlier restarts the count, so the pilot keeps drifting.
                    onDeath();
                } else {
                    ejectTicks = 0;
                }
                break;

            case 1:
                setStopped(true);
                // Result 1 stops the pilot and detaches it from the parachute.
                detachFromParachute();
                break;
            default:
        }
        
        ejectTicks++;

        handleCaptor();
        emitSmoke();
        onTick();
    }
    
    
    // occasionally emit a red particle while this is a pilot.
    private void emitSmoke() {
        // At one chance in 80 per tick, a red particle appears about once every 80 ticks.
        // Paratroopers never emit, because they clear hasPilot.
        if (hasPilot && (RandomUtil.nextInt(80) == 0)) {
            game.particles.addExplosion(getCenterX(), getCenterY(), new int[]{0xffff0000}, 1);
        }
    }
    
    /** occasionally picks a new random drift. */
    protected void randomizeDrift() {

        // change direction
        if (RandomUtil.nextInt(150) == 0) {
            // nextInt(5) - 2 gives -2 to 2, so the drift is one of -0.2, -0.1, 0, 0.1 or 0.2.
            drift = (RandomUtil.nextInt(5) - 2) / 10.0f;
        }
    }

    // captured when a player touches us.
    private void handleCaptor() {
        Player player = game.findCollidingPlayer(this);
        if (player != null) {
            onCaptured(player);
        }
    }
    
    /** update while attached to the tether. */
    @Override
    protected final void updateAttached() {
     
        // detach from the parachute when the terrain check fails for the first point.
        PointF[] points = getPoints();
        // Only the first point is checked. When the check fails, the pilot drops off the
        // parachute.
        if (!terrain.isPassable((int)points[0].x, (int)points[0].y)) {
            detachFromParachute();
        }

        handleCaptor();

        emitSmoke();
        onTick();
    }

    /** executes on every update. */
    protected void onTick() {
    }
    
    /** detach from parachute and fall. */
    final void detachFromParachute() {

        // The null check makes release idempotent. Later calls from capture and death do nothing
        // once the parachute is cleared.
        if (parachute != null) {

            // detach from the tether.
            if (parent != null) {
                // The pilot is removed from the tether's child list before the tether is released,
                // and parent is cleared so the tether is not used twice.
                parent.first.children.remove(this);
                parent.release();
                parent = null;
            }
            
            parachute.collapse();
            parachute = null;
            
            fallToGround();
        }
    }
    
    /** a player captured this pilot. shows the prisoner exchange text and notifies the game. */
    protected void onCaptured(Diver captor) {
        setStopped(true);
        detachFromParachute();
        
        FloatingText t = game.pools.obtain(FloatingText.class);
        t.setup(AssetManager.get().getString(R.string.in_game_prisoner_exchange) , getCenterX(), getY(), 
                level, game, 12);
        game.addPendingObject(t);
        SoundManager.getInstance().playPilotCapture();
        
        // The prisoner exchange gives the player a life back.
        game.onPlayerLost();
    }
    
    @Override
    public final void onDeath() {
        super.onDeath();
        // Dying while attached also frees the tether and parachute.
        detachFromParachute();
    }
}
