/*
 * Serves one of two roles, chosen by the constructor: a Glide transcoder that encodes bitmaps to
 * bytes, or a cursor over a route list. The Object field holds the format or the list, and the int
 * field holds the quality or the index. Use each instance only in the role its constructor set up.
 */
package app.transcode;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.resource.bytes.BytesResource;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

import okhttp3.Route;

/**
 * Built without arguments it compresses bitmaps (format and quality in the two fields);
 * built with a list it iterates over the routes in that list.
 */
public final class BitmapCompressor implements ResourceTranscoder {
    public final Object followUpRequests;
    public int followUpCount;

    public BitmapCompressor() {
        Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        this.followUpRequests = format;
        // Defaults are JPEG at quality 100.
        this.followUpCount = 100;
    }

    public BitmapCompressor(ArrayList followUpRequests) {
        // The cursor starts at index 0, the int field's default.
        this.followUpRequests = followUpRequests;
    }

    public final boolean hasNext() {
        return this.followUpCount < ((List) this.followUpRequests).size();
    }

    public final Route next() {
        if (hasNext()) {
            // The post-increment returns the current element and then advances. With three routes,
            // calls return indices 0, 1 and 2, and the fourth call throws.
            return (Route) ((List) this.followUpRequests).get(this.followUpCount++);
        } else {
            throw new NoSuchElementException();
        }
    }

    @Override
    public final Resource transcode(Resource resource, Options options) {
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ((Bitmap) resource.get()).compress((Bitmap.CompressFormat) this.followUpRequests, this.followUpCount, byteArrayOutputStream);
        // The source bitmap resource is recycled after encoding, so the caller must not use it
        // again.
        resource.recycle();
        return new BytesResource(byteArrayOutputStream.toByteArray());
    }
}
