/*
 * Shared falling-bomb logic. launch rolls whether the bomb is armed, sets speed, tilt and two
 * collision points, and detonates at once if the spawn spot is not clear. Unarmed bombs fall by
 * the launch delay each tick and detonate on terrain or on touching a soldier, whom they kill.
 * Armed bombs fall quietly; a soldier's touch starts a countdown that is drawn above the bomb and
 * detonates it roughly three seconds later. Subclasses supply onImpact and may override detonate.
 */
package crypto;

import android.graphics.Canvas;

import dk.bridarel.airattack.game.Game;

public abstract class CountdownEntity extends PhysicalObject
{
    protected boolean armed;
    private boolean triggered;
    /**
     * Seconds shown while triggered; it stays within 2..0, so it always indexes digits.
     */
    private int countdown;
    /**
     * Wall-clock milliseconds when a soldier first touched an armed bomb.
     */
    private long triggerTime;
    private float delay;
    
    /**
     * Radius in pixels shared by the explosion particles, the crater and the soldier kill range,
     * scaled with the renderer.
     */
    final int blastRadius = (int) (25 * Renderer.getScale());
    
    /**
     * Precomputed digit strings, so draw does not build a new string each frame.
     */
    private static final String[] digits = new String[10];
    
    static
    {
        for (int i = 0; i < digits.length; i++)
        {
            digits[i] = "" + i;
        }
    }
    
    // 1 in 80 is armed
    public void launch(final Terrain terrain, int startX, int startY, final Game game)
    {
        initTimed(terrain, startX, startY, game, 1, RandomUtil.nextInt(80) == 0);
    }
    
    public final void launchWithDelay(final Terrain terrain, int startX, int startY, final Game game, float delay)
    {
        initTimed(terrain, startX, startY, game, delay, RandomUtil.nextInt(80) == 0);
    }
    
    private void initTimed(final Terrain terrain, int startX, int startY, final Game game, float delay, boolean armed)
    {
        // init must run first: the fields below override what it sets, and triggered and countdown
        // are reset because pooled bombs are reused.
        init(terrain, startX, startY, true, game);
        this.delay = delay;
        
        this.speed = game.getScale() * 30;
        this.armed = armed;
        triggered = false;
        countdown = 2;
        
        addRotation(-1.5f);
        
        topPoint.setXY(halfWidth, height);
        bottomPoint.setXY(halfWidth, 0f);
        collisionPoints[0] = topPoint;
        collisionPoints[1] = bottomPoint;
        setPoints(collisionPoints);
        
        // A bomb spawned inside something explodes immediately with terrain colouring.
        if (!isClear())
            detonate(true);
    }
    
    abstract void onImpact();
    
    void detonate(boolean hitTerrain)
    {
        // Add explosion particle
        if (hitTerrain)
        {
            // The cell colour is read before blowAwayTerrain below clears it, so the particles
            // match the ground that was hit.
            cellColor[0] = level.getCell(blockedX, blockedY);
            game.particles.addExplosion(getCenterX(), getCenterY(), cellColor, blastRadius);
        }
        else
        {
            game.particles.addExplosion(getCenterX(), getCenterY(), spritePixels, blastRadius);
        }
        
        game.terrain.blowAwayTerrain((int) getCenterX(), (int) getCenterY(), blastRadius);
        setStopped(true);
        game.killSoldiersInRange((int) getCenterX(), (int) getCenterY(), blastRadius);
        
        SoundManager.getInstance().playBombExplosion();
    }
    
    public final boolean isArmed()
    {
        return armed;
    }
    
    private final PointF topPoint = new PointF();
    private final PointF bottomPoint = new PointF();
    private final PointF[] collisionPoints = new PointF[2];
    private final int[] cellColor = new int[1];
    
    @Override
    public void update()
    {
        if (armed)
        {
            // Updates the countdown until explosion
            if (triggered)
            {
                // Integer division: 0.5 s after the trigger gives 2, 1.2 s gives 1, 2.x s gives 0,
                // and 3.x s gives -1, which detonates.
                final long secondsLeft = 2 - (System.currentTimeMillis() - triggerTime) / 1000;
                if (secondsLeft != countdown)
                {
                    if (secondsLeft <= -1)
                        detonate(false);
                    else
                    {
                        countdown = (int) secondsLeft;
                        
                        SoundManager.getInstance().playDudBombTicking();
                    }
                }
            }
            
            // Checks for collision with a soldier.
            if (game.getFirstSoldierCollision(this) != null)
            {
                // Only the first soldier contact starts the clock; later contacts do not restart
                // it.
                if (!triggered)
                {
                    triggered = true;
                    triggerTime = System.currentTimeMillis();
                    
                    SoundManager.getInstance().playDudBombTicking();
                }
            }
            
            // Fall to the ground
            switch (moveVerticalAggressive(1f, false))
            {
                // Result 0 skips the rotation below for this tick; result 1 stops the bomb without
                // detonating it.
                case 0:
                    return; // Don't apply gravity
                case 1:
                    setStopped(true);
                    break;
                default:
            }
            
            // Apply gravity
            addRotation(0.1f);
        }
        else
        {
            // Apply gravity
            addRotation(0.1f);
            
            // Unarmed bombs treat result 0 as a terrain hit, and they stop on result 1 only when
            // below the top edge (y > 0).
            switch (moveVerticalAggressive(delay, false))
            {
                case 0:
                    detonate(true);
                    break;
                case 1:
                    if (getY() > 0) setStopped(true);
                    break;
                default:
            }
            
            final Diver soldier = game.getFirstSoldierCollision(this);
            if (soldier != null)
            {
                soldier.onDeath();
                detonate(false);
            }
        }
        
    }
    
    @Override
    public final void draw(Canvas canvas)
    {
        super.draw(canvas);
        
        // Write large bomb countdown if triggered
        if (triggered)
            Renderer.drawCenteredText(canvas, digits[countdown], 12, (int) getY() - 10, (int) getCenterX());
    }
}
