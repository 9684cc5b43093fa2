/*
 * Fetches category tabs and paged category books from a Retrofit-created CategoryApi, authorised
 * by the account token obtained through ARouter. Both load methods turn a thrown error, a non-OK
 * response or a missing token into null. The companion builds a Pager whose factory creates a
 * CategoryBooksPagingSource, which calls loadCategoryBooks with page numbers starting at 1.
 */
package com.solbeno.category.repository

import android.util.Log
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import api.CategoryApi
import com.solbeno.account.api.IAccount
import com.solbeno.category.model.BookInfoInCategory as BookInfo
import com.solbeno.category.model.CategoryTabs
import com.solbeno.category.model.ResponseBodyCategoryBook
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.flow.Flow
import logging.LogConfig
import com.solbeno.base.net.RetrofitClient

class CategoryRepository {


    companion object {
         fun getCategoryBooksPagingData(categoryId: String): Flow<PagingData<BookInfo>> {
            // A new source is created each time the Pager asks, because a PagingSource instance is
            // used for one load generation only.
            return Pager(config = PagingConfig(pageSize = 10), pagingSourceFactory = {
                CategoryBooksPagingSource(categoryId)
            }).flow
        }
    }

    /**
     * The client is created on first use, so RetrofitClient is not touched until a load runs.
     */
    private val api: CategoryApi by lazy {
        RetrofitClient.getInstance().create(CategoryApi::class.java)
    }

    /**
     * Gives the tabs only when the response is OK. Exceptions, error codes and a missing token
     * all give null.
     */
    suspend fun loadCategory(): CategoryTabs? {
        return try {
            if (LogConfig.isDebug) {
                Log.i("release", " loadCategory  start ")
            }
            // The account service is looked up on every call, so the token is read at request
            // time; a failed cast throws, and the catch turns that into null.
            val iUser = ARouter.getInstance().build("/account/path").navigation() as IAccount
            val res =
                api.getCategoryTabs(iUser.token ?: return null)
            val msg = " loadCategory  ${res.isOk()} ${res.code}} "
            if (LogConfig.isDebug) {
                Log.i("release", msg)
            }
            if (res.isOk()) {
                res.data
            } else {
                null
            }
        } catch (_: Throwable) {
            null
        }
    }

    /**
     * Asks for 10 books per page, the same as the Pager's pageSize. Returns null on an exception,
     * a non-OK response or a missing token.
     */
    suspend fun loadCategoryBooks(categoryId: String, page: Int): ResponseBodyCategoryBook? {
        return try {
            val iUser = ARouter.getInstance().build("/account/path").navigation() as IAccount

            val res =
                api.getCategoryBooks(
                    iUser.token ?: return null, categoryId, page, 10
                )


            if (res.isOk()) {
                res.data
            } else {
                null
            }
        } catch (_: Throwable) {
            null
        }
    }
}
