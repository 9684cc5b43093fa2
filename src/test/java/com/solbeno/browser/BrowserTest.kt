/*
 * Opens BrowserActivity on books from the book server and checks how RendEngine lays out pages and
 * turns them. opened() waits for currentPage.state 2. tap() and swipe() send touch events at
 * fractions of the browser view's size, then advance the main looper 500 ms so the turn completes.
 * Positions are read from engine.currentPage, and text is compared with the server's content after
 * BookUtils.unzipChapterText. Native graphics mode gives real text measurement, which the page
 * breaks these tests count depend on.
 */
package com.solbeno.browser

import android.os.Looper
import android.view.MotionEvent
import android.view.View
import com.solbeno.util.BookUtils
import com.solbeno.browser.recommend.BrowserFinishActivity
import com.solbeno.browser.render.RendEngine
import com.solbeno.browser.ui.dialog.AddBookToShelfDialog
import com.solbeno.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import throttle.ClickThrottle

/** The reader against the book server: a chapter laid out in pages, and turning them. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class BrowserTest {
    /**
     * Set in logIn and passed to serverJson and to Host.server.readTime.
     */
    private lateinit var token: String

    @Before
    fun logIn() {
        token = Host.logIn()
    }

    private fun waitFor(condition: () -> Boolean) = Host.waitFor(5_000, condition)

    /**
     * Reads the engine of the first fragment, which is taken as the BrowserFragment.
     */
    private val ActivityController<BrowserActivity>.engine: RendEngine
        get() = (get().supportFragmentManager.fragments[0] as BrowserFragment).rendEngine

    private fun ActivityController<BrowserActivity>.opened(): RendEngine {
        waitFor { engine.currentPage.state == 2 }
        return engine
    }

    /**
     * x and y are fractions of the view, so 0.9 taps near the right edge and 0.1 near the left; y
     * defaults to mid height.
     */
    private fun RendEngine.tap(x: Float, y: Float = 0.5f) {
        val view = browserView
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x * view.width, y * view.height, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x * view.width, y * view.height, 0))
        // Advancing the looper 500 ms lets the turn finish before the next assertion.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    /**
     * The first x is the down event, the last is the up, and any x between are moves, 10 ms apart
     * at mid height. For example, (0.8, 0.5, 0.2) drags from right to left.
     */
    private fun RendEngine.swipe(vararg xs: Float) {
        val view = browserView
        val y = view.height / 2f
        xs.forEachIndexed { i, x ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; xs.size - 1 -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            view.dispatchTouchEvent(MotionEvent.obtain(0, i * 10L, action, x * view.width, y, 0))
        }
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(500))
    }

    /** The lines of all of a chapter's pages, indentation taken off, as the server's paragraphs. */
    private fun RendEngine.chapterText(chapter: Int) =
        textParser.pageCache[chapter]!!.flatMap { it.items }.joinToString("") { it.replace("\u3000\u3000", "\n") }.trim()

    @Test
    fun opensChapterTwoOnItsFirstPageWithTheServersTitleAndText() {
        val engine = openReader("1001", 2).opened()
        val chapter = serverJson("book/chapter?book_id=1001&chapter_index=2", token).getAsJsonObject("data")
        assertEquals(2, engine.currentPage.chapterIndex)
        assertEquals(0, engine.currentPage.pageIndex)
        assertEquals(chapter.get("chapter_title").asString, engine.currentPage.text)
        val paragraphs = BookUtils.unzipChapterText(chapter.get("content").asString).split("\n").map { it.trim() }.filter { it.isNotEmpty() }
        // Only the first five characters are compared, because the first line holds just the start
        // of the first paragraph.
        assertTrue(engine.currentPage.items[0].trim().startsWith(paragraphs[0].take(5)))
        // text too long for one page flows onto the next, nothing lost
        assertTrue(engine.currentPage.pageCount > 1)
        // Joining every page's lines must give the server's paragraphs back, so no text is dropped
        // or repeated at a page break.
        assertEquals(paragraphs.joinToString("\n"), engine.chapterText(2))
        // the history on the server shows the book
        waitFor { serverJson("history/list?page=1", token).getAsJsonObject("data").getAsJsonArray("list").any { it.asJsonObject.get("book_id").asString == "1001" } }
    }

    @Test
    fun tapsTurnPagesAndTheLastPageTurnsIntoTheNextChapter() {
        val engine = openReader("1001", 2).opened()
        // A tap at 0.9 of the width turns forward and one at 0.1 turns back.
        engine.tap(0.9f)
        assertEquals(1, engine.currentPage.pageIndex)
        engine.tap(0.1f)
        assertEquals(0, engine.currentPage.pageIndex)
        assertEquals(2, engine.currentPage.chapterIndex)
        // pageCount - 1 forward taps reach the last page; one more opens chapter 3 on its first
        // page.
        repeat(engine.currentPage.pageCount - 1) { engine.tap(0.9f) }
        assertEquals(engine.currentPage.pageCount - 1, engine.currentPage.pageIndex)
        engine.tap(0.9f)
        waitFor { engine.currentPage.chapterIndex == 3 }
        assertEquals(0, engine.currentPage.pageIndex)
        // and back: the chapter before opens on its last page
        engine.tap(0.1f)
        waitFor { engine.currentPage.chapterIndex == 2 }
        assertEquals(engine.currentPage.pageCount - 1, engine.currentPage.pageIndex)
    }

    @Test
    fun slideSwipesTurnAndASwipeBackCallsTheTurnOff() {
        val engine = openReader("1001", 1).opened()
        engine.browserView.setTurnPageMode(3)
        // A swipe that ends left of its start turns forward one page.
        engine.swipe(0.8f, 0.5f, 0.2f)
        assertEquals(1, engine.currentPage.pageIndex)
        // This swipe moves left and then ends right of its start, and it must leave the page where
        // it was.
        engine.swipe(0.8f, 0.4f, 0.9f)
        assertEquals(1, engine.currentPage.pageIndex)
        engine.swipe(0.2f, 0.5f, 0.8f)
        assertEquals(0, engine.currentPage.pageIndex)
        // the first page of the first chapter goes back no further
        engine.swipe(0.2f, 0.5f, 0.8f)
        // Past the first page of chapter 1, the engine shows this toast and stays on page 0.
        assertEquals("已经是第一页了", ShadowToast.getTextOfLatestToast())
        assertEquals(0, engine.currentPage.pageIndex)
    }

    @Test
    fun pastTheLastPageOfTheBookTheEndScreenOpensWithTheBooksStatus() {
        // 2002 is completed (status 2), 2001 still being written (status 1)
        for ((bookId, title) in listOf("2002" to "全书完", "2001" to "已读到最新章节")) {
            ClickThrottle.lastClickTimes.clear() // each book opened as if later: no accepted tap in the 500 ms window
            // total_chapters is used as the last chapter's number, so the reader opens on the
            // book's final chapter.
            val last = serverJson("book/chapters?book_id=$bookId", token).getAsJsonObject("data").get("total_chapters").asInt
            val controller = openReader(bookId, last)
            val engine = controller.opened()
            // pageCount taps: pageCount - 1 reach the last page, and the final tap goes past the
            // end and starts BrowserFinishActivity.
            repeat(engine.currentPage.pageCount) { engine.tap(0.9f) }
            val started = shadowOf(controller.get()).nextStartedActivity
            assertEquals(BrowserFinishActivity::class.java.name, started.component!!.className)
            assertEquals(bookId, started.getStringExtra("bookId"))
            val finish = Robolectric.buildActivity(BrowserFinishActivity::class.java, started).setup().get()
            // The end screen's readFinish text follows the book's status, with one expected text
            // for each book in the list above.
            assertEquals(title, finish.binding.readFinish.text.toString())
        }
    }

    @Test
    fun theBackArrowOffersTheShelfAndThenLeaves() {
        val controller = openReader("1001", 1)
        // A tap at 2% of the width and height reaches the back arrow. Cancel in the
        // add_book_to_shelf dialog must then finish the activity.
        controller.opened().tap(0.02f, 0.02f)
        val dialog = controller.get().supportFragmentManager.findFragmentByTag("add_book_to_shelf") as AddBookToShelfDialog
        dialog.requireView().findViewById<View>(R.id.cancel).performClick()
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun leavingTheReaderReportsTheReadingTime() {
        val controller = openReader("1001", 1)
        controller.opened()
        // A short sleep lets some reading time pass before pause, after which the server's total
        // must become positive.
        Thread.sleep(20)
        controller.pause()
        waitFor { Host.server.readTime(token) > 0 }
    }
}
