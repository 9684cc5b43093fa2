/*
 * Unit tests for the HTTP parts and HeadersBuilder. Request bodies are written into an okio Buffer
 * and read back as UTF-8. A Response is built over a source that records its close, to see that
 * closing the response reaches the body. HeadersBuilder is used both as a header list and, given
 * an int, as a registry whose namesAndValues holds decoder or transcoder entries. Each test builds
 * its own objects, so no test depends on another's state.
 */
package app.http

import app.common.Singletons
import app.registry.DecoderEntry
import app.transcode.HeadersBuilder
import app.transcode.ResourceTranscoder
import app.transcode.TranscoderEntry
import com.bumptech.glide.load.resource.file.FileDecoder
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ByteString.Companion.encodeUtf8
import okio.ForwardingSource
import okio.buffer
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import java.io.File

/** The HTTP parts (request bodies, response, header list) and the registry lookups of HeadersBuilder. */
class HttpPartsTest {

    /**
     * Writes the whole body into a fresh buffer through writeTo and reads it back, so a test sees
     * exactly the bytes the body would send.
     */
    private fun written(body: RequestBody) = Buffer().also { body.writeTo(it) }.readUtf8()

    @Test
    fun requestBodiesReportTypeAndLengthAndWriteTheirBytes() {
        val text = "text/plain".toMediaType()
        // Offset 4 and count 10 over the 16 bytes select indexes 4 to 13, "456789abcd", and
        // contentLength reports the count.
        val slice = ByteArrayRequestBody(text, "0123456789abcdef".toByteArray(), 10, 4)
        assertEquals(text, slice.contentType())
        assertEquals(10L, slice.contentLength())
        assertEquals("456789abcd", written(slice))

        val json = "application/json".toMediaType()
        val string = RequestBodyWrapper(json, "{\"é\":1}".encodeUtf8())
        // The é takes two bytes in UTF-8, so seven characters give a length of 8.
        assertEquals(8L, string.contentLength())
        assertEquals("{\"é\":1}", written(string))

        // Wrapping another body with a media type changes only the type; the length and the bytes
        // come from the wrapped slice.
        val wrapped = RequestBodyWrapper(slice, json)
        assertEquals(json, wrapped.contentType())
        assertEquals(10L, wrapped.contentLength())
        assertEquals("456789abcd", written(wrapped))
    }

    @Test
    fun responseLooksUpHeadersAndClosesItsBody() {
        // Two values under names that differ only in case. For a third casing, the lookup below
        // returns "2", the later value.
        val headers = HeadersBuilder().apply { add("X-Id", "1"); add("x-id", "2") }.build()
        val request = okhttp3.Request.Builder().url("http://localhost/book").build()
        var closed = false
        // Records the close instead of passing it on, so the assertion can see that response.close
        // reaches the body's source.
        val source = object : ForwardingSource(Buffer().writeUtf8("ok")) { override fun close() { closed = true } }
        fun response(body: okhttp3.ResponseBody?) =
            Response(request, Protocol.HTTP_1_1, "OK", 200, null, headers, body, null, null, null, 1L, 2L, null)

        // Length 2 matches the two bytes of "ok"; the null is the body's media type.
        val response = response(source.buffer().asResponseBody(null, 2))
        assertEquals("2", Response.header(response, "X-ID"))
        assertNull(Response.header(response, "Missing"))
        assertEquals("Response{protocol=http/1.1, code=200, message=OK, url=http://localhost/book}", response.toString())
        response.close()
        assertTrue(closed)
        // A response without a body cannot be closed: close throws IllegalStateException.
        assertThrows(IllegalStateException::class.java) { response(null).close() }
    }

    @Test
    fun headersBuilderChecksTrimsAndRemovesPairs() {
        val builder = HeadersBuilder()
        // The value's surrounding spaces are trimmed. Names keep their case, and both Accept pairs
        // stay in the order they were added.
        builder.add("Accept", " text/html ")
        builder.add("accept", "*/*")
        // addLenient accepts a name with a space that add refuses below. add also refuses the
        // blank name and the newline in a value, and none of the refused pairs reaches the list.
        builder.addLenient("Bad Name", "v")
        assertThrows(IllegalArgumentException::class.java) { builder.add("", "v") }
        assertThrows(IllegalArgumentException::class.java) { builder.add("Bad Name", "v") }
        assertThrows(IllegalArgumentException::class.java) { builder.add("X", "line\nbreak") }
        assertArrayEquals(arrayOf("Accept", "text/html", "accept", "*/*", "Bad Name", "v"), builder.build().namesAndValues)

        // Removal ignores case, so both Accept pairs go and only the lenient pair is left.
        builder.removeAll("ACCEPT")
        assertArrayEquals(arrayOf("Bad Name", "v"), builder.build().namesAndValues)
    }

    @Test
    fun registryFindsTheFirstMatchingDecoderAndTranscoder() {
        val fileDecoder = FileDecoder()
        val anyDecoder = FileDecoder()
        // HeadersBuilder(1) acts as a decoder registry checked in insertion order. File finds its
        // own entry, String falls through to the Any entry, and an empty registry gives null.
        val decoders = HeadersBuilder(1)
        decoders.namesAndValues.add(DecoderEntry(File::class.java, fileDecoder))
        decoders.namesAndValues.add(DecoderEntry(Any::class.java, anyDecoder))
        assertSame(fileDecoder, decoders.getDecoder(File::class.java))
        assertSame(anyDecoder, decoders.getDecoder(String::class.java))
        assertNull(HeadersBuilder(1).getDecoder(File::class.java))

        val toBytes = ResourceTranscoder { resource, _ -> resource }
        // With 2 it holds transcoders. Asking for Any as the target gives the shared identity
        // transcoder rather than an entry, and getTranscodeTypes lists the requested target in
        // both cases. IntArray, which no entry names, throws IllegalArgumentException.
        val transcoders = HeadersBuilder(2)
        transcoders.namesAndValues.add(TranscoderEntry(File::class.java, ByteArray::class.java, toBytes))
        transcoders.namesAndValues.add(TranscoderEntry(Any::class.java, ByteArray::class.java, ResourceTranscoder { r, _ -> r }))
        assertSame(toBytes, transcoders.getTranscoder(File::class.java, ByteArray::class.java))
        assertSame(Singletons.identityTranscoder, transcoders.getTranscoder(File::class.java, Any::class.java))
        assertEquals(listOf(ByteArray::class.java), transcoders.getTranscodeTypes(File::class.java, ByteArray::class.java))
        assertEquals(listOf(Any::class.java), transcoders.getTranscodeTypes(File::class.java, Any::class.java))
        assertThrows(IllegalArgumentException::class.java) { transcoders.getTranscoder(File::class.java, IntArray::class.java) }
    }
}
