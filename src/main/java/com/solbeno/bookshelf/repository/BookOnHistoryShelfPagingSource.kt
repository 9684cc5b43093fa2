package com.solbeno.bookshelf.repository

import com.solbeno.bookshelf.model.BookShelfBooks

/** The reading history, paged as the shelf is. */
class BookOnHistoryShelfPagingSource : BookOnShelfPagingSource() {
    override suspend fun loadPage(page: Int): BookShelfBooks? = repository.getBooksOnReadHistory(page)
}
