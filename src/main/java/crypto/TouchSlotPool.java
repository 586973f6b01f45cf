package crypto;

import dk.bridarel.airattack.game.Game;

/**
 *  A pool of players, one for each touch.
 */
public final class TouchSlotPool
{
    public Player[] slots = new Player[20];
    public int[] slotIds = new int[20];
    public int slotCount;
    private final Game game;

    public TouchSlotPool(Game game)
    {
        this.game = game;

        // mark all slots as unused
        for (int i = 0; i < slotIds.length; i++) {
            slotIds[i] = -1;
        }

        // and always get a single player
        Player p = game.pools.obtain(Player.class);
        game.addPlayerPlane(p, 0);
        slots[0] = p;
        slotCount++;
        slotIds[0] = -2;
    }

    /**
     *  Acquire a slot, either free, or allocate a new if room exists.
     *  Returns null if no slot is available.
     */
    public final Player acquire(int touchId)
    {
        for (int i = 0; i < slotIds.length; i++) {
            if (slotIds[i] == touchId && slots[i] != null) {
                return slots[i];
            }
        }

        for (int i = 0; i < slotIds.length; i++) {
            if (slotIds[i] == -2) {
                slotIds[i] = touchId;
                return slots[i];
            }
        }

        return game.lives > 0 ? createSlot(touchId) : null;
    }

    /**
     *  Create a new slot and return it, or null.
     */
    public final Player createSlot(int id)
    {
        for (int i = 0; i < slotIds.length; i++) {
            if (slotIds[i] == -1) {
                Player p = game.pools.obtain(Player.class);
                game.addPlayerPlane(p, i);
                slotIds[i] = id;
                slots[i] = p;
                slotCount = Math.max(slotCount, i + 1);
                return slots[i];
            }
        }
        return null;
    }

    public final void releaseSlot(int id)
    {
        for (int i = 0; i < slotIds.length; i++) {
            if (slotIds[i] == id) {
                slotIds[i] = -2;
            }
        }
    }
}
