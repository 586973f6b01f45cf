/*
 * Accumulates trackball movement and sends it to the first player plane as launchOrSlide input at
 * most once per 200 ms of event time. fill stores each event's relative x and y and its
 * getEventTime. handleGame sums the batch into running totals and decides whether to send or clear
 * them, while menus ignore trackball input.
 */
package dk.bridarel.airattack.ui.input;

import android.view.MotionEvent;

import crypto.Player;
import crypto.PooledObject;
import crypto.PooledEventDispatcher;
import crypto.TimedFloatEvent;

import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

import java.util.ArrayList;

public final class TrackBallHandler extends PooledEventDispatcher {

    @Override
    public final void fill(Object source, PooledObject target, int index)
    {
        final MotionEvent e = (MotionEvent)source;
        TimedFloatEvent item = (TimedFloatEvent)target;
        item.x = e.getX();
        item.y = e.getY();
        // getEventTime is in milliseconds of uptime, so timeNanos holds milliseconds here and the
        // 200 below means 200 ms.
        item.timeNanos = e.getEventTime();
    }

    public TrackBallHandler() {
        super(TimedFloatEvent.class);
    }

    /**
     * The totals and the last send time persist across calls; lastSendTime starts at 0, so the
     * first batch after 200 ms of uptime can send.
     */
    private float accumulatedY;
    private float accumulatedX;
    private long lastSendTime;

    @Override
    public final void handleUi(ArrayList menu, GameUiController controller, ArrayList events) {

    }

    @Override
    protected final void handleGame(GameStateController controller, ArrayList events) {
        // Without a player plane the batch is dropped and the totals stay as they were.
        if (controller.game.playerPlanes.size() == 0) {
            return;
        }
        Player player = (Player)controller.game.playerPlanes.get(0);
        if (player == null) {
            return;
        }
        long lastEventTime = -1;
        boolean hasEvents = false;
        for (int i = 0; i < events.size(); ++i) {
            TimedFloatEvent e = (TimedFloatEvent)events.get(i);
            accumulatedX += e.x;
            accumulatedY += e.y;
            lastEventTime = e.timeNanos;
            hasEvents = true;
        }
        // E.g. with lastSendTime 1000 and a last event at 1150 there is no send, and the else
        // branch clears the totals, discarding that movement. At 1250 the totals go out and are
        // kept, so they carry into the next sum; they reset only on an empty batch or one inside
        // the window.
        if (hasEvents && (lastSendTime + 200L < lastEventTime)) {
            final float x = accumulatedX;
            final float y = accumulatedY;
            if (controller.game.playerPlanes.size() > 0) {
                player = (Player)controller.game.playerPlanes.get(0);
                player.launchOrSlide(x, y);
            }
            lastSendTime = lastEventTime;
        } else {
            accumulatedX = 0;
            accumulatedY = 0;
        }
    }
}
