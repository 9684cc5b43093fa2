package remote

import com.google.gson.JsonObject
import com.solbeno.base.net.model.ResponseRet
import com.solbeno.bookstore.model.BookStoreRank
import com.solbeno.bookstore.model.BookStoreRankBookList
import com.solbeno.bookstore.model.SingleBookListItem
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The store: a channel's sections, its paged book list, the ranks and a rank's books by page.
 * The store data comes back as plain JSON, which BookStoreRepository parses section by section.
 */
interface BookStoreApi {
    @GET("store/rank")
    suspend fun getRank(@Query("channel_id") channelId: String, @Query("token") token: String): ResponseRet<BookStoreRank>

    @GET("store/rank_books")
    suspend fun getRankBookList(
        @Query("channel_id") channelId: String,
        @Query("rank_id") rankId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("token") token: String,
    ): ResponseRet<BookStoreRankBookList>

    @GET("store/data")
    suspend fun getBookStoreData(
        @Query("bookstore_id") bookStoreId: String,
        @Query("channel_id") channelId: String,
        @Query("token") token: String,
    ): JsonObject

    @GET("store/book_list")
    suspend fun getBookList(
        @Query("channel_id") channelId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
        @Query("token") token: String,
    ): ResponseRet<SingleBookListItem>
}
