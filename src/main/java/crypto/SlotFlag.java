/*
 * Pairs a fixed int id with an enabled flag that starts true.
 */
package crypto;

public final class SlotFlag
{
    private final int id;
    public boolean enabled = true;

    public SlotFlag(int id)
    {
        this.id = id;
    }
}
