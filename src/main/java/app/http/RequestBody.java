/*
 * Contract for a request body: callers read its length and media type, then call writeTo to stream
 * the content into an okio sink.
 */
package app.http;

import java.io.IOException;

import okhttp3.MediaType;
import okio.BufferedSink;

public abstract class RequestBody {
    public static final int clinitMarker;

    public abstract long contentLength();

    public abstract MediaType contentType();

    public abstract void writeTo(BufferedSink bufferedSink) throws IOException;

    static {
        clinitMarker = 0;
    }
}
