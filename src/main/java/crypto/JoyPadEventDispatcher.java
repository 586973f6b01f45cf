/*
 * Turns Android MotionEvents into pooled JoyPadEvent objects and hands each frame's batch to
 * JoyPadHandler. fill runs when an event is posted. handleGame and handleUi run inside the base
 * class's dispatch methods, before the events are recycled.
 */
package crypto;

import android.view.MotionEvent;

import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;
import dk.bridarel.airattack.ui.input.JoyPadHandler;

import java.util.ArrayList;

public final class JoyPadEventDispatcher extends PooledEventDispatcher
{
    final JoyPadHandler handler;

    @Override
    public final void fill(Object from, PooledObject obj, int index)
    {
        MotionEvent src = (MotionEvent) from;
        JoyPadEvent dest = (JoyPadEvent) obj;
        dest.leftX = JoyPadHandler.centeredAxis(src, MotionEvent.AXIS_X, index);
        dest.leftY = JoyPadHandler.centeredAxis(src, MotionEvent.AXIS_Y, index);

        dest.rightX = JoyPadHandler.centeredAxis(src, MotionEvent.AXIS_Z, index);
        dest.rightY = JoyPadHandler.centeredAxis(src, MotionEvent.AXIS_RZ, index);

        dest.leftTrigger = JoyPadHandler.centeredAxis(src, MotionEvent.AXIS_LTRIGGER, index);
        dest.rightTrigger = JoyPadHandler.centeredAxis(src, MotionEvent.AXIS_RTRIGGER, index);
        dest.deviceId = src.getDeviceId();
    }

    public JoyPadEventDispatcher(JoyPadHandler handler)
    {
        super(JoyPadEvent.class);
        this.handler = handler;
    }

    @Override
    public final void handleUi(ArrayList buttons, GameUiController uiController, ArrayList events)
    {
        JoyPadHandler.applyUiPadEvents(uiController, events);
    }

    @Override
    protected final void handleGame(GameStateController controller, ArrayList events)
    {
        JoyPadHandler.applyPadEvents(controller, events);
    }
}
