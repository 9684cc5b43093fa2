/*
 * Immutable HTTP response holding the request, the status line, headers, an optional body, and
 * links to the network, cache and prior responses. The static header helper looks up one header
 * value. close releases the body, and toString gives a short summary with protocol, code, message
 * and URL.
 */
package app.http;

import java.io.Closeable;

import okhttp3.Handshake;
import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.ResponseBody;
import okhttp3.internal.connection.Exchange;

public final class Response implements Closeable {
    public final Response cacheResponse;
    public final int code;
    public final ResponseBody body;
    public final Headers headers;
    public final Handshake handshake;
    public final Exchange exchange;
    public final String message;
    public final Response priorResponse;
    public final Protocol protocol;
    public final Response networkResponse;
    public final Request request;
    public final long requestTimeMillis;
    public final long responseTimeMillis;

    /**
     * Returns what headers.get gives for the name, which is null when the header is absent. The
     * local copy and null test do not change the result.
     */
    public static String header(Response response, String name) {
        String value = null;
        String found = response.headers.get(name);

        if (found != null) {
            value = found;
        }
        return value;
    }

    public Response(Request request, Protocol protocol, String message, int code, Handshake handshake, Headers headers, ResponseBody body, Response networkResponse, Response cacheResponse, Response priorResponse, long requestTimeMillis, long responseTimeMillis, Exchange exchange) {
        this.request = request;
        this.protocol = protocol;
        this.message = message;
        this.code = code;
        this.handshake = handshake;
        this.headers = headers;
        this.body = body;
        this.networkResponse = networkResponse;
        this.cacheResponse = cacheResponse;
        this.priorResponse = priorResponse;
        this.requestTimeMillis = requestTimeMillis;
        this.responseTimeMillis = responseTimeMillis;
        this.exchange = exchange;
    }

    /**
     * Only responses that carry a body can be closed. If body is null, close throws
     * IllegalStateException instead of doing nothing, so callers must check body first.
     */
    @Override
    public final void close() {
        ResponseBody responseBody = this.body;
        if (responseBody != null) {
            responseBody.close();
        } else {
            throw new IllegalStateException("response is not eligible for a body and must not be closed".toString());
        }
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("Response{protocol=");
        sb.append(this.protocol);
        sb.append(", code=");
        sb.append(this.code);
        sb.append(", message=");
        sb.append(this.message);
        sb.append(", url=");
        // The request must be non-null here, or toString throws NullPointerException.
        sb.append(this.request.url());
        sb.append('}');
        return sb.toString();
    }
}
