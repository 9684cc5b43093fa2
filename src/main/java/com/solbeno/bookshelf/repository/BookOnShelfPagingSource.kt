package com.solbeno.bookshelf.repository

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.solbeno.bookshelf.model.BookInfoInBookShelf
import com.solbeno.bookshelf.model.BookShelfBooks
import java.io.IOException

/**
 * The shelf's books in pages of 10 from page 1; the last page is the one the server marks as the
 * end, or an empty one. A failed request is a load error (the footer offers a retry).
 */
open class BookOnShelfPagingSource : PagingSource<Int, BookInfoInBookShelf>() {
    protected val repository = BookShelfRepository()

    protected open suspend fun loadPage(page: Int): BookShelfBooks? = repository.getBooksOnBookShelf(page)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BookInfoInBookShelf> {
        val page = params.key ?: 1
        val books = loadPage(page) ?: return LoadResult.Error(IOException("page $page not loaded"))
        return LoadResult.Page(books.list, null, if (books.isEnd || books.list.isEmpty()) null else page + 1)
    }

    override fun getRefreshKey(state: PagingState<Int, BookInfoInBookShelf>): Int? = null
}
