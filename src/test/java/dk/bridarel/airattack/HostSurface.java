/*
 * A Robolectric shadow that stands in for SurfaceView, so game code that draws through a
 * SurfaceHolder can run in tests. Each view gets one Holder. lockCanvas hands out a canvas on the
 * back bitmap, unlockCanvasAndPost copies that bitmap into the front one, and draw and
 * dispatchDraw paint the front bitmap into the view. The static sync method walks a view tree and
 * drives each holder's callbacks from the view's visibility and size. Callbacks are copied under
 * the holder's lock and then called outside it.
 */
package dk.bridarel.airattack;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowView;
import org.robolectric.shadow.api.Shadow;

import java.util.ArrayList;
import java.util.List;

/**
 * Host part (not the game's code): does for a SurfaceView what Android does. The holder hands out
 * canvases on a bitmap and keeps the last posted frame, which the view draws as its content;
 * {@link #sync} creates, resizes and destroys the surface as the view is shown, sized or hidden.
 */
@Implements(SurfaceView.class)
public class HostSurface extends ShadowView {
    @RealObject private SurfaceView view;
    /**
     * Each shadowed view owns exactly one holder, and getHolder always returns this same object,
     * so callbacks registered through it stay with the view.
     */
    private final Holder holder = new Holder();

    /** Calls the surface callbacks of every SurfaceView under root; shown=false destroys the surfaces. */
    public static void sync(View root, boolean shown) {
        // A SurfaceView ends the descent, so views nested inside one are never visited.
        if (root instanceof SurfaceView) {
            HostSurface s = Shadow.extract(root);
            // A view with zero width or height is treated as hidden, so resize never calls
            // Bitmap.createBitmap with a zero size, which would throw.
            s.holder.update(shown && root.isShown() && root.getWidth() > 0 && root.getHeight() > 0,
                    root.getWidth(), root.getHeight());
        } else if (root instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) root;
            for (int i = 0; i < g.getChildCount(); i++) {
                sync(g.getChildAt(i), shown);
            }
        }
    }

    /**
     * Empty, so attaching the view to a window starts nothing; surfaces appear only through sync.
     */
    @Implementation
    protected void onAttachedToWindow() {
    }

    @Implementation
    protected SurfaceHolder getHolder() {
        return holder;
    }

    @Implementation
    protected void draw(Canvas canvas) {
        holder.drawFrame(canvas);
    }

    @Implementation
    protected void dispatchDraw(Canvas canvas) {
        holder.drawFrame(canvas);
    }

    static final class Holder implements SurfaceHolder {
        private final List<Callback> callbacks = new ArrayList<Callback>();
        private volatile boolean created;
        private int width, height;
        private Bitmap back, front;

        /**
         * Synchronized against unlockCanvasAndPost, so a post never swaps front halfway through a
         * draw. Before the first post, front is null and nothing is drawn.
         */
        synchronized void drawFrame(Canvas canvas) {
            if (front != null) {
                canvas.drawBitmap(front, 0, 0, null);
            }
        }

        /**
         * Callbacks run outside the lock, so a callback can add or remove callbacks, or lock the
         * canvas, without this thread holding the monitor. created is set before surfaceCreated,
         * so lockCanvas works inside it. For example, the first show at 800x480 gives resize, then
         * surfaceCreated, then surfaceChanged(800, 480). A later show at 1200x720 gives resize and
         * surfaceChanged. A hide gives surfaceDestroyed.
         */
        void update(boolean shown, int w, int h) {
            Callback[] cbs;
            synchronized (this) {
                cbs = callbacks.toArray(new Callback[0]);
            }
            if (shown && !created) {
                created = true;
                resize(w, h);
                for (Callback cb : cbs) {
                    cb.surfaceCreated(this);
                }
                for (Callback cb : cbs) {
                    cb.surfaceChanged(this, PixelFormat.RGBA_8888, w, h);
                }
            } else if (shown && (w != width || h != height)) {
                resize(w, h);
                for (Callback cb : cbs) {
                    cb.surfaceChanged(this, PixelFormat.RGBA_8888, w, h);
                }
            } else if (!shown && created) {
                created = false;
                for (Callback cb : cbs) {
                    cb.surfaceDestroyed(this);
                }
            }
        }

        /**
         * Both bitmaps are replaced, so the old frame is dropped and the view draws only
         * transparent pixels until the next post.
         */
        private synchronized void resize(int w, int h) {
            width = w;
            height = h;
            back = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            front = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        }

        /**
         * A callback that is already registered is ignored, so each one fires once per event.
         */
        @Override
        public synchronized void addCallback(Callback callback) {
            if (!callbacks.contains(callback)) {
                callbacks.add(callback);
            }
        }

        @Override
        public synchronized void removeCallback(Callback callback) {
            callbacks.remove(callback);
        }

        @Override
        public boolean isCreating() {
            return false;
        }

        @Override
        public void setType(int type) {
        }

        /**
         * Size requests are ignored. The surface size always follows the view's layout size
         * through sync.
         */
        @Override
        public void setFixedSize(int width, int height) {
        }

        @Override
        public void setSizeFromLayout() {
        }

        @Override
        public void setFormat(int format) {
        }

        @Override
        public void setKeepScreenOn(boolean screenOn) {
        }

        @Override
        public Canvas lockCanvas() {
            return lockCanvas(null);
        }

        @Override
        public synchronized Canvas lockCanvas(Rect dirty) {
            return created ? new Canvas(back) : null;
        }

        @Override
        public synchronized void unlockCanvasAndPost(Canvas canvas) {
            if (back != null) {
                front = back.copy(Bitmap.Config.ARGB_8888, false);
            }
        }

        @Override
        public synchronized Rect getSurfaceFrame() {
            return new Rect(0, 0, width, height);
        }

        @Override
        public Surface getSurface() {
            return null;
        }
    }
}
