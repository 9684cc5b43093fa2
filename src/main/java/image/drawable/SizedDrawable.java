/*
 * Drawable resource whose variant selects its behaviour: variant 0 treats the drawable as any
 * decoded drawable, and every other variant treats it as a GifDrawable. The variant decides the
 * class reported to Glide, the byte size it counts, how the first draw is prepared and whether
 * recycling stops and frees the animation.
 */
package image.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.resource.gif.GifDrawable;

public final class SizedDrawable extends DrawableResource {
    /**
     * Non-zero variants cast the drawable to GifDrawable, so they must be given one.
     */
    public final int variant;

    public SizedDrawable(Drawable drawable, int variant) {
        super(drawable);
        this.variant = variant;
    }

    @Override
    public final Class getResourceClass() {
        int n = this.variant;
        Drawable drawable = this.drawable;
        switch (n) {
            case 0: {
                return drawable.getClass();
            }
            default: {
                return GifDrawable.class;
            }
        }
    }

    @Override
    public final int getSize() {
        int n = this.variant;
        Drawable drawable = this.drawable;
        switch (n) {
            case 0: {
                n = drawable.getIntrinsicWidth();
                int n2 = drawable.getIntrinsicHeight();
                // Estimates four bytes per pixel, e.g. 100 by 50 gives 100*4*50 = 20000; a zero or
                // negative product, such as when one intrinsic dimension is -1, is raised to 1.
                return Math.max((int)1, (int)(n2 * (n * 4)));
            }
            default: {
                // Decoder buffers plus the size of the first frame.
                return ((GifDrawable)drawable).getSize();
            }
        }
    }

    @Override
    public final void initialize() {
        int n = this.variant;
        Drawable drawable = this.drawable;
        switch (n) {
            // Variant 0 lands here and checks the type at runtime, preparing a bitmap or a GIF's
            // first frame for drawing and doing nothing for other drawables.
            default: {
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable)drawable).getBitmap().prepareToDraw();
                    return;
                }
                if (!(drawable instanceof GifDrawable)) return;
                ((GifDrawable)drawable).getFirstFrame().prepareToDraw();
                return;
            }
            case 1: {
                ((GifDrawable)drawable).getFirstFrame().prepareToDraw();
                return;
            }
        }
    }

    @Override
    public final void recycle() {
        int n = this.variant;
        Drawable drawable = this.drawable;
        switch (n) {
            case 0: {
                // A variant 0 drawable has nothing for this resource to hand back.
                return;
            }
            default: {
                GifDrawable gifDrawable = (GifDrawable)drawable;
                // Stopping first halts frame scheduling before the frame buffers are released.
                gifDrawable.stop();
                // Clears the frame loader: its targets, first frame and decoder buffers go back to the pools.
                gifDrawable.recycle();
                return;
            }
        }
    }
}
