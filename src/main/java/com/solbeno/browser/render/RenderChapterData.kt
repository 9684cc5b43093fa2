/*
 * Caches chapter contents for one book, keyed by chapter index and fetched through a
 * BrowserChapterLoader. loadChapter fetches the chapter list once, records bookId, then serves a
 * chapter from the cache or loads it with a clamped index. cachePreNextChapters fills the
 * neighbouring indices in the background, reading the bookId and chapterList that loadChapter last
 * stored.
 */
package com.solbeno.browser.render

import com.solbeno.browser.BrowserChapterLoader
import com.solbeno.browser.model.BrowserChapterContent
import com.solbeno.browser.model.ChapterList
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class RenderChapterData(private val chapterSource: BrowserChapterLoader) {
    var chapterList: ChapterList? = null

    /** 书籍地址  */
    var bookId: String = ""

    // 预存章节
    private val chapterCache: ConcurrentHashMap<Int, BrowserChapterContent> = ConcurrentHashMap()

    /**
     * 临近章节进行资源预存
     *
     * @param chapterIndex
     */
    fun cachePreNextChapters(chapterIndex: Int) {
        // Runs on the IO dispatcher in a new scope, so the call returns before either neighbour is
        // loaded.
        CoroutineScope(Dispatchers.IO).launch {
            var chapter: BrowserChapterContent?
            if (chapterIndex < (chapterList?.chapterCount ?: 0) && chapterCache.get(
                    (chapterIndex + 1)
                ) == null
            ) {
                // 下载下一章
                chapter = chapterSource.loadChapterData(bookId, chapterIndex + 1)
                if (chapter != null) {
                    // Null results are not cached, so a later call retries that index.
                    chapterCache.put((chapterIndex + 1), chapter)
                }
            }
            // Only indices above 1 prefetch a previous chapter, so chapter 0 is never requested.
            if (chapterIndex > 1) {
                if (chapterCache.get((chapterIndex - 1)) == null) {
                    // 下载上一章
                    chapter = chapterSource.loadChapterData(bookId, chapterIndex - 1)
                    if (chapter != null) {
                        chapterCache.put((chapterIndex - 1), chapter)
                    }
                }
            }
        }
    }


    suspend fun loadChapter(bookId: String, chapterIndex: Int): BrowserChapterContent? {
        // The list is fetched only while null, so a later call with another bookId keeps the first
        // list.
        if (this.chapterList == null) this.chapterList =
            chapterSource.loadChapterList(bookId)

        this.bookId = bookId
        // step 1 :检查缓存中是否存在
        var chapter = chapterCache.get(chapterIndex)
        if (chapter != null) {
            return chapter
        }

        // step 2 :确认章节是否正常

        var index = chapterIndex
        val chapterList = this.chapterList
        // Without a list, the index is passed to the loader unclamped.
        if (chapterList != null) {
            // 章节序号限制在 1 到章节总数之间
            if (chapterIndex > chapterList.chapterCount) {
                // With 20 chapters, a request for 25 loads chapter 20, and a request for 0 loads
                // chapter 1.
                index = chapterList.chapterCount
            }
            if (index < 1) {
                index = 1
            }
        }

        // step 3 :获取章节数据
        chapter = chapterSource.loadChapterData(bookId, index)

        // step 4 :缓存章节数据
        if (chapter != null) {
            // Stored under the requested index, so a request for 25 caches chapter 20 under key
            // 25.
            chapterCache.put(chapterIndex, chapter)
        }
        return chapter
    }



}
