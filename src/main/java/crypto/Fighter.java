/*
 * Base for enemy aircraft. A fighter flies level in its direction each tick, kills any player it
 * touches and counts down its flak cooldown, until a hit sends it falling or makes it explode.
 * While falling it accelerates, spins and burns until it is blocked, then either explodes or is
 * stamped into the terrain. Upgrades (flak level, fire rate, speed boost) change its behaviour and
 * are drawn as small icons above it. Subclasses call setFireInterval and poll tickFireTimer to
 * decide when to shoot.
 */
package crypto;

import android.graphics.Canvas;
import android.graphics.Color;

import dk.bridarel.airattack.game.Game;

public abstract class Fighter extends PhysicalObject
{
    float turnRate;
    float fallSpeed;
    float growFactor;
    float fallSpeedX;
    float direction;
    boolean knockedOut;
    protected boolean falling;
    
    /**
     * 0 means no flak; 1 or 2 lets the fighter absorb rockets, with a cooldown between absorbs.
     */
    private int flakLevel;
    protected int flakCooldown;
    protected int fireRateLevel;
    private boolean speedBoosted;
    
    /**
     * Static, so both chances are read from AssetManager once, when the class loads.
     */
    private final static int pilotChance = AssetManager.getInstance().pilotChanceValue;
    private final static int fallChance = AssetManager.getInstance().fallChanceValue;
    
    private int fireTimer;
    int baseFireRate;
    
    private final PointF[] corners = {new PointF(), new PointF(), new PointF(), new PointF()};
    
    protected final void setFireInterval(int units)
    {
        baseFireRate = units;
        fireTimer = randomFireDelay();
    }
    
    public final void enableSpeedBoost(boolean isEnabled)
    {
        if (isEnabled)
        {
            speedBoosted = true;
            // Enabling the boost permanently speeds the fighter up by 60%; passing false changes
            // nothing.
            speed = (float) (speed * 1.6);
        }
    }
    
    /**
     * Zero or negative levels are ignored; the level caps at 2 because flakCooldownTicks would go
     * negative past 5.
     */
    public final void setFlakLevel(int level)
    {
        if(level>0)
        {
            if(level>2)
            {
                throw new RuntimeException("flaklevel can be max 2 - is was: " + level);
            }
            this.flakLevel = level;
        }
    }
    
    public void setFireRate(int value)
    {
        if(value > 0)
        {
            if (value > 3)
            {
                throw new RuntimeException("firerate can only be set to 1 or 2 or 3. was: " + value);
            }
            this.fireRateLevel = value;
            // Because setFireInterval replaces baseFireRate, calls compound: a base of 40 becomes
            // 20 after setFireRate(1), then 5 after setFireRate(2). Values of zero or below change
            // nothing.
            this.setFireInterval((int) (baseFireRate / Math.pow(2, value)));
        }
    }
    
    public void toggleDirection()
    {
        // A direction of 0 also counts as rightward and flips to -1.
        if (direction < 0)
            direction = 1;
        else
            direction = -1;
    }
    
    public void knockOut()
    {
        // Marks the fall as a knock-out: no fire trail and no pilot ejection while falling.
        knockedOut = true;
        startFalling();
    }
    
    /**
     * Starts hidden and non-colliding until startFalling reveals it.
     */
    public final void initAt(final Terrain terrain, int x, int y, final Game game, float scaleX, float scaleY)
    {
        initialize(terrain, x, y, false, game, 15, scaleX, scaleY);
        
        ignoreCollision = true;
        alwaysCheck = false;
        
        // Collision corners at 70% of the fighter's size
        int offsetX = Math.round(width - (width * .7f));
        // Example: width 40 gives offsetX 12, so the corners sit at x 6 and 34, trimming 15% off
        // each side.
        int offsetY = Math.round(height - (height * .7f));
        corners[0].setXY(offsetX / 2, offsetY / 2);
        corners[1].setXY(offsetX / 2, height - offsetY / 2);
        corners[2].setXY(width - offsetX / 2, offsetY / 2);
        corners[3].setXY(width - offsetX / 2, height - offsetY / 2);
        
        setPoints(corners);
        
        falling = false;
        direction = 1;
        knockedOut = false;
        flakLevel = 0;
        fireRateLevel = 0;
        flakCooldown = 0;
        speedBoosted = false;
        
        // A fighter whose right edge starts past the level flies left instead.
        if (getX() + getWidthValue() > level.width) direction = -1;
    }
    
    public final void onRocketHit(HomingRocket homingRocket)
    {
        // Checked in order: a falling fighter always explodes. Flak works only while flying and
        // off cooldown, and then destroys the rocket instead of the fighter. Otherwise a
        // 1-in-fallChance roll starts a fall, and failing that the fighter explodes.
        if (falling)
        {
            explode();
        }
        else if (flakLevel != 0 && flakCooldown == 0)
        {
            SoundManager.getInstance().playBombExplosion();
            
            flakCooldown = flakCooldownTicks();
            
            homingRocket.setStopped(true);
            
            game.particles.addExplosion(homingRocket.getCenterX(), homingRocket.getCenterY(), homingRocket.spritePixels, 10);
            
        }
        else if (RandomUtil.nextInt(fallChance) == 0)
        {
            startFalling();
        }
        else
        {
            explode();
        }
        
    }
    
    protected void explode()
    {
        setStopped(true);
        game.particles.addExplosion(getCenterX(), getCenterY(), spritePixels, halfWidth);
        for (int i=0;i<2;i++)
            game.particles.addFire(getCenterX(), getCenterY(), halfWidth * 3);
        SoundManager.getInstance().playCrash();
    }
    
    public void startFalling()
    {
        ignoreCollision = false;
        alwaysCheck = true;
        falling = true;
        
        // Two cases in five set a turn direction; in the other three, turnRate keeps its current
        // value.
        switch (RandomUtil.nextInt(5))
        {
            case 0:
                turnRate = -.01f;
                break;
            case 1:
                turnRate = .01f;
                break;
            default:
                break;
        }
        
        fallSpeed = .01f;
        growFactor = (RandomUtil.nextInt(3) + 1) / 10.0f + 1;
        fallSpeedX = 1;
        
        // A locked-in turret doesn't move sideways while falling
        if ((this instanceof Turret) && (((Turret) this).locked))
            fallSpeedX = 0;
        
        // Chance of ejecting a pilot
        if (RandomUtil.nextInt(pilotChance) == 0 && (!knockedOut))
        {
            // Reached only on a 1-in-pilotChance roll for a fighter that was not knocked out.
            PilotPlane pilot = game.pools.obtain(PilotPlane.class);
            pilot.eject(level, (int) getCenterX(), (int) getCenterY(), game, true);
            game.addPendingObject(pilot);
        }
    }
    
    @Override
    public void update()
    {
        // Runs in both the flying and falling states, so a falling wreck still kills the player.
        killCollidingPlayer();
        
        // ----- Falling -------
        if (falling)
        {
            if (!knockedOut)
                game.particles.addFire(getCenterX(), getCenterY(), (getWidthValue() / 4));
            
            // If the fighter cannot move any further, it crashes.
            if (moveHorizontal(fallSpeedX * direction) == 0 || moveVertical(Math.min((fallSpeed *= growFactor), 1.5f)) == 0)
            {
                // Reached when moveHorizontal or moveVertical returns 0; the || short-circuit
                // skips the vertical move when the sideways one returns 0. fallSpeed is multiplied
                // by growFactor every tick and capped at 1.5 only when moving, so 0.01 at
                // growFactor 1.2 reaches the cap after about 28 ticks.
                setStopped(true);
                // 1 in 3 chance of exploding, otherwise the wreck is drawn into the terrain
                if (RandomUtil.nextInt(3) == 0)
                    explode();
                else
                {
                    level.terrainMap.drawSprite(this);
                    SoundManager.getInstance().playCrashLand();
                }
            }
            // turnRate also grows each tick: growFactor 1.2 multiplies it by 1.02, so the spin
            // speeds up.
            addRotation(turnRate *= (growFactor - 1) / 10.0f + 1);
            // Stops the wreck once its center leaves the level sideways by more than half its
            // width, goes above the top, or goes below the bottom.
            if (getCenterX() > level.width + getWidthValue() / 2 || getCenterX() < 0
                    - getWidthValue() / 2 || getCenterY() < 0 || getCenterY() > level.height) { setStopped(true); }
        }
        // -------------------------
        
        else
        {
            // Flying horizontal.
            moveHorizontal(direction);
            
            if (flakCooldown > 0)
                flakCooldown--;
        }
    }
    
    protected final void killCollidingPlayer()
    {
        Player player = game.findCollidingPlayer(this);
        if (player != null)
            player.onDeath();
    }
    
    @Override
    public final boolean isFacingLeft()
    {
        return direction < 0;
    }
    
    @Override
    public final void draw(Canvas canvas)
    {
        super.draw(canvas);
        if (!falling)
        {
            // The bar fills from 0, right after an absorb, toward 1 as the cooldown reaches 0.
            if (flakCooldown != 0 && !stopped && !falling)
                Renderer.drawProgressBar(canvas, (int) getCenterX(), (int) getY() + 5, (float) (flakCooldownTicks() - flakCooldown)
                        / (float) flakCooldownTicks(), Color.GRAY);
            
            // Icons are laid out left to right, 6 pixels apart: one per flak level, one per
            // fire-rate level, then one for the speed boost.
            int offsetX = 0;
            for (int i = 0; i < this.flakLevel; i++)
            {
                Renderer.drawImage(canvas, 16, (int) (getX()) + offsetX, (int) getY());
                offsetX = offsetX + 6;
            }
            for (int i = 0; i < this.fireRateLevel; i++)
            {
                Renderer.drawImage(canvas, 14, (int) (getX()) + offsetX, (int) getY());
                offsetX = offsetX + 6;
            }
            if (speedBoosted)
                Renderer.drawImage(canvas, 15, (int) (getX()) + offsetX, (int) getY());
        }
        
        
        
    }
    
    private int randomFireDelay()
    {
        // An even delay from 0 to 2*(baseFireRate-1); with a base of 10 that is 0..18, averaging
        // 9.
        return RandomUtil.nextInt(baseFireRate) * 2;
    }
    
    private int flakCooldownTicks()
    {
        // Level 1 gives 215 - 70 = 145 ticks, and level 2 gives 215 - 140 = 75.
        return (int) (215.0 - 35.0 * Math.pow(2, flakLevel));
    }
    
    protected final boolean tickFireTimer()
    {
        // Post-decrement: with fireTimer at 2, the calls see 2, 1 and 0, and the third returns
        // true, after which a new delay is drawn.
        if (fireTimer-- <= 0)
        {
            fireTimer = randomFireDelay();
            return true;
        }
        return false;
    }
    
    
}
