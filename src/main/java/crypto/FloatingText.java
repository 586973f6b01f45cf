package crypto;

import android.graphics.Canvas;

import dk.bridarel.airattack.game.Game;

import java.util.HashSet;

/**
 * Text that floats upwards and disappears after a while. Ignored by collisions.
 */
public class FloatingText extends PhysicalObject {

    /** texts already shown by showOnce. */
    private static HashSet shownMessages = new HashSet();
    
    /**
     * The lifetime is 100 ticks. The rise is -1 per tick, moving upward.
     */
    int timer;
    
    // font size of the text
    int fontSize;
    
    private float riseSpeed;
    private String text;

    public final void setup(String text, float dx, float dy, Terrain level, Game game, int fontSize) {
        
        super.init(level, dx, dy, true, game);
        ignoreCollision = true;
        this.text = text;
        speed = 10 * this.game.getScale();

        // font size
        this.fontSize = fontSize;

        // lifetime in ticks.
        this.timer = 100;
        riseSpeed = -1f;
    }
    
    @Override
    protected final void update() {

        // climb
        moveVerticalAggressive(riseSpeed, true);
        
        // count down
        if (this.timer-- <= 0) {
            // The post-decrement runs the text 101 ticks before it stops.
            setStopped(true);
        }
    }

    @Override
    public final void draw(Canvas canvas) {
        Renderer.drawCenteredText(canvas, text, fontSize, (int)getBottom(), (int)getCenterX());
    }
    
    /** whether the lifetime has run out. */
    public final boolean isExpired() {
        if (this.timer <= 0) {
            return true;
        } else {
            return false;
        }
    }
    
    /** show a text once per distinct string. */
    public static void showOnce(String text, float dx, float dy, Game game) {

        long overallTime = 0;
        // Timing is measured only when flagW is set; the finally block logs even if setup throws.
        if (Logger.flagW) overallTime = TimingLogger.now();
        try {

            // check if we've already shown the text.
            if (!shownMessages.contains(text)) {

                // The shared static set keeps each distinct string from showing twice for the rest
                // of the process.
                FloatingText t = game.pools.obtain(FloatingText.class);
                t.setup(text, dx, dy, game.terrain, game, 12);
                game.addPendingObject(t);
                shownMessages.add(text);
            }
        } finally {

            // logging
            if (Logger.flagW) {
                TimingLogger.logTiming(overallTime, "physics - testing for one Time text", 35.0);
            }
        }
    }
}
