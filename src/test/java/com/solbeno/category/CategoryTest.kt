/*
 * Checks CategoryFragment and SubCategoryListActivity under Robolectric against the book server.
 * waitUntil polls a condition for up to 5000 ms and fails with "timed out". nextStarted takes the
 * next intent the application recorded as started. openList builds SubCategoryListActivity for a
 * category on channel 1, and list() returns its RecyclerView. The refresh and error tests watch
 * the load states of that list's SubCategoryListAdapter.
 */
package com.solbeno.category

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.test.core.app.ApplicationProvider
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.solbeno.activity.BaseActivity
import com.solbeno.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The category tab and a category's book list, against the book server. */
@RunWith(RobolectricTestRunner::class)
class CategoryTest {
    /** Stands for the book detail screen at /bookdetail/activity, which is not in this issue. */
    class DetailStandIn : Activity()

    /** The app's start logs in anonymously before the tab's first call. */
    @Before
    fun logIn() {
        Host.logIn()
    }

    private fun waitUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        // Each round runs the main-looper work due in the next 50 ms and sleeps 20 ms to give
        // background loads time to answer. The loop stops when the condition holds or the time is
        // up.
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(20)
        }
        // The condition is checked once more after the loop, so one that never holds fails the
        // test instead of returning quietly.
        assertTrue("timed out", condition())
    }

    private fun nextStarted(): Intent =
        shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>()).nextStartedActivity

    private fun openList(categoryId: String, name: String): SubCategoryListActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), SubCategoryListActivity::class.java)
            .putExtra("categoryId", categoryId).putExtra("channelId", 1).putExtra("categoryName", name)
        return Robolectric.buildActivity(SubCategoryListActivity::class.java, intent).setup().get()
    }

    private fun list(activity: SubCategoryListActivity) = activity.findViewById<RecyclerView>(R.id.recycle_view)

    @Test
    fun tabShowsTheChannelsAndTheirCategories() {
        val activity = Robolectric.buildActivity(BaseActivity::class.java).setup().get()
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fragment = CategoryFragment()
        // commitNow attaches the fragment at once, inside a bare BaseActivity with a generated
        // container id.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).commitNow()
        val tabs = fragment.binding.tabLayout
        // Both channel tabs and page f0 must exist before the grid can be read.
        waitUntil { tabs.tabCount == 2 && fragment.childFragmentManager.findFragmentByTag("f0")?.view != null }
        assertEquals("For Him", tabs.getTabAt(0)!!.text)
        assertEquals("For Her", tabs.getTabAt(1)!!.text)
        val grid = fragment.childFragmentManager.findFragmentByTag("f0")!!.view as RecyclerView
        // Channel 1's grid shows five cells. Cell 1 is Adventure, which must open with categoryId
        // "12" and channelId 1.
        waitUntil { grid.childCount == 5 }
        val cell = grid.getChildAt(1)
        assertEquals("Adventure", (cell.findViewById<android.widget.TextView>(R.id.title)).text)
        cell.performClick()
        val opened = nextStarted()
        assertEquals(SubCategoryListActivity::class.java.name, opened.component!!.className)
        assertEquals("12", opened.getStringExtra("categoryId"))
        assertEquals(1, opened.getIntExtra("channelId", 0))
        assertEquals("Adventure", opened.getStringExtra("categoryName"))

        // Switching to tab 1 must bring in page f1 with four items and the female status bar
        // colour.
        tabs.getTabAt(1)!!.select()
        waitUntil { fragment.childFragmentManager.findFragmentByTag("f1")?.view != null }
        assertEquals(4, (fragment.childFragmentManager.findFragmentByTag("f1")!!.view as RecyclerView).adapter!!.itemCount)
        assertEquals(ContextCompat.getColor(activity, R.color.category_status_bar_color_female), activity.window.statusBarColor)

        fragment.binding.search.performClick()
        // The search entry is checked by class name only.
        assertEquals("com.solbeno.search.SearchActivity", nextStarted().component!!.className)
    }

    @Test
    fun aCategoryListsItsBooksPageByPage() {
        val activity = openList("12", "Adventure")
        assertEquals("Adventure", activity.findViewById<android.widget.TextView>(R.id.title).text)
        // 11 books: page 1 holds 10, page 2 the last one
        waitUntil { list(activity).adapter!!.itemCount == 11 }
        // Once books have loaded, the empty view stays gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun pullToRefreshReloadsTheList() {
        val activity = openList("12", "Adventure")
        val refresh = activity.findViewById<SwipeRefreshLayout>(R.id.refresh_layout)
        waitUntil { list(activity).adapter!!.itemCount == 11 && !refresh.isRefreshing }
        // The counter is attached only after the first load has settled, so it counts only the
        // refresh started below.
        var reloads = 0
        (list(activity).adapter as SubCategoryListAdapter).addLoadStateListener {
            if (it.refresh is androidx.paging.LoadState.Loading) reloads++
        }
        // The listener is read from the private mListener field so that onRefresh can be called
        // the way a pull would call it, without a drag gesture.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        (listener.get(refresh) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        // After the reload, the list must again hold the same 11 books, with the refresh indicator
        // stopped.
        waitUntil { reloads > 0 && !refresh.isRefreshing && list(activity).adapter!!.itemCount == 11 }
    }

    @Test
    fun aCategoryWithNoBooksShowsTheTip() {
        val activity = openList("15", "Poetry")
        val empty = activity.findViewById<View>(R.id.empty)
        // Category 15 has no books, so the empty view must show the empty-category tip.
        waitUntil { empty.visibility == View.VISIBLE }
        assertEquals(activity.getString(R.string.book_category_empty_tip),
            activity.findViewById<android.widget.TextView>(com.solbeno.design.R.id.tip).text)
        // a load that fails (the server has no such category) is an error, not an empty category
        val failed = openList("999", "Missing")
        val adapter = list(failed).adapter as SubCategoryListAdapter
        var error = false
        adapter.addLoadStateListener { if (it.refresh is androidx.paging.LoadState.Error) error = true }
        // refresh() is called after the listener is added, so the Error state of this load cannot
        // be missed.
        adapter.refresh()
        waitUntil { error }
        // A failed load leaves the empty tip hidden.
        assertEquals(View.GONE, failed.findViewById<View>(R.id.empty).visibility)
    }

    @Test
    fun aBookOpensItsDetailRoute() {
        // Registers a route group that maps /bookdetail/activity to DetailStandIn, so the row
        // click resolves to that class.
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/bookdetail/activity"] = RouteMeta.build(RouteType.ACTIVITY, DetailStandIn::class.java,
                "/bookdetail/activity", "bookdetail", null, -1, Int.MIN_VALUE)
        }
        val activity = openList("12", "Adventure")
        val list = list(activity)
        waitUntil { list.childCount > 0 }
        // Clicking the first row must pass snapshot item 0's bookId, as a String, in the started
        // intent.
        list.getChildAt(0).performClick()
        val opened = nextStarted()
        assertEquals(DetailStandIn::class.java.name, opened.component!!.className)
        assertEquals(((list.adapter as SubCategoryListAdapter).snapshot()[0])!!.bookId.toString(), opened.getStringExtra("bookId"))
    }
}
