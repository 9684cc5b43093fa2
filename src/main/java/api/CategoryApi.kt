package api

import com.solbeno.base.net.model.ResponseRet
import com.solbeno.category.model.CategoryTabs
import com.solbeno.category.model.ResponseBodyCategoryBook
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The category tab: each channel with its categories, and a category's books by page.
 */
interface CategoryApi {
    @GET("category/tabs")
    suspend fun getCategoryTabs(@Query("token") token: String): ResponseRet<CategoryTabs>

    @GET("category/books")
    suspend fun getCategoryBooks(
        @Query("token") token: String,
        @Query("category_id") categoryId: String,
        @Query("page") page: Int,
        @Query("size") size: Int,
    ): ResponseRet<ResponseBodyCategoryBook>
}
