/*
 * Watches each response passing through the OkHttp chain. When a request other than login comes
 * back unauthorised, it asks the account module, looked up through ARouter at "/account/path", to
 * log in again. The request is sent first and the response is returned unchanged. The check looks
 * at the HTTP status first and, failing that, at a "code" field in a JSON body; ReLogin drops the
 * re-login result.
 */
package com.solbeno.base.net.interceptor

import com.alibaba.android.arouter.launcher.ARouter
import com.solbeno.account.api.IAccount
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody
import org.json.JSONObject
import java.net.MalformedURLException
import java.net.URL
import java.nio.charset.StandardCharsets

class TokenInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url: URL
        url = try {
            URL(request.url.toString())
        } catch (e: MalformedURLException) {
            throw RuntimeException(e)
        }
        val link = url.toString()
        val response = chain.proceed(request)
        // 非登录请求返回401时重新登录
        if (!link.contains("user/login")) {
            if (response.code == 401) {
                val iAccount = ARouter.getInstance().build("/account/path").navigation() as IAccount
                iAccount.reLoginAccount(ReLogin)
            } else {
                // With a non-401 status the server may still report 401 inside the body:
                // {"code":401} leads to re-login, while {"code":0} does nothing.
                val body = response.body
                if (null != body) {
                    this.parseResponseCode(body) { code ->
                        if (code == 401) {
                            val iAccount =
                                ARouter.getInstance().build("/account/path").navigation() as IAccount
                            iAccount.reLoginAccount(ReLogin)
                        }
                    }
                }
            }
        }
        return response
    }

    private fun parseResponseCode(body: ResponseBody, listener: (Int) -> Unit) {
        //获取content的支持类型
        var charset = body.contentType()?.charset(StandardCharsets.UTF_8)
        if (charset == null) {
            charset = StandardCharsets.UTF_8
        }
        //获取content
        val source = body.source()
        // Loads the whole body and reads a clone of the buffer, so the original bytes stay unread
        // for whoever consumes the response later.
        source.request(Long.MAX_VALUE)
        val buffer = source.buffer.clone()
        //获取content字符串
        val content = buffer.readString(charset)
        try {
            val jsonPObject = JSONObject(content)
            val code = jsonPObject.getInt("code")
            listener(code)
        } catch (t: Exception) {
            listener(200)
        }
    }

    /**
     * No-op callback, so the result of reLoginAccount is ignored.
     */
    object ReLogin : Function1<Boolean, Unit> {
        override fun invoke(p1: Boolean) {
        }
    }

}
