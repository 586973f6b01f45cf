/*
 * Static touch-gesture state for the first player plane, advanced once per frame by
 * processTouchEvents. It first checks a held touch: on the plane, after 300 ms, it starts a drag
 * that digs terrain along the finger. Elsewhere, after the hold threshold, it turns the plane
 * toward the side of the touch. Then it applies the frame's events. DOWN records the start. UP
 * within the release window fires a rocket at the start point. MOVE either continues a drag or
 * launches the plane on a fast swipe. setScale and setTimeouts set the thresholds and should run
 * first.
 */
package crypto;

import android.view.MotionEvent;

import dk.bridarel.airattack.game.GameStateController;

import java.util.ArrayList;

public final class TouchController
{
    /**
     * Stays -1 until setScale. A squared distance is then always greater, so any MOVE counts as a
     * swipe and no touch lands on the plane.
     */
    private static int swipeThresholdSq = -1;
    private static int tapRadiusSq = -1;
    /**
     * Both are 0 until setTimeouts is called.
     */
    private static long releaseWindowNanos;
    private static long holdThresholdNanos;
    /**
     * Position of the last DOWN. MOVE does not update it, so swipe length and rocket target are
     * measured from where the touch began.
     */
    public static int touchX, touchY;
    public static boolean dragging;
    /**
     * 0 when not turning, otherwise -10000 (left) or +10000 (right). A nonzero value stops the
     * hold check from running again.
     */
    public static int pushDirection;
    public static boolean touchOnTarget;
    /**
     * 0 before the first touch, Long.MAX_VALUE after a release, a swipe or an ended drag, and
     * otherwise the DOWN time in nanoseconds.
     */
    private static long touchStartNanos;
    /**
     * gestureActive lets a MOVE still become a swipe. moveTriggered lets an UP still fire a
     * rocket.
     */
    private static boolean gestureActive;
    private static boolean moveTriggered;
    private static int dragStartX;
    private static int dragStartY;

    /** Scale the touch thresholds to be correct for the local pixel density. */
    public static void setScale(float scale)
    {
        // Squared pixel thresholds, truncated to int. For example, scale 2 gives 10000 (a 100 px
        // swipe) and 6400 (an 80 px tap radius).
        swipeThresholdSq = (int)(50 * 50 * scale * scale);
        tapRadiusSq = (int)(40 * 40 * scale * scale);
    }

    /**
     * Stops at the first event a button consumes, so later events in the same batch are not
     * examined.
     */
    public static void applyEvents(ArrayList buttons, ArrayList list)
    {
        for (int i = 0; i < list.size(); i++) {
            TimedIntEvent e =  (TimedIntEvent) list.get(i);
            if (MenuButton.handleTouch(e.kind, e.x, e.y, buttons)) {
                return;
            }
        }
    }

    public static void processTouchEvents(GameStateController stateController, ArrayList list)
    {
        // With no plane, the frame's events are skipped entirely.
        if (stateController.game.playerPlanes.size() == 0) return;

        Player plane = (Player) stateController.game.playerPlanes .get(0);
        // current is read once, so every timing check in this frame uses the same instant.
        long current = System.nanoTime();

        // a held touch starts dragging (on the plane) or turning (elsewhere)
        if (touchStartNanos != Long.MAX_VALUE && touchStartNanos != 0 && pushDirection == 0 && !dragging) {
            if (touchOnTarget) {
                // touchStartNanos is neither 0 nor MAX_VALUE here. The MAX_VALUE check matters,
                // because adding 300 ms to it would overflow negative and start a drag at once.
                if (touchStartNanos + 300000000L < current) {
                    dragging = true;
                    dragStartX = (int) plane.getCenterX();
                    dragStartY = (int) plane.getBottom();
                    gestureActive = false;
                }
            } else if (touchStartNanos + holdThresholdNanos < current) {
                gestureActive = true;
                moveTriggered = true;
                if (touchX < plane.getCenterX()) {
                    pushDirection = -1000 * 10;
                } else {
                    pushDirection = 1000 * 10;
                }
                plane.onTurn(pushDirection);
            }
        }

        for (int i = 0; i < list.size(); i++) {
            TimedIntEvent e = (TimedIntEvent) list.get(i);
            int x = e.x;
            int y = e.y;

            // Event kinds other than DOWN, UP and MOVE are ignored.
            switch (e.kind) {
                case MotionEvent.ACTION_DOWN: {
                    touchStartNanos = e.timeNanos;
                    touchX = x;
                    touchY = y;

                    gestureActive = true;
                    moveTriggered = true;

                    int planeX = (int) plane.getCenterX();
                    int planeY = (int) plane.getCenterY();

                    // Compares squared distances to avoid a square root. With tapRadiusSq 1600, a
                    // touch 30 px right and 30 px below the center gives 1800, which is not on
                    // target.
                    if ((x - planeX) * (x - planeX) + (y - planeY) * (y - planeY) < tapRadiusSq) {
                        touchOnTarget = true;
                    } else {
                        touchOnTarget = false;
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {

                    if (moveTriggered) {
                        // For example, with setTimeouts(250), an UP within 250 ms of the DOWN
                        // fires. A swipe clears moveTriggered first, so it never fires.
                        if (touchStartNanos + releaseWindowNanos >= e.timeNanos) {
                            int endX = touchX;
                            int endY = touchY;
                            if (stateController.game.playerPlanes.size() > 0) {
                                ((Player) stateController.game.playerPlanes.get(0)).fireRocket(endX, endY);
                            }
                        }
                    }

                    // Marks the touch as released, which turns off the hold check until the next
                    // DOWN.
                    touchStartNanos = Long.MAX_VALUE;
                    dragging = false;
                    dragStartX = -1;

                    resetGesture(stateController);
                    break;
                }
                case MotionEvent.ACTION_MOVE:
                {
                    //first check drag
                    if (dragging) {
                        int planeX = (int) plane.getCenterX();
                        int planeY = (int) plane.getCenterY();
                        // The drag continues only while the finger stays within 110 px of the
                        // plane's center. Otherwise the whole gesture is cancelled.
                        if ((planeX - x) * (planeX - x) + (planeY - y) * (planeY - y) < 110 * 110) {
                            int startX = dragStartX;
                            int startY = dragStartY;
                            int dx = x - startX;
                            int dy = y - startY;
                            double distance = Math.sqrt(dx * dx + dy * dy);
                            // Digs holes digRadius apart along the segment from the last point to
                            // this one. For example, dx 30 and dy 40 give distance 50, and with
                            // digRadius 20 holes fall at offsets 0, (12,16) and (24,32). With zero
                            // distance, nothing is dug.
                            for (int step = 0; step < distance; step += stateController.digRadius) {
                                stateController.game.terrain.blowAwayTerrain((int) (startX + dx * (step / distance)), (int) (startY + dy * (step / distance)), stateController.digRadius);
                            }
                            SoundManager.getInstance().playDigging();
                            stateController.onPlayerInput(x);
                            // The next MOVE digs from here, so segments join without gaps.
                            dragStartX = x;
                            dragStartY = y;
                        } else {
                            dragging = false;
                            dragStartX = dragStartY = -1;
                            touchStartNanos = Long.MAX_VALUE;
                            resetGesture(stateController);
                        }
                        break;
                    }

                    // then check for a quick swipe
                    if (gestureActive) {
                        // A swipe must go past the scaled threshold from the DOWN point, and
                        // within one second of it.
                        if (((x - touchX) * (x - touchX) + (y - touchY) * (y - touchY)) > swipeThresholdSq) {
                            if (touchStartNanos + 1000000000L > current) {
                                stateController.onPlayerRelease();

                                // The "velocity" is the pixel displacement since DOWN, not divided
                                // by time. For example, a DOWN at (100,100) and a MOVE to (160,20)
                                // give (60,-80).
                                float velocityX = x - touchX;
                                float velocityY = y - touchY;

                                if (stateController.game.playerPlanes.size() > 0) {
                                    ((Player) stateController.game.playerPlanes.get(0)).launchWithVelocity(velocityX, velocityY);
                                }
                                gestureActive = false;
                                moveTriggered = false;
                                // Stops the hold check and any further swipe until the next DOWN.
                                touchStartNanos = Long.MAX_VALUE;
                            }
                        }
                    }
                    break;
                }
            }
        }
    }

    /**
     * Shared by UP and an ended drag: it tells the controller the input stopped and clears any
     * turn.
     */
    private static void resetGesture(GameStateController stateController)
    {
        stateController.onPlayerRelease();
        pushDirection = 0;
    }

    /**
     * Takes milliseconds. For example, 250 gives a 250,000,000 ns release window and a 150,000,000
     * ns hold threshold. Values below 100 make the hold threshold negative, so a touch away from
     * the plane turns it on the next frame.
     */
    public static void setTimeouts(int release)
    {
        releaseWindowNanos = release * 1000L * 1000;
        holdThresholdNanos = (release - 100) * 1000L * 1000;
    }
}
