/*
 * Request body that either sends a fixed okio ByteString or forwards to another RequestBody. The
 * constructor used fixes which one through the kind field. For both kinds the media type is the
 * one passed in, even when delegating.
 */
package app.http;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.MediaType;
import okio.BufferedSink;
import okio.ByteString;

/**
 * Kind 0 writes a byte string, kind 1 delegates to another request body.
 */
public final class RequestBodyWrapper extends RequestBody {
    /**
     * Only the constructors set this, and any value other than 0 takes the delegating branch.
     */
    public final int kind;
    public final Object content;
    public final MediaType contentType;

    public RequestBodyWrapper(MediaType contentType, ByteString content) {
        super();
        this.kind = 0;
        this.contentType = contentType;
        this.content = content;
    }

    public RequestBodyWrapper(RequestBody content, MediaType contentType) {
        super();
        this.kind = 1;
        this.content = content;
        this.contentType = contentType;
    }

    @Override
    public final long contentLength() {
        switch (this.kind) {
            case 0:
                // The length is the byte string's size, for example 12 for a 12-byte payload, so
                // it matches exactly what writeTo emits.
                return ((ByteString) this.content).size();
            default:
                // Delegating keeps the reported length consistent with what the wrapped body
                // writes.
                return ((RequestBody) this.content).contentLength();
        }
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink bufferedSink) throws IOException {
        switch (this.kind) {
            case 0:
                Intrinsics.checkNotNullParameter(bufferedSink, "sink");
                bufferedSink.write((ByteString) this.content);
                return;
            default:
                ((RequestBody) this.content).writeTo(bufferedSink);
                return;
        }
    }
}
