/*
 * Fetches a book's chapter list or one chapter's content from BrowserRepository and copies the
 * shelf flag, and for the list the list itself, into the given fragment.
 */
package com.solbeno.browser

import com.solbeno.browser.model.BrowserChapterContent
import com.solbeno.browser.model.ChapterList
import com.solbeno.browser.repository.BrowserRepository

class BrowserChapterLoader(private val fragment: BrowserFragment) {

    suspend fun loadChapterList(bookId: String): ChapterList? {
        val data = BrowserRepository().getChapterList(bookId)
        // On null the fragment keeps its previous values and null is returned.
        if (data != null) {
            fragment.inShelf = data.hasAddBookShelf
            fragment.chapterList = data
        }
        return data
    }

    suspend fun loadChapterData(bookId: String, index: Int): BrowserChapterContent? {
        val data = BrowserRepository().getChapterOneContent(bookId, index)
        if (data != null) {
            fragment.inShelf = data.hasAddBookShelf
        }
        return data
    }
}
