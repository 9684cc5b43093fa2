/*
 * Tests image parts on Android graphics under Robolectric's native graphics mode. They cover a
 * compressor that transcodes bitmaps to JPEG and can also be given a list of routes, an
 * animated-image decoder made in two input forms, and a drawable resource wrapper that reports
 * byte sizes and recycles. Inputs come from the bitmap helper or from inline base64 image data.
 * Results are checked by decoding them again or against exact byte counts.
 */
package image.drawable

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import androidx.test.core.app.ApplicationProvider
import app.transcode.BitmapCompressor
import com.bumptech.glide.gifdecoder.GifHeaderParser
import com.bumptech.glide.gifdecoder.StandardGifDecoder
import com.bumptech.glide.load.ImageHeaderParser
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPoolAdapter
import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool
import com.bumptech.glide.load.resource.UnitTransformation
import com.bumptech.glide.load.resource.bitmap.BitmapResource
import com.bumptech.glide.load.resource.bitmap.DefaultImageHeaderParser
import com.bumptech.glide.load.resource.gif.GifBitmapProvider
import com.bumptech.glide.load.resource.gif.GifDrawable
import okhttp3.Address
import okhttp3.Authenticator
import okhttp3.ConnectionSpec
import okhttp3.Dns
import okhttp3.Protocol
import okhttp3.Route
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.nio.ByteBuffer
import java.util.Base64
import javax.net.SocketFactory

/** Image parts under Robolectric: JPEG transcoding, animated WebP decoding, drawable resources. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePartsTest {

    // Two 4x4 lossless frames, red then blue (img2webp)
    private val animatedWebp = Base64.getDecoder().decode(
        "UklGRoQAAABXRUJQVlA4WAoAAAACAAAAAwAAAwAAQU5JTQYAAAD/////AABBTk1GKAAAAAAAAAAAAAMAAAMAAGQAAAJWUDhMDwAAAC8DwAAABxD9j/4HIqL/" +
            "AQBBTk1GKAAAAAAAAAAAAAMAAAMAAGQAAABWUDhMDwAAAC8DwAAABxDR//4HIqL/AQA=")

    /**
     * ARGB_8888 takes four bytes per pixel, which the size checks below rely on.
     */
    private fun bitmap(size: Int) = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }

    @Test
    fun bitmapCompressorWritesJpegAndRecyclesItsInput() {
        val bitmap = bitmap(8)
        // The transcoded resource's get() is expected to hold the encoded bytes as a ByteArray;
        // BitmapPoolAdapter is a pool that keeps nothing.
        val bytes = BitmapCompressor().transcode(BitmapResource(bitmap, BitmapPoolAdapter()), Options()).get() as ByteArray
        // Decoding the output again shows that it is a readable image that keeps the 8-pixel
        // width.
        assertEquals(8, BitmapFactory.decodeByteArray(bytes, 0, bytes.size).width)
        // Every JPEG stream starts with the start-of-image marker FF D8.
        assertEquals(listOf(0xFF.toByte(), 0xD8.toByte()), bytes.take(2))
        // The compressor is expected to recycle its input bitmap, so that bitmap cannot be drawn
        // after transcoding.
        assertTrue(bitmap.isRecycled)
    }

    @Test
    fun bitmapCompressorWalksItsRouteList() {
        // The address serves only to build Route objects for the walker and is never connected to.
        val address = Address("localhost", 80, Dns.SYSTEM, SocketFactory.getDefault(), null, null, null, Authenticator.NONE,
            null, listOf(Protocol.HTTP_1_1), listOf(ConnectionSpec.CLEARTEXT), ProxySelector.getDefault())
        // Two routes differ only in port, 80 and 81; createUnresolved makes no DNS lookup.
        val routes = arrayListOf(80, 81).map { Route(address, Proxy.NO_PROXY, InetSocketAddress.createUnresolved("localhost", it)) }
        val walker = BitmapCompressor(ArrayList(routes))
        assertSame(routes[0], walker.next())
        assertTrue(walker.hasNext())
        assertSame(routes[1], walker.next())
        assertFalse(walker.hasNext())
        // Once the routes run out, next() is expected to throw NoSuchElementException, as an
        // Iterator does.
        assertThrows(NoSuchElementException::class.java) { walker.next() }
    }

    @Test
    fun animatedWebpIsRecognisedAndDecodedFromBytesAndFromAStream() {
        // DefaultImageHeaderParser reads the image type from the first bytes; the LruArrayPool
        // gives it buffers.
        val parsers = android.util.Pair(listOf<ImageHeaderParser>(DefaultImageHeaderParser()), LruArrayPool())
        // The second argument selects the input form: 0 is used with ByteBuffer input and 1 with
        // InputStream input, as the calls below show.
        val fromBytes = AnimatedImageDecoder(parsers, 0)
        val fromStream = AnimatedImageDecoder(parsers, 1)
        // A still JPEG of the same 4x4 size is the case that both forms must refuse.
        val jpeg = ByteArrayOutputStream().also { bitmap(4).compress(Bitmap.CompressFormat.JPEG, 90, it) }.toByteArray()
        assertTrue(fromBytes.handles(ByteBuffer.wrap(animatedWebp), Options()))
        assertTrue(fromStream.handles(ByteArrayInputStream(animatedWebp), Options()))
        assertFalse(fromBytes.handles(ByteBuffer.wrap(jpeg), Options()))
        assertFalse(fromStream.handles(ByteArrayInputStream(jpeg), Options()))

        // Both decode paths are given the 4x4 target and are expected to give the same kind of
        // resource.
        for (resource in listOf(fromBytes.decode(ByteBuffer.wrap(animatedWebp), 4, 4, Options())!!,
                fromStream.decode(ByteArrayInputStream(animatedWebp), 4, 4, Options())!!)) {
            val drawable = resource.get() as Drawable
            assertTrue(drawable is AnimatedImageDrawable)
            assertEquals(4, drawable.intrinsicWidth)
            // The size is width times height times four bytes, 64 for these 4x4 frames.
            assertEquals(4 * 4 * 4, resource.size)
        }
    }

    @Test
    fun drawableResourcesGiveCopiesSizesAndRecycleGifs() {
        // The second argument is 0 for this BitmapDrawable and 1 for the GifDrawable below.
        val plain = SizedDrawable(BitmapDrawable(null, bitmap(10)), 0)
        // Each get() gives a separate Drawable object.
        assertNotSame(plain.get(), plain.get())
        assertEquals(BitmapDrawable::class.java, plain.resourceClass)
        // 10 x 10 pixels at four bytes each gives 400.
        assertEquals(10 * 10 * 4, plain.size)
        plain.initialize()
        plain.recycle()
        // Recycling the plain wrapper leaves the shared bitmap usable.
        assertFalse((plain.get() as BitmapDrawable).bitmap.isRecycled)

        // A one-pixel GIF: its decoder holds the data, one pixel byte and one int, beside the 1x1 first frame.
        val gif = Base64.getDecoder().decode("R0lGODlhAQABAIAAAAAAAP///ywAAAAAAQABAAACAUwAOw==")
        // The decoder reads the header parsed from the same GIF bytes and gets its frame bitmaps
        // from a pool that keeps nothing.
        val decoder = StandardGifDecoder(GifBitmapProvider(BitmapPoolAdapter()), GifHeaderParser().setData(gif).parseHeader(), ByteBuffer.wrap(gif))
        val gifDrawable = GifDrawable(ApplicationProvider.getApplicationContext(), decoder, UnitTransformation.get(), 1, 1, bitmap(1))
        val animated = SizedDrawable(gifDrawable, 1)
        assertEquals(GifDrawable::class.java, animated.resourceClass)
        // The 1x1 ARGB_8888 first frame adds its four bytes to the data, pixel byte and int.
        assertEquals(gif.size + 1 + 4 + 4, animated.size)
        animated.initialize()
        gifDrawable.start()
        // Recycling is expected to stop the running animation and to drop the first frame.
        animated.recycle()
        assertFalse(gifDrawable.isRunning)
        assertNull(gifDrawable.firstFrame)
    }
}
