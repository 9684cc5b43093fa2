package api

import com.solbeno.base.net.RetrofitClient
import com.solbeno.base.net.model.ResponseRet
import com.solbeno.bookshelf.model.AddBookBody
import com.solbeno.bookshelf.model.BookShelfBooks
import com.solbeno.bookshelf.model.BookShelfDeleteBooks
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The shelf and the reading history of the user whose token is given: pages of books, add, delete.
 */
interface BookShelfApiProvider {
    @POST("shelf/add")
    suspend fun addBook(@Query("token") token: String, @Body body: AddBookBody): ResponseRet<Any>

    @POST("shelf/delete")
    suspend fun deleteShelfBooks(@Query("token") token: String, @Body body: BookShelfDeleteBooks): ResponseRet<Any>

    @GET("shelf/list")
    suspend fun getShelfBooks(@Query("token") token: String, @Query("page") page: Int, @Query("size") size: Int): ResponseRet<BookShelfBooks>

    @GET("history/list")
    suspend fun getReadHistoryBooks(@Query("token") token: String, @Query("page") page: Int, @Query("size") size: Int): ResponseRet<BookShelfBooks>

    @POST("history/delete")
    suspend fun deleteReadHistory(@Query("token") token: String, @Body body: BookShelfDeleteBooks): ResponseRet<Any>
}

/** The shelf API on the app's one Retrofit client (BookShelfRepository creates it as BookShelfApiProvider()). */
fun BookShelfApiProvider(): BookShelfApiProvider = RetrofitClient.getInstance().create(BookShelfApiProvider::class.java)
