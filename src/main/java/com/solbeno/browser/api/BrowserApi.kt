/*
 * Declares the reader's HTTP calls for Retrofit. Each is a suspend function that sends the user
 * token as a query parameter and returns the server's ResponseRet wrapper. The GET calls name the
 * book by book_id in the query, and the POST calls carry a request body object.
 */
package com.solbeno.browser.api

import com.solbeno.base.net.model.ResponseRet
import com.solbeno.browser.model.AddBookToReadHistoryBody
import com.solbeno.browser.model.AddBookToShelfBody
import com.solbeno.browser.model.BrowserChapterContent
import com.solbeno.browser.model.ChapterList
import com.solbeno.browser.model.ReadTimeBody
import com.solbeno.browser.model.RecommendBook
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The reader: chapter list, a chapter's content, add to shelf, reading history, read time and the
 * book recommended at the end of a book.
 */
interface BrowserApi {
    /**
     * Because these are suspend functions returning the body type, Retrofit throws HttpException
     * on a non-2xx response instead of returning a ResponseRet.
     */
    @POST("history/add")
    suspend fun addBookToReadHistory(@Query("token") token: String, @Body body: AddBookToReadHistoryBody): ResponseRet<Any>

    @POST("shelf/add")
    suspend fun addBookToShelf(@Query("token") token: String, @Body body: AddBookToShelfBody): ResponseRet<Any>

    @GET("book/chapters")
    suspend fun getChapterList(@Query("book_id") bookId: String, @Query("token") token: String): ResponseRet<ChapterList>

    /**
     * chapter_index is sent as a string, so callers convert the number themselves.
     */
    @GET("book/chapter")
    suspend fun getChapterOneContent(
        @Query("book_id") bookId: String,
        @Query("chapter_index") chapterIndex: String,
        @Query("token") token: String,
    ): ResponseRet<BrowserChapterContent>

    @GET("book/recommend")
    suspend fun getRecommendBook(@Query("book_id") bookId: String, @Query("token") token: String): ResponseRet<RecommendBook>

    @POST("user/read_time")
    suspend fun reportReadTime(@Query("token") token: String, @Body body: ReadTimeBody): ResponseRet<Any>
}
