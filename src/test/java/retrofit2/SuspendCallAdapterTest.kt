/*
 * Calls the suspend adapters SuspendForBody and SuspendForResponse directly, putting the
 * coroutine's continuation in the args array as the last element. runBlocking waits for the
 * result. An OkHttp interceptor answers every request in memory, with a 200 response and body
 * "chapter", or an IOException for /down.
 */
package retrofit2

import java.io.IOException
import java.lang.reflect.Type
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Test
import retrofit2.http.GET

class SuspendCallAdapterTest {
    interface Api {
        @GET("book") fun book(): Call<ResponseBody>
        @GET("down") fun down(): Call<ResponseBody>
    }

    private val api = Retrofit.Builder().baseUrl("http://books.test/").client(OkHttpClient.Builder().addInterceptor { chain ->
        if (chain.request().url.encodedPath == "/down") throw IOException("server down")
        okhttp3.Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
            .body("chapter".toResponseBody()).build()
    }.build()).build().create(Api::class.java)

    /**
     * This pass-through adapter hands the Call on unchanged, so the suspend adapters await the
     * real call.
     */
    private val same = object : CallAdapter<ResponseBody, Call<ResponseBody>> {
        override fun responseType(): Type = ResponseBody::class.java
        override fun adapt(call: Call<ResponseBody>) = call
    }

    /**
     * The raw continuation goes to adapt. If adapt returns COROUTINE_SUSPENDED, the coroutine
     * waits until the call's callback resumes it; any other value is the result at once.
     */
    private fun suspendOn(adapt: (Array<Any>) -> Any?): Any? = runBlocking {
        suspendCoroutineUninterceptedOrReturn<Any?> { continuation -> adapt(arrayOf(continuation)) }
    }

    @Test
    fun suspendCallsGiveBodyOrResponseAndFailuresResumeWithTheError() {
        assertEquals("chapter", (suspendOn { SuspendForBody(null, null, null, same).adapt(api.book(), it) } as ResponseBody).string())
        assertEquals(200, (suspendOn { SuspendForResponse(null, null, null, same, 1).adapt(api.book(), it) } as Response<*>).code())
        val call = api.book()
        // With 0 as the last constructor argument and an empty args array, adapt is expected to
        // return the call itself.
        assertSame(call, SuspendForResponse(null, null, null, same, 0).adapt(call, arrayOf()))
        // A failed call resumes the coroutine with its IOException, which runBlocking throws again
        // here.
        assertEquals("server down", assertThrows(IOException::class.java) { suspendOn { SuspendForBody(null, null, null, same).adapt(api.down(), it) } }.message)
    }
}
