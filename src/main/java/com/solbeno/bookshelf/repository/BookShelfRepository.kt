/*
 * Wraps the bookshelf and reading-history endpoints of BookShelfApiProvider in suspend calls that
 * return false or null instead of throwing an Exception. Each call gets the account service
 * through ARouter, reads the user token, calls the api and maps the reply. A missing token, a
 * non-ok reply or a caught exception all give the same false or null. The two page loaders copy
 * the list total onto every item, and the companion builds Pager flows with page size 10 from the
 * paging sources.
 */
package com.solbeno.bookshelf.repository

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData

import api.BookShelfApiProvider
import com.solbeno.account.api.IAccount
import com.solbeno.bookshelf.model.AddBookBody
import com.solbeno.bookshelf.model.BookInfoInBookShelf
import com.solbeno.bookshelf.model.BookShelfBooks
import com.solbeno.bookshelf.model.BookShelfDeleteBooks

import kotlinx.coroutines.flow.Flow

import com.alibaba.android.arouter.launcher.ARouter

/**
 * 书架内容仓库
 */
class BookShelfRepository {
    /**
     * 服务
     */
    private val api by lazy { BookShelfApiProvider() }

    /**
     * 方法
     * 添加书籍
     */
    suspend fun addBookShelf(bookId: String): Boolean {
        // A null token returns false before any request is made; a non-numeric bookId makes
        // toInt() throw NumberFormatException, which the catch turns into false.
        return try {
            //获取账户服务
            val accountService: IAccount = ARouter.getInstance().build("/account/path").navigation() as IAccount
            //从服务中，获取到用户token
            val token = accountService.getToken() ?: return false
            val body = AddBookBody(bookId.toInt())

            val ret = api.addBook(token, body)
            ret.isOk
        } catch (e: Exception) {
            // Unlike the other methods, this one returns false without printing the stack trace.
            false
        }
    }

    /**
     * Sends all ids in one BookShelfDeleteBooks request; false stands for no token, a non-ok reply
     * or an exception, so callers cannot tell these apart.
     */
    suspend fun deleteBookOnReadHistory(bookIds: List<Int>) : Boolean{
        return try {
            //获取账户服务
            val accountService: IAccount = ARouter.getInstance().build("/account/path").navigation() as IAccount
            //从服务中，获取到用户token
            val token = accountService.getToken() ?: return false
            val deleteBooks = BookShelfDeleteBooks(bookIds)
            val ret = api.deleteReadHistory(token, deleteBooks)
            ret.isOk
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Follows the same steps as deleteBookOnReadHistory, but calls the shelf endpoint.
     */
    suspend fun deleteBookOnShelf(bookIds: List<Int>) : Boolean {
        return try {
            //获取账户服务
            val accountService: IAccount = ARouter.getInstance().build("/account/path").navigation() as IAccount
            //从服务中，获取到用户token
            val token = accountService.getToken() ?: return false
            val deleteBooks = BookShelfDeleteBooks(bookIds)
            val ret = api.deleteShelfBooks(token, deleteBooks)
            ret.isOk
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * 方法
     * 获取书架上的书籍
     */
    suspend fun getBooksOnBookShelf(page: Int) : BookShelfBooks? {
        return try {
            //获取账户服务
            val accountService: IAccount = ARouter.getInstance().build("/account/path").navigation() as IAccount
            //从服务中，获取到用户token
            val token = accountService.getToken() ?: return null
            // The page size is fixed at 10, the same as the PagingConfig in the companion.
            val ret = api.getShelfBooks(token, page, 10)
            if (ret.isOk) {
                // Puts the overall total on each item so that any single item carries the count;
                // for example, a total of 23 read over pages of 10 gives every item total = 23.
                ret.data.list.forEach { it.total = ret.data.total }
                ret.data
            } else {
                null
            }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * 方法
     * 获取阅读历史书籍
     */
    suspend fun getBooksOnReadHistory(page: Int) : BookShelfBooks? {
        return try {
            //获取账户服务
            val accountService: IAccount = ARouter.getInstance().build("/account/path").navigation() as IAccount
            //从服务中，获取到用户token
            val token = accountService.getToken() ?: return null
            // Follows the same steps as getBooksOnBookShelf, but calls the history endpoint.
            val ret = api.getReadHistoryBooks(token, page, 10)
            if (ret.isOk) {
                ret.data.list.forEach { it.total = ret.data.total }
                ret.data
            } else
                null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    companion object {
        /**
         * 获取阅读历史的Flow
         */
        fun getBookOnHistoryShelf(): Flow<PagingData<BookInfoInBookShelf>>{
            // The factory builds a new paging source on every refresh, because a PagingSource
            // cannot be reused once it is invalidated.
            return Pager(
                config = PagingConfig(pageSize = 10),
                pagingSourceFactory = { BookOnHistoryShelfPagingSource() }
            ).flow
        }

        /**
         * 获取书架分页Flow
         */
        fun getBookOnShelf(): Flow<PagingData<BookInfoInBookShelf>>{
            return Pager(
                config = PagingConfig(pageSize = 10),
                pagingSourceFactory = { BookOnShelfPagingSource() }
            ).flow
        }
    }
}
