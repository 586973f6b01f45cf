/*
 * Turns gamepad stick and trigger input into player controls during play and into left/right menu
 * moves on menus. onMotionEvent posts each historical sample and then the current sample of an
 * accepted MotionEvent to a JoyPadEventDispatcher. updateFromState and process then hand the
 * buffered events to its dispatch and dispatchUi. The static applyPadEvents and applyUiPadEvents
 * interpret lists of JoyPadEvent records, and they share static state across all instances: a
 * per-device launch latch in padStates, the menu latch canTrigger and a scratch point for stick
 * angles.
 */
package dk.bridarel.airattack.ui.input;

import android.view.MotionEvent;

import crypto.FloatPoint;
import crypto.ItemStore;
import crypto.JoyPadEvent;
import crypto.JoyPadEventDispatcher;
import crypto.Player;
import crypto.SlotFlag;

import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

import java.util.ArrayList;

public final class JoyPadHandler {

    private final JoyPadEventDispatcher delegate = new JoyPadEventDispatcher(this);
    /**
     * Scratch vector reused for every event; only its angle within one loop pass matters.
     */
    private static FloatPoint stickDirection = new FloatPoint();
    /**
     * Menu latch that allows one selection move per left-stick deflection and is re-armed only
     * when a later event reports X exactly 0.
     */
    static boolean canTrigger = true;
    /**
     * Per-device SlotFlag latches keyed by device id. lookupKey is a shared mutable key whose
     * value must be set before each byKey lookup or insert, and items records each device id
     * added.
     */
    static ItemStore padStates = new ItemStore();

    public static float centeredAxis(MotionEvent event, int axis, int historyPos) {
        return dk.lantevik.androidapi16.JoyPadHandler.getCenteredAxis(event, axis, historyPos);
    }

    /**
     * Events whose device has no player from playerSlots.acquire are skipped. Player fields are
     * overwritten per event, so the last event for a device in the list decides its right-stick
     * and trigger state.
     */
    public static void applyPadEvents(GameStateController state, ArrayList events) {
        for (int i = 0; i < events.size(); ++i) {
            JoyPadEvent event = (JoyPadEvent)events.get(i);
            Player player = state.game.playerSlots.acquire(JoyPadEvent.getDeviceId(event));
            if (player != null) {
                padStates.lookupKey.value = JoyPadEvent.getDeviceId(event);
                SlotFlag padState = (SlotFlag)padStates.byKey.get(padStates.lookupKey);
                // On the first event from a device, create its latch and register it in both byKey
                // and items.
                if (padState == null) {
                    padState = new SlotFlag(JoyPadEvent.getDeviceId(event));
                    int deviceId = JoyPadEvent.getDeviceId(event);
                    padStates.lookupKey.value = deviceId;
                    padStates.byKey.put(padStates.lookupKey, padState);
                    padStates.items.add(Integer.valueOf(deviceId));
                }

                // With the stick centred, clear aim and tilt, cancel boost and re-arm the latch so
                // the next upward push can launch again.
                if (JoyPadEvent.getLeftStickX(event) == 0 && JoyPadEvent.getLeftStickY(event) == 0) {
                    player.aimOffset.set(0, 0);

                    player.stopTilt();
                    padState.enabled = true;
                    player.setBoostRequested(false);
                } else {
                    stickDirection.set(JoyPadEvent.getLeftStickX(event), JoyPadEvent.getLeftStickY(event));
                    float stickAngle = stickDirection.angle();
                    // Stick pushed upward: angle between -5π/6 and -π/6
                    if (!player.isHovering() && stickAngle < -0.5235988F && stickAngle > -2.617993863421031 && padState.enabled) {
                        if (padState.enabled) {
                            player.stopTilt();
                            player.launchWithVelocity(JoyPadEvent.getLeftStickX(event), JoyPadEvent.getLeftStickY(event));
                            padState.enabled = false;
                        }
                    } else if (isNearHorizontal(stickAngle)) {
                        int turnSpeed = JoyPadEvent.getLeftStickX(event) > 0 ? Integer.MAX_VALUE : Integer.MIN_VALUE;
                        if (JoyPadEvent.getLeftStickX(event) != 0) {
                            player.onTurn(turnSpeed);
                        } else {
                            player.stopTilt();
                        }
                    }
                    // Boost (digging along the aim) is requested only while the stick points within
                    // π/8 of straight down.
                    player.setBoostRequested(!isNearHorizontal(stickAngle));
                    player.aimOffset.set(JoyPadEvent.getLeftStickX(event), JoyPadEvent.getLeftStickY(event));
                }
                // The right stick passes straight through as aim input, and either trigger above 0
                // counts as held.
                player.inputX = JoyPadEvent.getRightStickX(event);
                player.inputY = JoyPadEvent.getRightStickY(event);
                player.triggerHeld = JoyPadEvent.getRightTrigger(event) > 0 || JoyPadEvent.getLeftTrigger(event) > 0;
            }
        }
    }

    // True unless the angle lies within π/8 of π/2
    private static boolean isNearHorizontal(float stickAngle) {
        // E.g. 1.571 lies between 1.178 and 1.963 and gives false, while 0 or -1.571 gives true.
        return stickAngle > 1.9634954194214682 || stickAngle < 1.178097234168325;

    }

    /**
     * Only left-stick X is read: a nonzero X moves the selection right when positive and left when
     * negative, and further events are ignored until X returns to 0.
     */
    public static void applyUiPadEvents(GameUiController controller, ArrayList events) {
        for (int i = 0; i < events.size(); ++i) {
            JoyPadEvent event = (JoyPadEvent)events.get(i);
            if (JoyPadEvent.getLeftStickX(event) != 0) {
                if (canTrigger) {
                    controller.moveMenuSelection(JoyPadEvent.getLeftStickX(event) > 0);
                    canTrigger = false;
                }
            } else {
                canTrigger = true;
            }
        }
    }

    /**
     * Historical samples are posted oldest first with their history index, then the current sample
     * with index -1, so the dispatcher sees them in time order. Events rejected by
     * shouldHandleEvent are not posted.
     */
    public final void onMotionEvent(MotionEvent e)
    {
        if (dk.lantevik.androidapi16.JoyPadHandler.shouldHandleEvent(e)) {
            final int len = e.getHistorySize();
            for (int i = 0; i < len; ++i) {
                delegate.postIndexed(e, i);
            }
            delegate.postIndexed(e, -1);
        }
    }

    public final void reset() {
        delegate.recycleAll();
    }

    public final void process(ArrayList menu, GameUiController controller) {
        delegate.dispatchUi(menu, controller);
    }

    public final void updateFromState(GameStateController state, GameUiController ui) {
        delegate.dispatch(state);
    }

}
