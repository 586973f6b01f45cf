package crypto;

import android.graphics.Rect;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Test for one object intersecting a list of physics objects. The list of found intersections
 * is reused between calls, so this data structure is not thread safe.
 */
public final class Intersections {

    /** temporary list for storing results. */
    ArrayList found;

    /** unmodifiable view into the found list. */
    List foundView;

    /**
     * create an intersection detector. The list of found objects is reused per instance.
     */
    public Intersections() {

        // initialize list and view.
        found = new ArrayList();
        // The view reads through to found, so callers see every later clear and add without a new
        // list being made.
        foundView = Collections.unmodifiableList(found);
    }

    /**
     * find a list of objects whose bounds intersect the bounds of another object.
     *
     * @param target object to test for intersections. It is never reported as intersecting itself.
     * @param objects list of objects that might intersect with target.
     * @return read-only view of the intersecting objects. Its contents are replaced by the
     * next call of this method.
     */
    public final List findIntersecting(PhysicalObject target, ArrayList objects) {

        // clear found list.
        final ArrayList found = this.found;
        // Clearing here means the list returned by the previous call is emptied as well.
        found.clear();

        // test each object. Skip the target itself.
        for(int n = 0, count = objects.size(); n < count; n++) {
            PhysicalObject obj = (PhysicalObject)objects.get(n);

            // skip if not to be tested
            if (obj == target) continue;

            // test for intersection
            final Rect objBounds = obj.getBounds();
            // Rect.intersects is strict: rectangles that only share an edge do not count.
            if (Rect.intersects(target.getBounds(), objBounds)) {
                found.add(obj);
            }
        }

        // return list of intersecting objects.
        return foundView;
    }
}
