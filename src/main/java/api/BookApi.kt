/*
 * Declares the detail screen's Retrofit suspend calls, so each must run inside a coroutine. Each
 * call sends the token as a query parameter and returns a ResponseRet that wraps the parsed body.
 */
package api

import com.solbeno.base.net.model.ResponseRet
import com.solbeno.bookdetail.model.AddBookBody
import com.solbeno.bookdetail.model.BookDetailChapterContent
import com.solbeno.bookdetail.model.BookDetailInfo
import com.solbeno.bookdetail.model.ChapterList
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * A book's detail page: the book, its chapter list, a chapter's content, add to shelf.
 */
interface BookApi {
    /**
     * This is the same shelf/add path as BookShelfApiProvider.addBook, but it sends the bookdetail
     * package's AddBookBody.
     */
    @POST("shelf/add")
    suspend fun addBookShelf(@Query("token") token: String, @Body body: AddBookBody): ResponseRet<Any>

    @GET("book/detail")
    suspend fun getBookDetail(@Query("book_id") bookId: String, @Query("token") token: String): ResponseRet<BookDetailInfo>

    @GET("book/chapters")
    suspend fun getChapterList(@Query("book_id") bookId: String, @Query("token") token: String): ResponseRet<ChapterList>

    /**
     * chapter_index is sent as a string, so whatever index the caller passes goes to the server
     * unchanged.
     */
    @GET("book/chapter")
    suspend fun getFirstChapterContent(
        @Query("book_id") bookId: String,
        @Query("chapter_index") chapterIndex: String,
        @Query("token") token: String,
    ): ResponseRet<BookDetailChapterContent>
}
