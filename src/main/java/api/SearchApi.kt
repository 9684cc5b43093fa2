package api

import com.solbeno.base.net.model.ResponseRet
import com.solbeno.search.model.HotSearchBook
import com.solbeno.search.model.SearchBookResult
import com.solbeno.search.model.SearchSuggestionResult
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Search: hot books, suggestions for a keyword and the books matching it (titles and authors) by page.
 */
interface SearchApi {
    @GET("search/hot")
    suspend fun hotSearch(@Query("token") token: String): ResponseRet<HotSearchBook>

    @GET("search/books")
    suspend fun searchBook(
        @Query("token") token: String,
        @Query("keyword") keyword: String,
        @Query("page") page: Int,
        @Query("size") pageSize: Int,
    ): ResponseRet<SearchBookResult>

    @GET("search/suggestion")
    suspend fun searchSuggestion(@Query("token") token: String, @Query("keyword") keyword: String): ResponseRet<SearchSuggestionResult>
}
