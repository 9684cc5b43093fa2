package com.solbeno.browser.render

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import layout.Page
import app.reader.theme.ReaderStyle
import text.TextParser
import view.BrowserViewBase

/**
 * Loads and draws chapters. Each load is launched on Dispatchers.Main, so currentPages and the
 * view are updated on the main thread.
 */
class RendEngine {
    // 章节基础数据
    lateinit var chapterData: RenderChapterData
    lateinit var browserView: BrowserViewBase

    // 文章排版
    lateinit var paresText: TextParser

    // 排版配置
    var layoutConfig: ReaderStyle = ReaderStyle()

    // 当前章节信息
    var bookId: String = ""

    /**
     * Chapter ids start at 1, so 0 means nothing has been requested yet. sizeChange checks for
     * this before re-laying out.
     */
    private var chapterId: Int = 0 // 章节id,有序,第一章为1

    // 当前页面信息
    private var currentPages: Page = Page.emptyPage

    // 章节加载完成回调
    var chapterLoadListener: ((chapterIndex: Int) -> Unit)? = null


    fun cacheChapter() {
        CoroutineScope(Dispatchers.Main).launch {
            chapterData.cachePreNextChapters(currentPages.chapterIndex)
        }
    }


    /**
     * 当前章节数据 加载完 生成的bitmap 调用这个方法来 绘制当前页面
     * 用于章节跳转 ,章节加载重绘
     */
     fun showChapterContent(chapterId: Int) {
        // This is stored before the launch so that a resize during loading still re-lays out the
        // requested chapter.
        this.chapterId=chapterId
        CoroutineScope(Dispatchers.Main).launch {
            val chapter = chapterData.loadChapter(bookId, chapterId)
            if (chapter != null) {
                paresText.parse(chapter)
                currentPages =paresText.layout(chapterId,-1)
                drawPage((browserView as BrowserView).getCurrentBitmap(), currentPages)
                (browserView as BrowserView).postInvalidate()
                // 预存前后章节
                chapterData.cachePreNextChapters(chapterId)
            }else
            {
                // 当前章节数据不存在,显示加载中或空数据
                currentPages = Page.emptyPage
                // The status page keeps the requested index. nextPage and prePage then step from
                // that chapter even though it did not load.
                currentPages.chapterIndex = chapterId
                val bitmap = (browserView as BrowserView).getCurrentBitmap()
                drawStatusPage(currentPages.loadStatus(), bitmap)
            }
        }
    }



    /**
     * 页面跳转,只加载 之后 和之前的章节数据
     */
    fun nextPage() {
        CoroutineScope(Dispatchers.Main).launch {
            // Paging moves by whole chapters, for example from chapter 3 to 4. loadChapter clamps
            // an index past either end.
            val chapter = chapterData.loadChapter(bookId,currentPages.chapterIndex+1)
            if (chapter != null) {

                layoutNextChapter(chapter)
                chapterLoadListener?.invoke(chapter.chapterId)
            }
            else
            {
                currentPages = Page.emptyPage
                currentPages.chapterIndex++
                val bitmap = (browserView as BrowserView).getCurrentBitmap()
                drawStatusPage(currentPages.loadStatus(), bitmap)
            }
        }
    }

    fun prePage() {
        CoroutineScope(Dispatchers.Main).launch {
            val chapter = chapterData.loadChapter(bookId,currentPages.chapterIndex-1)
            if (chapter != null) {

                layoutPreChapter(chapter)
                chapterLoadListener?.invoke(chapter.chapterId)
            }
            else
            {
                currentPages = Page.emptyPage
                currentPages.chapterIndex--
                val bitmap = (browserView as BrowserView).getCurrentBitmap()
                drawStatusPage(currentPages.loadStatus(), bitmap)
            }
        }
    }



    /**
     * 页面尺寸变化,重新布局文本数据
     */
    fun sizeChange()
    {
        // 更新页面大小
        updateSize()
        if(currentPages.state!=0)
        {
            refreshPage()
        }
        else
        {
            // Re-layout needs a book, a requested chapter, and a positive line height and column
            // width. If any is missing, nothing is redrawn.
            if(!bookId.isBlank()&& chapterId>0&&layoutConfig.lineHeight>0 && layoutConfig.columnWidth>0){

                //重新排版当前章节
                browserView.setTurnPageMode(layoutConfig.columnCount)
                // The new size only takes effect through a fresh parse and layout, which
                // showChapterContent performs.
                showChapterContent(chapterId)
            }
        }

    }


}
