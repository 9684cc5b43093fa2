/*
 * Loads keyword search results for Paging one page per call, asking a new SearchRepository for 10
 * books at the key's page number. A null result becomes a load error, while an empty list or an
 * end flag stops paging.
 */
package com.solbeno.search.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import java.io.IOException

class SearchBooksPagingSource(private val keyword: String) : PagingSource<Int, Any>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Any> {
        return try {
            // With no key, as on the first load, page 1 is requested.
            val nextPageNumber = params.key ?: 1
            
            val result = SearchRepository().searchBook(
                keyword = keyword,
                page = nextPageNumber,
                pageSize = 10
            ) ?: return LoadResult.Error(IOException("search page $nextPageNumber not loaded"))
            
            val books = result.list
            // A failure comes back from searchBook as null: an error above, not the end.
            val nextKey = if (books.isNullOrEmpty() || result?.isEnd == true) {
                null 
            } else {
                nextPageNumber + 1 
            }
            
            // Page 3 gives prevKey 2; page 1 gives null, so nothing loads before it.
            val prevKey = if (nextPageNumber > 1) nextPageNumber - 1 else null

            LoadResult.Page(
                data = books ?: emptyList(),
                prevKey = prevKey,
                nextKey = nextKey
            )
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }
    
    /**
     * Returning null makes every refresh start again from page 1.
     */
    override fun getRefreshKey(state: PagingState<Int, Any>): Int? {
        return null
    }
}
