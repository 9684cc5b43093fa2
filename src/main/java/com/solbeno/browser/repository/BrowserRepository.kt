/*
 * Sends a reader's browsing actions to the browser API and fetches chapters and recommendations,
 * attaching the account login token to each request. Every method first resolves the account
 * service through ARouter and reads its token, and sends nothing when the token is null.
 * Exceptions are caught in each method and turned into false or null, so callers get an empty
 * result rather than an error. The API client is created once, on first use, and shared by all the
 * methods.
 */
package com.solbeno.browser.repository

import android.util.Log
import com.alibaba.android.arouter.launcher.ARouter
import com.solbeno.account.api.IAccount
import com.solbeno.base.net.RetrofitClient
import com.solbeno.browser.BuildConfig
import com.solbeno.browser.api.BrowserApi
import com.solbeno.browser.model.AddBookToReadHistoryBody
import com.solbeno.browser.model.AddBookToShelfBody
import com.solbeno.browser.model.BrowserChapterContent
import com.solbeno.browser.model.ChapterList
import com.solbeno.browser.model.ReadTimeBody
import com.solbeno.browser.model.RecommendBook

class BrowserRepository {

    /**
     * Created on first access, so the Retrofit client is only asked for an instance once a request
     * is made.
     */
    private val api: BrowserApi by lazy {
        RetrofitClient.getInstance().create(BrowserApi::class.java) as BrowserApi
    }

    /**
     * Returns true only when a token exists and the server reports ok. bookId must parse as an
     * integer: "12a" makes toInt throw, and the catch returns false.
     */
    suspend fun addBookToReadHistory(bookId: String, chapterId: Int, scrollPercentage: Int): Boolean {
        return try {
            (ARouter.getInstance().build("/account/path").navigation() as IAccount).token
                ?.let {
                    // chapterId fills two fields of the request body.
                    api.addBookToReadHistory(it, AddBookToReadHistoryBody(bookId.toInt(), chapterId, chapterId, scrollPercentage)).isOk
                } ?: false
        } catch (e: Exception) {
            false
        }
    }

    suspend fun addBookToShelf(bookId: String): Boolean {
        return try {
            (ARouter.getInstance().build("/account/path").navigation() as IAccount).token
                ?.let {
                    api.addBookToShelf(it, AddBookToShelfBody(bookId.toInt())).isOk
                } ?: false
        } catch (e: Exception) {
            false
        }
    }

    /**
     * Null covers three cases that callers cannot tell apart: no token, a response that is not ok,
     * or a thrown exception.
     */
    suspend fun getChapterList(bookId: String): ChapterList? {
        try {
            (ARouter.getInstance().build("/account/path").navigation() as IAccount).token
                ?.let {
                    val response = api.getChapterList(bookId, it)
                    return if (response.isOk) {
                        response.data
                    } else {
                        null
                    }
                }
        } catch (e: Exception) {
            return null
        }
        // Reached only when the token is null, because the let block returns from the function
        // itself.
        return null
    }

    suspend fun getChapterOneContent(bookId: String, chapter: Int): BrowserChapterContent? {
        try {
            (ARouter.getInstance().build("/account/path").navigation() as IAccount).token
                ?.let {
                    val response = api.getChapterOneContent(bookId, chapter.toString(), it)
                    return if (response.isOk) {
                        val content = response.data
                        // Fills content with the text unpacked from contentZipBase64 before
                        // returning. If unpacking throws, the catch returns null instead of partly
                        // filled data.
                        content.content = com.solbeno.util.BookUtils.unzipChapterText(content.contentZipBase64)
                        response.data
                    } else {
                        null
                    }
                }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    suspend fun getRecommendBook(bookId: String): RecommendBook? {
        try {
            (ARouter.getInstance().build("/account/path").navigation() as IAccount).token
                ?.let {
                    val response = api.getRecommendBook(bookId, it)
                    return if (response.isOk) {
                        response.data
                    } else {
                        null
                    }
                }
        } catch (e: Exception) {
            return null
        }
        return null
    }

    /**
     * Returns null, not false, when the token is missing or a call throws, so false means only
     * that the server answered and was not ok.
     */
    suspend fun reportReadTime(
            bookId: String,
            chapterId: Int,
            readTime: Int,
            paused: Boolean
    ): Boolean? {
        // Logging runs only in debug builds.
        if (BuildConfig.DEBUG) Log.i("ReadTime", "reportReadTime ACCOUNT_IMPL_PATH ")
        try {
            (ARouter.getInstance().build("/account/path").navigation() as IAccount).token
                ?.let {
                    if (BuildConfig.DEBUG) Log.i("ReadTime", "reportReadTime token received")
                    val response = api.reportReadTime(
                            it,
                            ReadTimeBody(
                                    bookId.toInt(),
                                    chapterId,
                                    readTime,
                                    paused
                            )
                    )
                    if (BuildConfig.DEBUG) Log.i("ReadTime", "reportReadTime isOk ${response.isOk}")
                    return response.isOk
                }
        } catch (e: Exception) {
            // Prints the trace in every build, while the log line below is written only in debug
            // builds.
            e.printStackTrace()
            if (BuildConfig.DEBUG) Log.i("ReadTime", "reportReadTime token ${Log.getStackTraceString(e)}")
            return null
        }
        return null
    }
}
