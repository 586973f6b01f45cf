/*
 * Records key presses as compact pooled entries and applies them either to menu navigation or to
 * the player bound to the pressing device. fill packs each KeyEvent's action, key code and device
 * id into an IntPoint3. handleUi reacts only to key-down records, while handleGame maps face and
 * D-pad keys to hovering, turning, launching and firing.
 */
package dk.bridarel.airattack.ui.input;

import android.view.KeyEvent;

import crypto.IntPoint3;
import crypto.MenuButton;
import crypto.PooledEventDispatcher;
import crypto.PooledObject;
import crypto.Player;

import dk.bridarel.airattack.game.GameStateController;
import dk.bridarel.airattack.ui.GameUiController;

import java.util.ArrayList;

public final class KeyHandler extends PooledEventDispatcher {

    /**
     * coordX holds the action, coordY the key code and coordZ the device id; index is not used.
     */
    @Override
    public final void fill(Object source, PooledObject target, int index)
    {
        KeyEvent e = (KeyEvent)source;
        IntPoint3 item = (IntPoint3)target;
        item.coordX = e.getAction();
        item.coordY = e.getKeyCode();
        item.coordZ = e.getDeviceId();
    }

    public KeyHandler() {
        super(IntPoint3.class);
    }

    @Override
    public final void handleUi(ArrayList menu, GameUiController controller, ArrayList events) {
        for (int i = 0; i < events.size(); ++i) {
            IntPoint3 ke = (IntPoint3)events.get(i);
            if (ke.coordX == KeyEvent.ACTION_DOWN) {
                if (ke.coordY == KeyEvent.KEYCODE_BACK || ke.coordY == KeyEvent.KEYCODE_BUTTON_B) {
                    controller.buildMainMenu();
                } else if (ke.coordY == KeyEvent.KEYCODE_DPAD_RIGHT || ke.coordY == KeyEvent.KEYCODE_DPAD_LEFT) {
                    if (ke.coordX == KeyEvent.ACTION_DOWN) {
                        controller.moveMenuSelection(KeyEvent.KEYCODE_DPAD_RIGHT == ke.coordY);
                    }
                } else {
                    for (int j = 0; j < menu.size(); ++j) {
                        MenuButton button = (MenuButton)menu.get(j);
                        if (button.isEnabled()) {
                            button.activate();
                            return;
                        }
                    }
                }
            }
        }
    }
    
    @Override
    protected final void handleGame(GameStateController controller, ArrayList events) {
        for (int i = 0; i < events.size(); ++i) {
            IntPoint3 ke = (IntPoint3)events.get(i);
            int keyCode = ke.coordY;
            // Records from a device with no player slot are dropped.
            Player player = controller.game.playerSlots.acquire(ke.coordZ);
            if (player != null) {
                switch(keyCode) {
                // Hovering lasts exactly while A is held, because any non-down action clears it.
                case KeyEvent.KEYCODE_BUTTON_A:
                    if (ke.coordX == KeyEvent.ACTION_DOWN) {
                        player.setHovering(true);
                    } else {
                        player.setHovering(false);
                    }
                    break;
                // Listed so that a down press does not reach the default branch and fire.
                case KeyEvent.KEYCODE_DPAD_DOWN:
                    break;
                case KeyEvent.KEYCODE_DPAD_LEFT:
                    // Left and right turn with -10000 and 10000, and releasing either stops the
                    // tilt.
                    if (ke.coordX == KeyEvent.ACTION_DOWN) {
                        player.onTurn(-10000);
                        break;
                    } else {
                        player.stopTilt();
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_RIGHT:
                    if (ke.coordX == KeyEvent.ACTION_DOWN) {
                        player.onTurn(10000);
                    } else {
                        player.stopTilt();
                    }
                    break;
                case KeyEvent.KEYCODE_DPAD_UP:
                    if (ke.coordX == KeyEvent.ACTION_DOWN) {
                        // Uses the same upward vector a stick pushed straight up would give;
                        // releases do nothing.
                        player.launchWithVelocity(0, -1);
                    }
                    break;
                default:
                    // Every other key, Back included, fires on press.
                    if (ke.coordX == KeyEvent.ACTION_DOWN) {
                        player.fireAtReticle();
                    }
                    break;
                }
            }
        }
    }

}
