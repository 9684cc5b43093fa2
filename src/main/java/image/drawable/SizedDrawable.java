package image.drawable;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.v4.media.n_2;

import com.bumptech.glide.o_2;
import com.bumptech.glide.load.resource.gif.GifDrawable;

import gifdecoder.GifFrameDecoder;

import pool.ArrayPool;
import pool.BitmapPool;
import pool.ByteArrayPool;

import gif.FrameTarget;
import gif.GifState;

/**
 * Variant 0 wraps any drawable. Every other variant casts to GifDrawable and throws
 * ClassCastException for anything else.
 */
public final class SizedDrawable extends DrawableResource {
    public final int variant;

    public SizedDrawable(Drawable drawable, int n) {
        super(drawable);
        this.variant = n;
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
                // Estimates 4 bytes per pixel, with a floor of 1. For example, 100×50 gives
                // 20,000. A -1 intrinsic dimension next to a positive one gives a negative
                // product, which becomes 1.
                return Math.max((int)1, (int)(n2 * (n * 4)));
            }
            default: {
                // Decoder buffers plus the size of the first frame.
                GifState gifState = ((GifDrawable)drawable).state.frameLoader;
                GifFrameDecoder decoder = (GifFrameDecoder)gifState.frameLoader;
                // limit() counts the readable bytes of the raw data, not its capacity.
                int n3 = decoder.rawData.limit() + decoder.byteBuffer.length;
                // Ints count as 4 bytes. For example, limit 10,000, byteBuffer 4,096, 1,000 ints
                // and extraSize 0 give 18,096.
                return decoder.intBuffer.length * 4 + n3 + gifState.extraSize;
            }
        }
    }

    @Override
    public final void initialize() {
        int n = this.variant;
        Drawable drawable = this.drawable;
        switch (n) {
            // Variant 0 lands here. Only BitmapDrawable and GifDrawable bitmaps get prepareToDraw,
            // which lets the bitmap be uploaded before its first draw.
            default: {
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable)drawable).getBitmap().prepareToDraw();
                    return;
                }
                // Other drawable types need no preparation.
                if (!(drawable instanceof GifDrawable)) return;
                ((GifDrawable)drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            }
            case 1: {
                ((GifDrawable)drawable).state.frameLoader.firstFrame.prepareToDraw();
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
                // Plain drawables hold nothing pooled, so nothing is released.
                return;
            }
            default: {
                GifDrawable gifDrawable = (GifDrawable)drawable;
                // The animation stops before its bitmaps and buffers return to the pools, so no
                // frame draws from a pooled bitmap.
                gifDrawable.stop();
                gifDrawable.isRecycled = true;
                GifState gifState = gifDrawable.state.frameLoader;
                gifState.callbacks.clear();
                Bitmap firstFrame = gifState.firstFrame;
                if (firstFrame != null) {
                    gifState.bitmapPool.put(firstFrame);
                    // The field is nulled after the put so a later recycle cannot pool the same
                    // bitmap twice.
                    gifState.firstFrame = null;
                }
                gifState.running = false;
                FrameTarget frameTarget = gifState.frameTarget;
                o_2 requestManager = gifState.requestManager;
                if (frameTarget != null) {
                    // Each non-null target goes to requestManager.k and is then nulled, so a
                    // repeat recycle skips it.
                    requestManager.k(frameTarget);
                    gifState.frameTarget = null;
                }
                FrameTarget nextTarget = gifState.nextTarget;
                if (nextTarget != null) {
                    requestManager.k(nextTarget);
                    gifState.nextTarget = null;
                }
                FrameTarget pendingTarget = gifState.pendingTarget;
                if (pendingTarget != null) {
                    requestManager.k(pendingTarget);
                    gifState.pendingTarget = null;
                }
                GifFrameDecoder frameDecoder = (GifFrameDecoder)gifState.frameLoader;
                // The decoder stops reporting frames to this drawable.
                frameDecoder.callback = null;
                byte[] byteBuffer = frameDecoder.byteBuffer;
                n_2 provider = frameDecoder.decoder;
                if (byteBuffer != null) {
                    ArrayPool arrayPool = (ArrayPool)provider.c;
                    // Arrays go back only when the ArrayPool is not null; otherwise they are left
                    // for garbage collection.
                    if (arrayPool != null) {
                        ((ByteArrayPool)arrayPool).put(byteBuffer);
                    }
                }
                int[] intBuffer = frameDecoder.intBuffer;
                if (intBuffer != null) {
                    ArrayPool arrayPool = (ArrayPool)provider.c;
                    if (arrayPool != null) {
                        ((ByteArrayPool)arrayPool).put(intBuffer);
                    }
                }
                Bitmap bitmap = frameDecoder.bitmap;
                if (bitmap != null) {
                    ((BitmapPool)provider.b).put(bitmap);
                }
                // These are nulled so the decoder keeps no reference to memory that is now pooled.
                frameDecoder.bitmap = null;
                frameDecoder.rawData = null;
                frameDecoder.frameInfo = null;
                byte[] tempBuffer = frameDecoder.tempBuffer;
                if (tempBuffer != null) {
                    ArrayPool arrayPool = (ArrayPool)provider.c;
                    if (arrayPool != null) {
                        ((ByteArrayPool)arrayPool).put(tempBuffer);
                    }
                }
                // Set last, after every buffer has been returned.
                gifState.released = true;
                return;
            }
        }
    }
}
