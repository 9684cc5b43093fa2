/*
 * Request body that sends a slice of a byte array. contentLength reports the stored length, and
 * writeTo copies that many bytes into the sink in one write, starting at the stored offset.
 */
package app.http;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okio.BufferedSink;

public final class ByteArrayRequestBody extends RequestBody {
    public final MediaType contentType;
    public final int length;
    public final byte[] bytes;
    public final int offset;

    /**
     * Length comes before offset in the parameters. The array is kept by reference, so later
     * changes to it change what is sent. Offset plus length must fit within data for the write to
     * succeed.
     */
    public ByteArrayRequestBody(MediaType contentType, byte[] data, int length, int offset) {
        super();
        this.contentType = contentType;
        this.length = length;
        this.bytes = data;
        this.offset = offset;
    }

    @Override
    public final long contentLength() {
        return length;
    }

    @Override
    public final MediaType contentType() {
        return contentType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        Intrinsics.checkNotNullParameter(bufferedSink, "sink");
        bufferedSink.write(bytes, offset, length);
    }
}
