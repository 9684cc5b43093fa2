package com.solbeno.category.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException
import com.solbeno.category.model.BookInfoInCategory as BookInfo

/**
 * Refresh always restarts from page 1, because no refresh key is given.
 */
class CategoryBooksPagingSource(private val categoryId: String) : PagingSource<Int, BookInfo>() {
    override fun getRefreshKey(state: PagingState<Int, BookInfo>): Int? {
        return null
    }

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookInfo> {
        return try {
            // Pages are 1-based, so the first load, which has no key, asks for page 1.
            val key = params.key ?: 1
            // null is a request that failed (no user, an error answer, no connection): an error, not the end
            val response = CategoryRepository().loadCategoryBooks(categoryId, key)
                ?: return LoadResult.Error(IOException("category $categoryId page $key not loaded"))
            val pageBook= response.page
            val prevKey = if (key > 1) key - 1 else null
            val books= pageBook?.books?:return LoadResult.Page(listOf(), prevKey, null)
            // An empty list, or an answer with no page, ends paging by giving no next key.
            return LoadResult.Page(books, prevKey, if (books.isEmpty()) null else key + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }


}
