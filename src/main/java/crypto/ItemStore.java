/*
 * Groups an item list and a hash map with one IntKey callers can reuse.
 */
package crypto;

import java.util.ArrayList;
import java.util.HashMap;

public final class ItemStore
{
    public ArrayList items = new ArrayList();
    public final HashMap byKey = new HashMap();
    public final IntKey lookupKey = new IntKey();

}
