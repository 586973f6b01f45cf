/*
 * Player-controlled Diver that jumps in bursts, slides, digs while hovering or boosting, and
 * shoots through a RocketLauncher mounted in setup. move reads inputX, inputY and triggerHeld to
 * steer the reticle and fire, while shots wait until update sees the player grounded. update
 * either flies a launch with drag or falls and slides, refilling jumps when moveVertical returns
 * 0. On removal a spare life respawns the player through loseItems; with none left, the player is
 * stopped and its touch slot freed.
 */
package crypto;

import dk.bridarel.airattack.R;
import dk.bridarel.airattack.game.Game;
import dk.bridarel.airattack.objects.weapons.RocketLauncher;

/**
 * Player object, a Diver that jumps with a limited number of mid-air launches, fires rockets
 * through a mounted launcher and aims with a reticle.
 */
public class Player extends Diver {
    private final int digRadius;
    /**
     * Jumps left before landing; refilled to maxJumps when moveVertical returns 0 and on respawn.
     */
    protected int jumpsLeft;
    /**
     * 2 normally; Integer.MAX_VALUE marks boots as equipped, which canEquipBoots and loseItems
     * test.
     */
    protected int maxJumps;
    private RocketLauncher launcher;
    private boolean facingLeft;
    private boolean launching;
    private float velocityX;
    private float velocityY;
    private float tiltAngle;
    private int tiltTimer;
    private boolean tilting;
    private boolean hovering;
    private boolean boostRequested;
    public HomingMissile reticle;
    public FloatPoint aimOffset;
    public int playerIndex;
    public float inputX;
    public float inputY;
    public boolean triggerHeld;
    private boolean launchPending;

    public Player() {
        digRadius = (int) (5 * Renderer.getScale());
        aimOffset = new FloatPoint();
    }

    public final void setup(Terrain level, int x, Game game, int playerIndex) {
        init(level, x, 1, false, game);
        this.playerIndex = playerIndex;
        checkBounds = false;
        speed = 2.6666667f;
        RocketLauncher r = game.pools.obtain(RocketLauncher.class);
        r.mount(this, game, level, true);
        launcher = r;
        velocityY = 1;
        maxJumps = 2;
        jumpsLeft = maxJumps;
        launchPending = false;
        hovering = false;
        inputX = inputY = 0;
        triggerHeld = false;
    }

    public final RocketLauncher getLauncher() {
        return launcher;
    }

    public final void equipBoots() {
        maxJumps = Integer.MAX_VALUE;
    }

    public final boolean canEquipBoots() {
        return maxJumps != Integer.MAX_VALUE;
    }

    @Override
    public final void update() {
        super.update();
        // A shot queued by fireRocket or fireAtReticle waits until Diver.update reports the player
        // grounded, so no rocket leaves while dying or drowning.
        if (launchPending && grounded) {
            launcher.fire();
            launchPending = false;
        }
        if (launching) {
            int hitV = moveVertical(velocityY);
            int hitH = moveHorizontalPlayer(velocityX);
            // When either move returns 2 the launch goes on, except that a horizontal-only 2 while
            // moving down ends it. If neither move returns 2, the launch ends at once.
            if (hitH == 2 || hitV == 2) {
                if (hitV != 2 && velocityY > 0) {
                    launching = false;
                } else {
                    // Drag removes v*v*0.05 from each component's size, then gravity adds 0.1, or
                    // 0.2 when the vertical move returned 2; e.g. velocityX 2 becomes 1.8, and
                    // velocityY -3 becomes -2.55 and then -2.35.
                    float drag = velocityX * velocityX * 0.05f;
                    if (velocityX < 0) {
                        velocityX += drag;
                    } else {
                        velocityX -= drag;
                    }
                    drag = velocityY * velocityY * 0.05f;
                    if (velocityY < 0) {
                        velocityY += drag;
                    } else {
                        velocityY -= drag;
                    }
                    velocityY += hitV != 2 ? .1f : .2f;
                }
            } else {
                launching = false;
            }
        } else if (grounded) {
            // Falling speeds up by 0.2 per tick, up to 2.
            velocityY = Math.min(2, velocityY + .2f);
            switch (moveVertical(velocityY)) {
                case 0:
                    jumpsLeft = maxJumps;
                    velocityY = 1;
                    break;
                case 1:
                    if (getY() >= level.height) {
                        startDrown();
                        return;
                    }
            }
            // tiltAngle doubles as the horizontal step. A timed slide clears it after tiltTimer
            // ticks, while a tilt from onTurn lasts until stopTilt or cancelLaunch.
            if (tiltAngle != 0) {
                moveHorizontalPlayer(tiltAngle);
                if (tilting && --tiltTimer == 0) {
                    tiltAngle = 0;
                    tilting = false;
                }
            }
        }
    }

    public final void loseItems() {
        String lostItemText = null;
        int max = 100, i = 0;
        // Up to 100 draws, ending at the first lost item. Boots go with chance 1 in 3 when worn,
        // else the launcher upgrade with chance 1 in 2, else one spare rocket. With nothing to
        // lose, no text is shown.
        while (i++ < max && lostItemText == null) {
            if (RandomUtil.nextInt(3) == 0 && !canEquipBoots()) {
                maxJumps = 2;
                lostItemText = AssetManager.getInstance().getString(R.string.lost_multi_jump_boots);
                continue;
            } else if (RandomUtil.nextInt(2) == 0 && launcher.isUpgraded()) {
                launcher.revertUpgrade();
                lostItemText = AssetManager.getInstance().getString(R.string.lost_penetrating_rockets);
                continue;
            } else if (launcher.hasSpareRocket()) {
                launcher.removeRocket();
                lostItemText = AssetManager.getInstance().getString(R.string.lost_one_rocket);
            }
        }
        if (lostItemText != null) {
            FloatingText t = game.pools.obtain(FloatingText.class);
            t.setup(lostItemText, getCenterX(), getY(), level, game, 12);
            game.addPendingObject(t);
        }
        setRotation(0);
        // Respawns at the top centre with 100 ticks of blinking invulnerability, full breath and
        // refilled jumps.
        setPosition(level.width / 2, 0, true);
        timer = 100;
        breath = 80;
        jumpsLeft = maxJumps;
        velocityY = 1;
        launching = false;
    }

    public final void fireRocket(int targetX, int targetY) {
        // A new shot drops the current reticle, which a later move or fireAtReticle recreates.
        if (reticle != null) {
            reticle.setStopped(true);
            reticle = null;
        }
        facingLeft = targetX < getCenterX();
        launcher.aimAt(targetX, targetY);
        launchPending = true;
    }

    public final void fireAtReticle() {
        createReticle();
        // Unlike fireRocket, this does not call aimAt, so the queued shot uses the launcher's
        // current aim.
        launchPending = true;
    }

    public final void onTurn(int direction) {
        cancelLaunch();
        if (direction < getCenterX()) {
            facingLeft = true;
            tiltAngle = -1.2f;
        } else {
            facingLeft = false;
            tiltAngle = 1.2f;
        }
    }

    public final void aimRocket(int targetX, int targetY) {
        facingLeft = targetX < getCenterX();
        launcher.aimAt(targetX, targetY);
    }

    public final void stopTilt() {
        tiltAngle = 0;
    }

    private void cancelLaunch() {
        tiltAngle = 0;
        if (launching) {
            launching = false;
            // Ending a launch keeps vertical speed at or above -2.25, so an upward launch does not
            // carry its full speed on.
            velocityY = Math.max(velocityY, -2.25f);
        }
        tilting = false;
    }

    public final void launchWithVelocity(float vX, float vY) {
        if (jumpsLeft > 0) {
            cancelLaunch();
            facingLeft = vX < 0;
            launching = true;
            jumpsLeft--;
            velocityY = vY;
            velocityX = vX;
            // Steeper launches get more speed: steepness |vY/vX|, capped at 3 and taken as 3 when
            // vX is 0, gives a factor from 1 to 1.75. E.g. vX 1, vY -1 gives factor 1.25 and speed
            // 3.85, or 2.45 on the last jump; a straight-up launch gets 4.35 or 3.75.
            float steepness = vX == 0 ? 3.0f : Math.min(Math.abs(vY / vX), 3.0f);
            float speedFactor = 1 + steepness / 4f;
            if (jumpsLeft == 0) {
                clampSpeed((2.6f * speedFactor - 0.8f));
            } else {
                clampSpeed(2.6f + speedFactor);
            }
        }
    }

    public final void launchOrSlide(float dirX, float angle) {
        if (jumpsLeft > 0 && angle != 0) {
            launchWithVelocity(dirX, angle);
        } else if (dirX != 0) {
            // launching is cleared first, so cancelLaunch here skips its velocityY cap; the slide
            // lasts 15 ticks.
            launching = false;
            cancelLaunch();
            facingLeft = dirX < 0;
            tiltAngle = facingLeft ? -1.2f : 1.2f;
            tiltTimer = 15;
            tilting = true;
        }
    }

    /**
     * Sets the velocity's length to clamp and keeps its direction, whether that speeds it up or
     * slows it down; a zero velocity is left alone.
     */
    private void clampSpeed(float clamp) {
        float currentSpeed = (float) Math.sqrt(velocityX * velocityX + velocityY * velocityY);
        if (currentSpeed != 0) {
            clamp /= currentSpeed;
            velocityX *= clamp;
            velocityY *= clamp;
        }
    }

    private final FloatPoint digCenter = new FloatPoint();
    private final FloatPoint digOffset = new FloatPoint();

    @Override
    public final boolean move() {
        // While hovering or boosting, a hole of radius digRadius is blown around a point digRadius
        // above the first collision point, shifted toward aimOffset; a zero aimOffset leaves the
        // hole straight above.
        if (hovering || boostRequested) {
            PointF center = getPoints()[0];
            digCenter.set(center.x, center.y - digRadius);
            digOffset.copyFrom(aimOffset);
            if (digOffset.lengthSquared() != 0) {
                digOffset.normalizeTo(digRadius);
            }
            digCenter.add(digOffset);
            level.blowAwayTerrain((int) digCenter.getX(), (int) digCenter.getY(), digRadius);
        }
        if (reticle != null) {
            reticle.followLauncher();
        }
        boolean result = super.move();
        // Steering input creates the reticle if needed and pulls it 70 units per unit of input.
        if (inputX != 0 || inputY != 0) {
            createReticle();
            reticle.update(70 * inputX, 70 * inputY);
        }
        if (triggerHeld) {
            fireAtReticle();
        }
        return result;
    }

    public final boolean isHovering() {
        return hovering;
    }

    public final void setHovering(boolean hovering) {
        this.hovering = hovering;
    }

    public final void setBoostRequested(boolean boostRequested) {
        this.boostRequested = boostRequested;
    }

    private void createReticle() {
        if (reticle == null) {
            HomingMissile newReticle = game.pools.obtain(HomingMissile.class);
            // A new reticle starts 33 scaled units above the player's top edge, targets this
            // player and enters the world through the pending list.
            newReticle.init(level, getCenterX(), getY() - 33.0f * Renderer.getScale(), true, game);
            newReticle.setTarget(this);
            game.addPendingObject(newReticle);
            reticle = newReticle;
        }
    }

    @Override
    public final boolean isFacingLeft() {
        return facingLeft;
    }

    @Override
    protected final void onRemove() {
        // Each call with lives left spends one and respawns the player instead of removing it.
        if (game.lives > 0) {
            game.lives--;
            loseItems();
        } else {
            super.onRemove();
            if (reticle != null) {
                reticle.setStopped(true);
            }
            TouchSlotPool slots = game.playerSlots;
            // With no lives left, the matching touch slot is emptied and its id set to -1; no
            // match is reported as an error.
            for (int i = 0; i < slots.slots.length; i++) {
                if (slots.slots[i] == this) {
                    slots.slots[i] = null;
                    slots.slotIds[i] = -1;
                    return;
                }
            }
            CrashHandler.reportException(new RuntimeException("strange player not found"));
        }
    }
}
