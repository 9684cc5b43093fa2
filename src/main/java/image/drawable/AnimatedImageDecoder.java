package image.drawable;

import android.graphics.ImageDecoder;
import android.os.Build;
import android.support.v4.media.n_2;

import com.bumptech.glide.d_2;
import com.bumptech.glide.load.ImageHeaderParser;

import load.Options;
import load.ResourceDecoder;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import engine.Resource;

import util.ByteBufferUtil;
import pool.ArrayPool;

/**
 * Accepts animated WebP, and animated AVIF from API 31, and decodes them with ImageDecoder. kind
 * fixes the source type.
 */
public final class AnimatedImageDecoder implements ResourceDecoder {
    public final int kind;
    public final n_2 parsers;

    public AnimatedImageDecoder(n_2 parsers, int n) {
        this.kind = n;
        this.parsers = parsers;
    }

    // Kind 0 reads ByteBuffer sources, any other kind reads InputStream sources.
    @Override
    public final boolean handles(Object source, Options options) throws IOException {
        // The source must match kind, or the cast throws ClassCastException.
        switch (this.kind) {
            case 0: {
                ImageHeaderParser.ImageType imageType = d_2.s((List) this.parsers.b, (ByteBuffer) source);
                // AVIF is rejected below API 31 because ImageDecoder support for it starts at
                // Android 12.
                return imageType == ImageHeaderParser.ImageType.ANIMATED_WEBP
                        || Build.VERSION.SDK_INT >= 31 && imageType == ImageHeaderParser.ImageType.ANIMATED_AVIF;
            }
            default: {
                List list = (List) this.parsers.b;
                ArrayPool arrayPool = (ArrayPool) this.parsers.c;
                ImageHeaderParser.ImageType imageType = d_2.t(arrayPool, (InputStream) source, list);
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
                return n_2.k(imageSource, width, height, options);
            }
            default: {
                // The stream is turned into a ByteBuffer first, so both kinds build the decoder
                // source from a buffer.
                ImageDecoder.Source imageSource = ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) source));
                return n_2.k(imageSource, width, height, options);
            }
        }
    }
}
