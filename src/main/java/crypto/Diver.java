/*
 * Ground unit that breathes, can be killed or drowned, and plays a short dying or sinking sequence
 * before removal. update drains or restores breath, counts down the invulnerability timer and
 * advances whichever sequence is running, using the inherited state field as its frame counter.
 * grounded is true only when neither sequence runs. kill is ignored while the timer runs or either
 * sequence is active.
 */
package crypto;

import android.graphics.Canvas;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;

public class Diver extends PhysicalObject {
    private static int[] bloodColors = {0xffff0000, 0xff840000, 0xffca0000}; // shades of red
    int timer; // invulnerability countdown, the sprite blinks while it runs
    /**
     * Breath runs from 0 to 80, the value the constructor sets.
     */
    protected int breath;
    protected boolean grounded;
    protected boolean suffocating;
    protected boolean dying;
    protected boolean drowning;

    public Diver() {
        breath = 80;
    }

    @Override
    public final void init(Terrain level, float x, float y, boolean centered, Game game) {
        super.init(level, x, y, centered, game);
        timer = 0;
        suffocating = dying = drowning = false;
    }

    public void onDeath() {
        kill();
    }

    public final void kill() {
        if (timer <= 0 && !dying && !drowning) {
            game.particles.addExplosion(getCenterX(), getCenterY(), bloodColors, 20);
            dying = true;
            state = 0;
            timer = 100;
            SoundManager.getInstance().playOoh();
        }
    }

    protected final void startDrown() {
        drowning = true;
        state = 0;
        SoundManager.getInstance().playSplash();
    }

    protected void onRemove() {
        setStopped(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        if (timer % 2 == 1) {
            return;
        }
        super.draw(canvas);
        int breath = this.breath;
        if (breath < 80) {
            float posY = getY();
            float posX = getCenterX();
            Renderer.drawProgressBar(canvas, (int) posX, (int) posY, breath / 80f, 0xffff0000);
            FloatingText.showOnce(AssetManager.getInstance().getString(R.string.in_game_taking_a_deep_breath), posX, posY, game);
        }
    }

    public final void setSuffocating() {
        suffocating = true;
    }

    @Override
    public void update() {
        // suffocating drains one breath for this tick only; whoever sets it must set it again each tick,
        // and on any tick it is not set, breath recovers by one.
        if (suffocating) {
            suffocating = false;
            // At zero breath, every suffocating tick calls onDeath; kill ignores the repeats once
            // dying is set.
            if (breath == 0) {
                onDeath();
            } else {
                breath--;
            }
        } else if (breath < 80) {
            breath++;
        }
        if (timer > 0) {
            timer--;
        }

        if (dying) {
            // Because of the post-increment, removal happens on the 31st tick. Until then the step
            // (state*3-30)/20 starts negative and grows, so the body first rises and then sinks
            // faster while it rotates.
            if (state++ >= 30) {
                dying = false;
                onRemove();
            } else {
                addRotation(-0.05f);
                moveVertical((state * 3 - 30) / 20);
            }
            grounded = false;
        } else if (drowning) {
            // Drowning sinks one unit on each of 61 ticks, and removal comes on the last of them.
            if (state++ >= 60) {
                drowning = false;
                onRemove();
            }
            moveVertical(1);
            grounded = false;
        } else
            grounded = true;
    }
}
