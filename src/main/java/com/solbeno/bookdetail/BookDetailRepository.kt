/*
 * Fetches book detail data for one book id from BookApi through the shared Retrofit client,
 * fetching the user token from the account module via ARouter on each call. Each method turns the
 * server reply into the value the view model posts. That value is the payload, or true, when
 * isOk() holds, and null or false otherwise. Any exception other than cancellation becomes that
 * same failure value.
 */
package com.solbeno.bookdetail

import android.util.Log
import api.BookApi
import com.alibaba.android.arouter.launcher.ARouter
import com.solbeno.account.api.IAccount
import com.solbeno.bookdetail.model.AddBookBody
import com.solbeno.bookdetail.model.BookDetailChapterContent
import com.solbeno.bookdetail.model.BookDetailInfo
import com.solbeno.bookdetail.model.ChapterList
import com.solbeno.base.net.RetrofitClient
import kotlin.coroutines.cancellation.CancellationException
import logging.LogConfig

/**
 * Every call sends the current user's token. With no token it returns false or null without
 * making a request.
 */
class BookDetailRepository {
    /**
     * Created on first use, so the service is built only once a request is actually made.
     */
    private val api by lazy {
        RetrofitClient.getInstance().create(BookApi::class.java)
    }

    suspend fun addBookShelf(bookId: String): Boolean {
        return try {
            val iAccount = ARouter.getInstance().build("/account/path").navigation() as IAccount
            val token = iAccount.getToken() ?: return false
            // toInt() throws for a non-numeric id such as "abc", and the catch below turns that
            // into false.
            val response = api.addBookShelf(token, AddBookBody(bookId.toInt()))
            response.isOk()
        } catch (e: CancellationException) {
            // a cleared view model's call ends here, and nothing is posted
            throw e
        } catch (e: Exception) {
            false
        }
    }

    suspend fun getBookDetailContent(bookId: String): BookDetailInfo? {
        return try {
            val iAccount = ARouter.getInstance().build("/account/path").navigation() as IAccount
            val token = iAccount.getToken() ?: return null
            val response = api.getBookDetail(bookId, token)
            // Both fields are read through !!, so a reply with null data throws here and the
            // method returns null before isOk() is checked.
            val msg =
                "getBookDetailContent ${response.data!!.chapterId} name ${response.data!!.chapterName}"
            if (LogConfig.isDebug) {
                Log.i("http", msg)
            }
            // The logged ids come from the reply whether or not it passes isOk(); only a passing
            // reply returns its data.
            if (response.isOk())
                response.data
            else
                null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return null
        }
    }

    suspend fun getChapterList(bookId: String): ChapterList? {
        return try {
            val iAccount = ARouter.getInstance().build("/account/path").navigation() as IAccount
            val token = iAccount.getToken() ?: return null
            val response = api.getChapterList(bookId, token)
            // isOk() alone decides success: a reply that fails it yields null even when data is
            // present.
            if (response.isOk())
                response.data
            else
                null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }

    suspend fun getFirstChapterContent(bookId: String): BookDetailChapterContent? {
        return try {
            val iAccount = ARouter.getInstance().build("/account/path").navigation() as IAccount
            val token = iAccount.getToken() ?: return null
            val response = api.getFirstChapterContent(bookId, "1", token)
            if (response.isOk())
                response.data
            else
                null
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            null
        }
    }
}
