/*
 * Records touch events with a capture timestamp and integer coordinates, then hands the batches to
 * TouchController: applyEvents for the menu and processTouchEvents for the game.
 */
package dk.bridarel.airattack.ui.input;

import android.view.MotionEvent;

import crypto.PooledEventDispatcher;
import crypto.PooledObject;
import crypto.TimedIntEvent;
import crypto.TouchController;

import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

import java.util.ArrayList;

public final class TouchHandler extends PooledEventDispatcher {

    @Override
    public final void fill(Object source, PooledObject target, int index)
    {
        MotionEvent e = (MotionEvent)source;
        TimedIntEvent item = (TimedIntEvent)target;
        // The timestamp is taken when the record is filled, on the System.nanoTime clock, not from
        // the event. getAction keeps the pointer-index bits, and getX/getY read only the first
        // pointer, truncated to int.
        item.timeNanos = System.nanoTime();
        item.kind = e.getAction();
        item.x = (int)e.getX();
        item.y = (int)e.getY();
    }

    public TouchHandler() {
        super(TimedIntEvent.class);
    }

    @Override
    public final void handleUi(ArrayList menu, GameUiController controller, ArrayList events) {
        TouchController.applyEvents(menu, events);
    }
    
    @Override
    protected final void handleGame(GameStateController controller, ArrayList events) {
        TouchController.processTouchEvents(controller, events);
    }

}
