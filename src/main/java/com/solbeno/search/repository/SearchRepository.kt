/*
 * Wraps SearchApi calls for hot searches, book search and suggestions, and builds the paged search
 * flow. Each call first gets the account service through ARouter and sends its token as the user
 * id. A missing token, a not-ok response or any exception gives null, not an error.
 */
package com.solbeno.search.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.SearchApi
import com.solbeno.account.api.IAccount
import com.solbeno.search.model.HotSearchBookItem
import com.solbeno.search.model.SearchBookResult
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.flow.Flow
import com.solbeno.base.net.RetrofitClient

class SearchRepository {

    /**
     * The Retrofit service is created on first use and then reused by this instance.
     * SearchBooksPagingSource builds a new repository for each page, so each page creates it
     * again.
     */
    private val api: SearchApi by lazy {
        RetrofitClient.getInstance().create(SearchApi::class.java)
    }

    suspend fun loadHotSearch(): List<HotSearchBookItem>? {
        return try {
            // The cast expects the navigated service to be an IAccount; if the cast fails, the
            // exception is caught below and null is returned.
            val userId = (ARouter.getInstance().build("/account/path").navigation() as IAccount).token
                ?: return null
            val result = api.hotSearch(userId)
            if (result.isOk()) {
                return result.data.list
            }
            null
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Returns null when there is no token, the response is not ok, or the call throws; callers
     * cannot tell these apart.
     */
    suspend fun searchBook(keyword: String, page: Int, pageSize: Int): SearchBookResult? {
        return try {
            // A null token returns null before any request is made.
            val userId = (ARouter.getInstance().build("/account/path").navigation() as IAccount).token
                ?: return null
            val result = api.searchBook(userId, keyword, page, pageSize)
            if (result.isOk()) {
                return result.data
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        fun searchBookPager(keyword: String): Flow<PagingData<Any>> {
            return Pager(
                config = PagingConfig(pageSize = 10),
                pagingSourceFactory = { SearchBooksPagingSource(keyword) }
            ).flow
        }
    }

    /**
     * Uses the same token and error handling as searchBook, but returns only the suggestion
     * strings.
     */
    suspend fun searchSuggestion(keyword: String): List<String>? {
        return try {
            val userId = (ARouter.getInstance().build("/account/path").navigation() as IAccount).token
                ?: return null
            val result = api.searchSuggestion(userId, keyword)
            if (result.isOk()) {
                return result.data.suggestion
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }
}
