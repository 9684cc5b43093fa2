/*
 * Drives BookStoreActivity and RankActivity under Robolectric and checks what their pagers show
 * against the book server's data. Most tests start from store(), which blocks until the first
 * channel page shows "Editor's Picks"; the rank tests build RankActivity directly. page() finds a
 * pager page's view through its "f<position>" tag, and texts() and withText() walk that view tree
 * for text. Clicks are checked through the intent that Robolectric records as the next started
 * activity.
 */
package com.solbeno.bookstore

import com.solbeno.testing.Host
import android.app.Activity
import android.app.ListActivity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.core.TestRoutes
import com.google.android.material.tabs.TabLayout
import com.solbeno.bookstore.channel.ChannelPageAdapter
import com.solbeno.bookstore.model.ChannelItemPageListItem
import com.solbeno.bookstore.rank.RankActivity
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The store tab and the rank screen against the book server (channel 1 "For Him", channel 2 "For Her"). */
@RunWith(RobolectricTestRunner::class)
class BookStoreTest {

    /**
     * Runs before each test. The test at the book and search clicks checks the route registered
     * for /app/search by its ListActivity class name and the detail route only by its bookId
     * extra.
     */
    @Before
    fun logIn() {
        Host.logIn()
        TestRoutes.stand("/bookdetail/activity", Activity::class.java)
        TestRoutes.stand("/app/search", ListActivity::class.java)
    }

    /**
     * Polls condition through Host.waitFor with a limit of 5_000. Every wait for asynchronous
     * loading in this class goes through here.
     */
    private fun waitFor(condition: () -> Boolean) = Host.waitFor(5_000, condition)

    /**
     * Collects the text of every TextView under view, depth first in child order. Other leaf views
     * add nothing, so an empty list means no text has been laid out yet.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * Returns the first TextView, depth first, whose text equals text exactly, or null. The tests
     * then click that view's parent.
     */
    private fun withText(view: View, text: String): View? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { withText(view.getChildAt(it), text) }
        else -> null
    }

    /** The view of the pager's page [position] (ChannelFragment, RankChannelFragment), a page of the screen's fragment. */
    private fun page(activity: FragmentActivity, position: Int) =
        activity.supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.findFragmentByTag("f$position") }?.view

    /**
     * Builds and fully sets up BookStoreActivity, then blocks until page 0 shows "Editor's Picks".
     * Each test therefore starts from a loaded first channel.
     */
    private fun store(): FragmentActivity {
        val activity = Robolectric.buildActivity(BookStoreActivity::class.java).setup().get()
        waitFor { page(activity, 0)?.let { "Editor's Picks" in texts(it) } == true }
        return activity
    }

    /**
     * Takes the oldest intent the application recorded as started and removes it. Two clicks that
     * each start a screen therefore need two calls, in click order.
     */
    private fun startedIntent(activity: Activity) = shadowOf(activity.application).nextStartedActivity

    /**
     * The 2000dp-tall screen gives the RecyclerView room to lay out all four sections at once, so
     * texts() can find them without scrolling.
     */
    @Test
    @Config(qualifiers = "h2000dp")
    fun storeShowsTheChannelsAndTheFirstChannelsSections() {
        val activity = store()
        val tabs = activity.findViewById<TabLayout>(R.id.tab_layout)
        assertEquals(listOf("For Him", "For Her"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text })
        val sections = listOf("Editor's Picks", "Rankings", "Must Reads", "New This Week")
        // filter keeps the order of the rows, so this also checks that the sections appear in the
        // listed order.
        waitFor { texts(page(activity, 0)!!).filter { it in sections } == sections }
        assert(listOf("The Lantern of Emberfall", "Most Popular", "Top Rated").all { it in texts(page(activity, 0)!!) })
        // Channel 1 sets the male status bar colour.
        assertEquals(activity.getColor(R.color.bookstore_status_bar_male_color), activity.window.statusBarColor)
    }

    @Test
    fun switchingChannelShowsTheOthersSections() {
        val activity = store()
        // Selecting tab 1 must both bring in page "f1" and switch the status bar to the female
        // colour.
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        waitFor { page(activity, 1)?.let { "The Tea House on Willow Lane" in texts(it) } == true }
        assertEquals(activity.getColor(R.color.bookstore_status_bar_female_color), activity.window.statusBarColor)
    }

    @Test
    fun scrollingLoadsTheNextPageOfBooks() {
        val activity = store()
        val list = page(activity, 0) as RecyclerView
        // Counts only the ChannelItemPageListItem entries in the adapter's snapshot, leaving out
        // the other row types.
        fun books() = (list.adapter as ChannelPageAdapter).snapshot().count { it is ChannelItemPageListItem }
        // The first page load gives 10 books.
        waitFor { books() == 10 }
        // Each poll scrolls to the current last row, which can start the next page load. Polling
        // stops once the end-of-list text is shown, so 12 is 10 from the first page plus 2 from
        // the last.
        waitFor {
            list.scrollToPosition(list.adapter!!.itemCount - 1)
            activity.getString(R.string.book_store_list_end) in texts(list)
        }
        assertEquals(12, books())
    }

    @Test
    fun aBookOpensItsDetailAndTheSearchEntryTheSearch() {
        val activity = store()
        // The click goes to the title's parent. The started intent must carry bookId "1001".
        withText(page(activity, 0)!!, "The Lantern of Emberfall")!!.let { it.parent as View }.performClick()
        assertEquals("1001", startedIntent(activity).getStringExtra("bookId"))
        activity.findViewById<View>(R.id.search).performClick()
        assertEquals(ListActivity::class.java.name, startedIntent(activity).component!!.className)
    }

    @Test
    fun moreOpensTheRankScreenOnThatChannel() {
        val activity = store()
        activity.findViewById<TabLayout>(R.id.tab_layout).getTabAt(1)!!.select()
        // Scrolling to position 1 makes the RecyclerView lay out the row holding the more view;
        // findViewById only finds it once that row is laid out.
        waitFor { page(activity, 1)?.let { (it as RecyclerView).scrollToPosition(1); it.findViewById<View>(R.id.more) } != null }
        page(activity, 1)!!.findViewById<View>(R.id.more).performClick()
        val intent = startedIntent(activity)
        assertEquals(RankActivity::class.java.name, intent.component!!.className)
        // The rank screen receives channel 2 as a String extra.
        assertEquals("2", intent.getStringExtra("channelId"))
        val rank = Robolectric.buildActivity(RankActivity::class.java, intent).setup().get()
        val tabs = rank.findViewById<TabLayout>(R.id.tab_layout)
        // The rank screen must show both channel tabs and select tab 1, the channel passed in the
        // intent.
        waitFor { tabs.tabCount == 2 && tabs.selectedTabPosition == 1 }
        waitFor { page(rank, 1)?.let { "The Tea House on Willow Lane" in texts(it) } == true }
    }

    @Test
    fun anotherRankTypeListsItsBooks() {
        // When built without an intent, the rank screen is expected on page 0.
        val rank = Robolectric.buildActivity(RankActivity::class.java).setup().get()
        // Returns the texts of the first row in page 0's list, or null until that list has a
        // child.
        fun first() = page(rank, 0)?.findViewById<RecyclerView>(R.id.recycle_view)?.getChildAt(0)?.let { texts(it) }
        waitFor { first()?.contains("The Lantern of Emberfall") == true }
        (withText(page(rank, 0)!!, "Completed")!!.parent as View).performClick()
        // After the Completed type is chosen, the first row must change to another book.
        waitFor { first()?.contains("The Iron Cartographer") == true }
    }
}
