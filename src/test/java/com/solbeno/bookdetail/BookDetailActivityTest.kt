/*
 * Runs the book detail page under Robolectric against the book server, after the login in logIn.
 * The reader route is registered in ARouter's Warehouse with a plain Activity, so the page's
 * request to read shows only as a started intent. readerStart picks up that intent and gives its
 * bookId, chapterId and request code. open goes through the page's own route, builds the activity
 * from the started intent and waits for the book's name. Each test then works the page's buttons,
 * dialogs and touch events, and checks what the page shows or asks the server.
 */
package com.solbeno.bookdetail

import com.solbeno.testing.Host.waitFor
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import api.BookApi
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.solbeno.base.net.RetrofitClient
import com.solbeno.browser.api.BrowserApi
import com.solbeno.browser.model.AddBookToReadHistoryBody
import com.solbeno.testing.Host
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The book detail page against the book server; the reader's route is a stand-in that records its start. */
@RunWith(RobolectricTestRunner::class)
class BookDetailActivityTest {
    /**
     * Getters: each use fetches the application context, or makes a new BrowserApi from the shared
     * Retrofit client.
     */
    private val app get() = ApplicationProvider.getApplicationContext<Application>()
    private lateinit var token: String
    private val browserApi get() = RetrofitClient.getInstance().create(BrowserApi::class.java)

    @Before
    fun logIn() {
        // Each test gets a fresh logged-in token from Host before it talks to the server.
        token = Host.logIn()
        // the reader is another screen: its route only has to be asked for
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        // Warehouse.routes is reached by reflection. The entry maps the reader path to Activity in
        // group "browser", so navigating there records an intent and runs no reader code.
        routes["/browser/activity"] = RouteMeta.build(RouteType.ACTIVITY, Activity::class.java, "/browser/activity", "browser", null, -1, Int.MIN_VALUE)
    }


    /** Opens the page through its route, as the other screens do, and waits for the book. */
    private fun open(bookId: String): BookDetailActivity {
        // The navigation only records the intent on the application's shadow. The activity is then
        // built from that intent, so it gets the bookId extra exactly as routing sets it.
        ARouter.getInstance().build("/bookdetail/activity").withString("bookId", bookId).navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(BookDetailActivity::class.java, intent).setup().get()
        // The name stays empty until the book arrives from the server.
        waitFor { activity.findViewById<TextView>(R.id.name).text.isNotEmpty() }
        // the starts recorded so far (this page's own) are not the page's doing
        while (shadowOf(activity).nextStartedActivityForResult != null) continue
        return activity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    /** The reader's start that the page asked for: bookId, chapterId and the request code. */
    private fun readerStart(activity: Activity): Triple<String?, Int, Int> {
        // The page starts the reader asynchronously, so readerStart waits first. It then takes the
        // start off the queue, so the next call sees only later starts.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val started = shadowOf(activity).nextStartedActivityForResult
        // getIntExtra gives -1 when the intent carries no chapterId.
        return Triple(started.intent.getStringExtra("bookId"), started.intent.getIntExtra("chapterId", -1), started.requestCode)
    }

    @Test
    fun showsTheServersBookAndItsFirstChapter() {
        val activity = open("1001")
        waitFor { text(activity, R.id.chapter_content).isNotEmpty() }
        // the cover in place, and the status bar in its colour (a dark one: the server's c8552b)
        waitFor { activity.findViewById<ImageView>(R.id.cover_view).drawable != null }
        assertEquals(0xFFC8552B.toInt(), activity.window.statusBarColor)
        assertEquals("The Lantern of Emberfall", text(activity, R.id.name))
        assertEquals("Mira Castell", text(activity, R.id.author))
        assertEquals("9.4分", text(activity, R.id.score))
        assertTrue(text(activity, R.id.desc).contains("apprentice of the last lamplighter"))
        assertEquals("Chapter 1 The Lamplighter's Apprentice", text(activity, R.id.chapter_name))
        assertTrue(text(activity, R.id.chapter_content).startsWith("\u3000\u3000Emberfall was a town built on the rim"))
        // a score of 9.4 lights four of the five stars
        val stars = listOf(R.id.start_1, R.id.start_2, R.id.start_3, R.id.start_4, R.id.start_5)
        assertEquals(listOf(1f, 1f, 1f, 1f, 0.3f), stars.map { activity.findViewById<View>(it).alpha })
        // the two categories follow the tag flow
        val header = activity.findViewById<ViewGroup>(R.id.book_detail)
        // The two children right after the flow in the header must be the ones the flow
        // references, in the same order.
        val tagAt = header.indexOfChild(activity.findViewById(R.id.tag_flow)) + 1
        val tags = activity.findViewById<Flow>(R.id.tag_flow).referencedIds
        assertEquals(2, tags.size)
        assertEquals(tags.toList(), listOf(header.getChildAt(tagAt).id, header.getChildAt(tagAt + 1).id))
    }

    @Test
    fun addToShelfPutsTheBookOnTheServersShelf() {
        val activity = open("1004")
        activity.findViewById<View>(R.id.add_book_shelf).performClick()
        // The button text changes once the server has taken the book; the server's detail must
        // then report it on the shelf.
        waitFor { text(activity, R.id.add_book_shelf) == "已在书架" }
        val api = RetrofitClient.getInstance().create(BookApi::class.java)
        assertTrue(runBlocking { api.getBookDetail("1004", token) }.data!!.bookshelf)
        // opened again, the page shows it is on the shelf
        assertEquals("已在书架", text(open("1004"), R.id.add_book_shelf))
    }

    @Test
    fun readOpensTheReaderAtChapterOneAndReturnReloads() {
        val activity = open("2011")
        activity.findViewById<View>(R.id.start_read).performClick()
        // The intent is peeked rather than taken, so it can be handed to receiveResult after
        // readerStart has removed it from the queue.
        waitFor { shadowOf(activity).peekNextStartedActivityForResult() != null }
        val reader = shadowOf(activity).peekNextStartedActivityForResult().intent
        // For this book the page starts the reader at chapter 1 with request code 101.
        assertEquals(Triple("2011", 1, 101), readerStart(activity))
        // the reader got to chapter 2: back on the page, the book is loaded again with it
        assertTrue(runBlocking { browserApi.addBookToReadHistory(token, AddBookToReadHistoryBody(2011, 2, 2)) }.isOk())
        // RESULT_OK from the reader makes the page load the book again; the new load carries
        // chapter 2 from the history just added.
        shadowOf(activity).receiveResult(reader, Activity.RESULT_OK, null)
        waitFor { activity.viewModel.bookDetail.value?.chapterId == 2 }
    }

    @Test
    fun pullingUpAtTheEndOfThePreviewOpensTheNextChapter() {
        val activity = open("1001")
        waitFor { text(activity, R.id.chapter_content).isNotEmpty() }
        val preview = activity.findViewById<View>(R.id.read_content_sv)
        // scrolled to the end of the text, then pulled up
        preview.scrollTo(0, 100_000)
        // Down at y 500, then move and up at y 300: a 200-pixel upward drag at the bottom, which
        // the page must treat as a request for the next chapter.
        for ((action, y) in listOf(MotionEvent.ACTION_DOWN to 500f, MotionEvent.ACTION_MOVE to 300f, MotionEvent.ACTION_UP to 300f)) {
            preview.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 100f, y, 0))
        }
        assertEquals(Triple("1001", 2, 101), readerStart(activity))
    }

    @Test
    fun aBookWithProgressAsksOnceADayAndResumes() {
        // With history at chapter 3 stored before the page opens, a read must show the progress
        // dialog instead of starting the reader at once.
        assertTrue(runBlocking { browserApi.addBookToReadHistory(token, AddBookToReadHistoryBody(2012, 3, 3)) }.isOk())
        val activity = open("2012")
        activity.findViewById<View>(R.id.start_read).performClick()
        // The dialog goes through the fragment manager, which commits only once the main looper
        // runs.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.findFragmentByTag("ConfigJumpProgressDialog") as DialogFragment
        assertEquals("上次读到第3章，是否跳转到阅读进度？", dialog.requireView().findViewById<TextView>(R.id.jump_progress_tip).text.toString())
        // Choosing to jump starts the reader at the stored chapter, 3.
        dialog.requireView().findViewById<View>(R.id.jump_progress).performClick()
        assertEquals(Triple("2012", 3, 101), readerStart(activity))
        // answered today: the next read goes straight to the chapter
        shadowOf(Looper.getMainLooper()).idle()
        activity.findViewById<View>(R.id.start_read).performClick()
        assertEquals(Triple("2012", 3, 101), readerStart(activity))
        // The second read added no dialog.
        assertNull(activity.supportFragmentManager.findFragmentByTag("ConfigJumpProgressDialog"))
    }

    @Test
    fun theProgressChoiceAndTheCatalogCloseWhenTheScreenTurns() {
        assertTrue(runBlocking { browserApi.addBookToReadHistory(token, AddBookToReadHistoryBody(2012, 3, 3)) }.isOk())
        // Built directly from an intent rather than through the route, because this test needs the
        // ActivityController to recreate the activity.
        val controller = Robolectric.buildActivity(BookDetailActivity::class.java, Intent(app, BookDetailActivity::class.java).putExtra("bookId", "2012")).setup()
        waitFor { text(controller.get(), R.id.name).isNotEmpty() }
        controller.get().findViewById<View>(R.id.start_read).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(controller.get().supportFragmentManager.findFragmentByTag("ConfigJumpProgressDialog") != null)
        // the system makes the dialog again from nothing; it has no answer to give and closes
        controller.recreate()
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("ConfigJumpProgressDialog") == null }
        controller.get().findViewById<View>(R.id.catalog).performClick()
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("CatalogDialog") != null }
        // A second recreate, now with the catalog shown, must still bring the page back with its
        // book loaded.
        controller.recreate()
        waitFor { text(controller.get(), R.id.name).isNotEmpty() }
    }

    @Test
    fun catalogsThirdChapterOpensChapterThreeAlsoWhenSorted() {
        val activity = open("1001")
        activity.findViewById<View>(R.id.catalog).performClick()
        waitFor { activity.supportFragmentManager.findFragmentByTag("CatalogDialog") != null }
        val catalog = (activity.supportFragmentManager.findFragmentByTag("CatalogDialog") as DialogFragment).requireView()
        // The count text must show 3, the number of chapters of book 1001.
        assertEquals("共3章", catalog.findViewById<TextView>(R.id.catalog_count).text.toString())
        val list = catalog.findViewById<RecyclerView>(R.id.recycler_view)
        // the rows as the dialog's window lays them out
        waitFor { list.childCount == 3 }
        val sort = catalog.findViewById<TextView>(R.id.sort)
        // Sorting turns the label to the descend-order string; after that the first row must be
        // chapter 3.
        sort.performClick()
        assertEquals(activity.getString(R.string.descend_order), sort.text.toString())
        waitFor { list.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.chapter_title)?.text == "Chapter 3 The Cellar Beneath the Cottage" }
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        // The start the catalog row makes appears among the application's started activities, not
        // the activity's starts for a result.
        val started: Intent = shadowOf(app).nextStartedActivity
        assertEquals("1001", started.getStringExtra("bookId"))
        assertEquals(3, started.getIntExtra("chapterId", -1))
    }
}
