/*
 * Builds the coroutine bodies that RendEngine launches to fill its page view. Each one loads a
 * chapter through engine.chapterData, then draws a page of it into the view's nextPageBitmap. When
 * the load yields null, it makes TextPage.LOADING the current page and draws that page's status
 * message as a title. showChapterContent opens the chapter asked for and caches the chapters
 * around it. nextPage and prePage step one chapter from the current page's chapterIndex and report
 * the chapter they reach to chapterListener.
 */
@file:JvmName("RendEngineJobs")

package com.solbeno.browser.render

import app.reader.theme.TextPage
import kotlinx.coroutines.CoroutineScope

/** The loads that RendEngine launches on the main thread; each draws what it loaded. */

fun showChapterContent(engine: RendEngine, chapterId: Int): suspend CoroutineScope.() -> Unit = {
    val view = engine.browserView as BrowserView
    val chapter = engine.chapterData.loadChapter(engine.bookId, chapterId)
    if (chapter != null) {
        engine.textParser.addChapter(chapter)
        engine.currentPage = engine.textParser.nextPage(chapter.chapterId, -1)
        engine.drawPage(view.nextPageBitmap, engine.currentPage)
        view.postInvalidate()
        // 预存前后章节
        engine.chapterData.cachePreNextChapters(chapterId)
    } else {
        // 当前章节数据不存在,显示加载中或空数据
        engine.currentPage = TextPage.LOADING
        // The loading page keeps the requested index because nextPage and prePage step from
        // currentPage.chapterIndex. For example, if chapter 5 fails to load, the next turn asks
        // for chapter 6.
        engine.currentPage.chapterIndex = chapterId
        engine.drawTitle(engine.currentPage.statusMessage(), view.nextPageBitmap)
    }
}

fun nextPage(engine: RendEngine): suspend CoroutineScope.() -> Unit = {
    val chapter = engine.chapterData.loadChapter(engine.bookId, engine.currentPage.chapterIndex + 1)
    if (chapter != null) {
        engine.showNextPage(chapter)
        // The listener hears the loaded chapter's own id, not the index that was requested.
        engine.chapterListener?.invoke(chapter.chapterId)
    } else {
        engine.currentPage = TextPage.LOADING
        engine.currentPage.chapterIndex++
        engine.drawTitle(engine.currentPage.statusMessage(), (engine.browserView as BrowserView).nextPageBitmap)
    }
}

fun prePage(engine: RendEngine): suspend CoroutineScope.() -> Unit = {
    val chapter = engine.chapterData.loadChapter(engine.bookId, engine.currentPage.chapterIndex - 1)
    if (chapter != null) {
        engine.showPrevPage(chapter)
        engine.chapterListener?.invoke(chapter.chapterId)
    } else {
        engine.currentPage = TextPage.LOADING
        engine.currentPage.chapterIndex--
        engine.drawTitle(engine.currentPage.statusMessage(), (engine.browserView as BrowserView).nextPageBitmap)
    }
}
