/*
 * Runs the shelf fragment under Robolectric against the book server, hosted as MainActivity hosts
 * it: a plain BaseActivity with the fragment above a FrameLayout that takes the navigation bar's
 * place and receives the delete button in edit mode. setUp logs in, registers the reader route and
 * empties the server's shelf and read history, so each test starts from known data. Tests set
 * server data through the API or a raw POST, open the fragment, and then use until to wait for the
 * screen to match. until advances the main looper in small steps.
 */
package com.solbeno.bookshelf

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.commitNow
import androidx.recyclerview.widget.RecyclerView
import api.BookShelfApiProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.solbeno.activity.BaseActivity
import com.solbeno.bookshelf.history.ViewHistoryFragment
import com.solbeno.bookshelf.model.AddBookBody
import com.solbeno.bookshelf.model.BookShelfDeleteBooks
import com.solbeno.bookshelf.shelf.LocalBookShelfFragment
import com.solbeno.design.view.EmptyContentView
import com.solbeno.testing.Host
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The shelf tab hosted as MainActivity hosts it, against the book server. */
@RunWith(RobolectricTestRunner::class)
class BookShelfTest {
    /**
     * Lazy, so the provider is made on first use inside a test.
     */
    private val api by lazy { BookShelfApiProvider() }
    private lateinit var token: String
    private lateinit var activity: BaseActivity
    private lateinit var shelf: BookShelfFragment
    /**
     * Lazy because it needs activity, which open sets; the fragment is given this view as its
     * container.
     */
    private val navigationCover by lazy { FrameLayout(activity) }
    /**
     * Set only by the fragment's onOpenStore callback.
     */
    private var switchedToStore = false

    @Before
    fun setUp() {
        // the anonymous login that MainActivity starts, and a reader standing at /browser/activity
        token = Host.logIn()
        // addRouteGroup adds the reader path to the router's route map with BaseActivity as its
        // class, so a tap on a book records a start for the test to read.
        ARouter.getInstance().addRouteGroup { it["/browser/activity"] = RouteMeta.build(RouteType.ACTIVITY, BaseActivity::class.java, "/browser/activity", "browser", null, -1, Int.MIN_VALUE) }
        runBlocking {
            // The history delete takes the ids of every book the first history page lists.
            api.deleteShelfBooks(token, BookShelfDeleteBooks(shelfIds()))
            api.deleteReadHistory(token, BookShelfDeleteBooks(api.getReadHistoryBooks(token, 1, 50).data.list.map { it.bookId }))
        }
    }

    private fun shelfIds() = runBlocking { api.getShelfBooks(token, 1, 50).data.list.map { it.bookId } }

    /**
     * Runs the main looper's due tasks while moving its clock on by the given time.
     */
    private fun idleFor(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))

    /**
     * Polls every 10 ms, sleeping to let background work finish and idling the looper to run
     * posted UI work. It fails with the given message after five seconds.
     */
    private fun until(what: String, check: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!check()) {
            assertTrue("timed out: $what", System.currentTimeMillis() < end)
            Thread.sleep(10)
            idleFor(10)
        }
    }

    /** The shelf tab as MainActivity shows it: the fragment above the navigation cover it is given. */
    private fun open() {
        activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        // The generated id lets the fragment transaction find this container.
        val content = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(LinearLayout(activity).apply {
            orientation = LinearLayout.VERTICAL
            // Weight 1 with height 0 gives the content all the height the 120-pixel cover leaves.
            addView(content, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(navigationCover, ViewGroup.LayoutParams.MATCH_PARENT, 120)
        })
        shelf = BookShelfFragment().apply {
            // container is set before the commit, because in edit mode the fragment puts its
            // delete button into this view; the delete tests read it back as the first child.
            container = navigationCover
            onOpenStore = { switchedToStore = true }
        }
        // commitNow attaches the fragment and makes its view at once; the idle then runs what it
        // posted.
        activity.supportFragmentManager.commitNow { replace(content.id, shelf) }
        idleFor(10)
    }

    /**
     * Finds the first child fragment of the given type; first throws NoSuchElementException if
     * none is attached.
     */
    private fun view(type: Class<*>): View =
        shelf.childFragmentManager.fragments.first { type.isInstance(it) }.requireView()

    /**
     * Covers only the rows the RecyclerView has laid out, not every adapter item.
     */
    private fun rows(list: View): List<View> = list.findViewById<RecyclerView>(R.id.recycler_view).let { rv ->
        (0 until rv.childCount).map { rv.getChildAt(it) }
    }

    /**
     * Rows whose book_name view is not VISIBLE give no entry, so the final row tapped in the first
     * test does not count as a book.
     */
    private fun names(list: View) = rows(list).mapNotNull {
        it.findViewById<TextView>(R.id.book_name).takeIf { name -> name.visibility == View.VISIBLE }?.text?.toString()
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id).text.toString()

    private fun addToShelf(vararg ids: Int) = runBlocking { ids.forEach { api.addBook(token, AddBookBody(it)) } }

    @Test
    fun shelfShowsTheServersBooksWithTheirCountAndTheFooterSwitchesToTheStore() {
        addToShelf(1001, 1002, 1003)
        val titles = runBlocking { api.getShelfBooks(token, 1, 10).data.list.map { it.bookName } }
        open()
        val page = view(LocalBookShelfFragment::class.java)
        until("the shelf's books") { names(page) == titles }
        // The count string is a format filled with the number of books, here 3.
        assertEquals(activity.getString(R.string.bookshelf_book_count).format(3), text(page, R.id.book_count))
        val tabs = shelf.requireView().findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf(activity.getString(R.string.bookshelf_bookshelf), activity.getString(R.string.bookshelf_view_history)),
            (0..1).map { (tabs.getTabAt(it)!!.customView as TextView).text.toString() })
        // The last row is not one of the titles; a tap on it must call onOpenStore.
        rows(page).last().performClick()
        assertTrue(switchedToStore)
    }

    @Test
    fun aTapOpensTheReaderAfterTheBookOpensAndTheCoverClosesOnReturn() {
        addToShelf(1002)
        open()
        val page = view(LocalBookShelfFragment::class.java)
        until("the book") { names(page).size == 1 }
        rows(page)[0].performClick()
        // each frame moves the clock on (Robolectric's default): one idle plays the whole animation
        idleFor(10)
        val cover = (shelf.childFragmentManager.fragments.first { it is LocalBookShelfFragment }
                as LocalBookShelfFragment).coverAnimation.animationView
        assertEquals(View.VISIBLE, cover.visibility)
        // Progress 1 means the opening animation has run to its end before the reader's start is
        // checked.
        assertEquals(1f, cover.progress)
        val started = shadowOf(activity).nextStartedActivityForResult
        // The shelf starts the reader with request code 100, and the same code goes back through
        // onActivityResult below.
        assertEquals(100, started.requestCode)
        assertEquals("1002", started.intent.getStringExtra("bookId"))
        assertTrue(started.intent.getIntExtra("chapterId", 0) >= 1)
        // Handing the result back by hand plays the closing animation, which must bring progress
        // back to 0 and hide the cover.
        shelf.onActivityResult(100, Activity.RESULT_OK, null)
        idleFor(10)
        assertEquals(0f, cover.progress)
        assertEquals(View.GONE, cover.visibility)
    }

    @Test
    fun selectingTwoAndDeletingLeavesTheRestOnTheServerAndScreen() {
        addToShelf(1001, 1002, 1003, 1004)
        open()
        val page = view(LocalBookShelfFragment::class.java)
        until("the books") { names(page).size == 4 }
        page.findViewById<View>(R.id.edit).performClick()
        // In edit mode a tap selects a row instead of opening the book.
        rows(page)[0].performClick()
        rows(page)[1].performClick()
        assertEquals(activity.getString(R.string.bookshelf_delete_book_count).format(2), text(navigationCover, R.id.delete))
        // The delete button is the first child the fragment put into the navigation cover.
        navigationCover.getChildAt(0).performClick()
        until("the two left") { names(page).size == 2 }
        // After the delete, the server must list 1002 and then 1001.
        assertEquals(listOf(1002, 1001), shelfIds())
    }

    private fun read(vararg ids: Int) = ids.forEach {
        // Posts straight to the server's history endpoint with chapter index 2, without the app's
        // API; the path is appended to the base URL that Host.startServer returns.
        val body = "{\"book_id\":$it,\"chapter_index\":2}".toRequestBody("application/json".toMediaType())
        OkHttpClient().newCall(Request.Builder().url(Host.startServer() + "history/add?token=$token").post(body).build())
            .execute().close()
    }

    private fun openHistory(): View {
        open()
        // The second tab shows the read history fragment.
        shelf.requireView().findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        idleFor(10)
        return view(ViewHistoryFragment::class.java)
    }

    @Test
    fun historyShowsReadBooksAndAddsOneToTheShelf() {
        read(1003, 1005)
        val history = openHistory()
        until("the read books") { names(history).size == 2 }
        val row = rows(history)[0]
        // After the add, the server's shelf must hold only 1005; that makes the first row 1005 and
        // the second 1003, which the tap below opens.
        row.findViewById<View>(R.id.add_to_book_shelf).performClick()
        until("the row on the shelf") { text(rows(history)[0], R.id.add_to_book_shelf) == activity.getString(R.string.bookshelf_has_added_to_book_shelf) }
        assertTrue(ShadowToast.showedToast(activity.getString(R.string.bookshelf_add_to_book_shelf_ok)))
        assertEquals(listOf(1005), shelfIds())
        rows(history)[1].performClick()
        // A tap on a history row starts an activity on the application with the row's bookId.
        assertEquals("1003", shadowOf(activity.application).nextStartedActivity.getStringExtra("bookId"))
    }

    @Test
    fun historyEditSelectsAllAndDeletes() {
        read(1001, 1002)
        val history = openHistory()
        until("the read books") { names(history).size == 2 }
        history.findViewById<View>(R.id.edit).performClick()
        // Select all turns its own label to the cancel string and the delete count to 2.
        history.findViewById<View>(R.id.select_all).performClick()
        assertEquals(activity.getString(R.string.bookshelf_cancel_select_all), text(history, R.id.select_all))
        assertEquals(activity.getString(R.string.bookshelf_delete_book_count).format(2), text(navigationCover, R.id.delete))
        navigationCover.getChildAt(0).performClick()
        // Once every read book is deleted, the list is empty and the empty view must show.
        until("the tip") { history.findViewById<View>(R.id.empty).visibility == View.VISIBLE }
        assertEquals(emptyList<Int>(), runBlocking { api.getReadHistoryBooks(token, 1, 10).data.list })
    }

    @Test
    fun anEmptyHistoryShowsTheTip() {
        val history = openHistory()
        val empty = history.findViewById<EmptyContentView>(R.id.empty)
        until("the tip") { empty.visibility == View.VISIBLE }
        // The empty view's tip must have text.
        assertFalse(empty.binding.tip.text.isNullOrEmpty())
    }
}
