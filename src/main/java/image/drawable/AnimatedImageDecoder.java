/*
 * Lets Glide decode animated WebP, and on API 31 and later animated AVIF, into drawables through
 * the platform ImageDecoder. The kind decides whether sources arrive as ByteBuffers or
 * InputStreams, and the pair supplies the header parsers plus, for streams, an ArrayPool. handles
 * sniffs the header type first, then decode builds an ImageDecoder source and wraps the result in
 * a SizedDrawable of variant 0.
 */
package image.drawable;

import android.graphics.ImageDecoder;
import android.os.Build;
import android.util.Pair;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;
import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.ResourceDecoder;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.DefaultOnHeaderDecodedListener;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedImageDecoder implements ResourceDecoder {
    public final int kind;
    /**
     * First slot holds the list of header parsers; second slot holds the ArrayPool, which only the
     * stream kind reads.
     */
    public final Pair parsers;

    public AnimatedImageDecoder(Pair parsers, int kind) {
        this.kind = kind;
        this.parsers = parsers;
    }

    // Kind 0 reads ByteBuffer sources, any other kind reads InputStream sources.
    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        switch (this.kind) {
            case 0: {
                // Any other detected type, including UNKNOWN or a static image, makes this decoder
                // decline the source.
                ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType((List) this.parsers.first, (ByteBuffer) source);
                return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP
                        || Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF;
            }
            default: {
                List list = (List) this.parsers.first;
                ArrayPool arrayPool = (ArrayPool) this.parsers.second;
                // The array pool lends the parsers the buffer they need to read the stream header.
                ImageHeaderParser.ImageType imageType = ImageHeaderParserUtils.getType(list, (InputStream) source, arrayPool);
                return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP
                        || Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF;
            }
        }
    }

    @Override
    public final Resource decode(Object source, int width, int height, Options options) throws IOException {
        switch (this.kind) {
            case 0: {
                ImageDecoder.Source imageSource = ImageDecoder.createSource((ByteBuffer) source);
                // The listener applies the requested width, height and options once the header is
                // read; variant 0 makes the size come from the drawable's intrinsic dimensions.
                return new SizedDrawable(ImageDecoder.decodeDrawable(imageSource, new DefaultOnHeaderDecodedListener(width, height, options)), 0);
            }
            default: {
                // The whole stream is copied into a ByteBuffer first, because the decode source is
                // built from a buffer on this path too.
                ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) source));
                return new SizedDrawable(ImageDecoder.decodeDrawable(imageSource, new DefaultOnHeaderDecodedListener(width, height, options)), 0);
            }
        }
    }
}
