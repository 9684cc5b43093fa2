/*
 * Drives SearchActivity's SearchFragment against the book server. It covers hot books, typed
 * suggestions with the keyword coloured, paged results with an end footer, the search history kept
 * in SearchPrefs, the two-step Back, and opening a book's detail route. @Before logs in, maps
 * /bookdetail/activity to DetailStandIn so that opening a book leaves an intent to inspect, clears
 * the stored history and then starts the activity. Server data arrives asynchronously and is
 * awaited with Host.waitFor. results() and footerText() both rely on the results list ending in
 * exactly one footer item.
 */
package com.solbeno.search

import com.solbeno.testing.Host.waitFor
import android.app.Activity
import android.os.Looper
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.recyclerview.widget.ConcatAdapter
import app.prefs.SearchPrefs
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
import com.google.gson.Gson
import com.solbeno.account.api.IAccount
import com.solbeno.search.adapter.SearchResultAdapter
import com.solbeno.search.databinding.FragmentSearchBinding
import com.solbeno.search.model.SearchResultBookItem
import com.solbeno.testing.Host
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The search screen against the book server. */
@RunWith(RobolectricTestRunner::class)
class SearchTest {
    /** Stands for the book detail screen at /bookdetail/activity, which is another issue's. */
    class DetailStandIn : Activity()

    /**
     * The custom getter resolves the IAccount service through ARouter each time it is read.
     */
    private val account get() = ARouter.getInstance().build("/account/path").navigation() as IAccount
    private lateinit var activity: SearchActivity
    private lateinit var binding: FragmentSearchBinding

    @Before
    fun start() {
        Host.logIn()
        // Adds a route group that maps /bookdetail/activity in group "bookdetail" to
        // DetailStandIn, so ARouter navigation to that path starts that class.
        ARouter.getInstance().addRouteGroup { atlas ->
            atlas["/bookdetail/activity"] = RouteMeta.build(RouteType.ACTIVITY, DetailStandIn::class.java,
                "/bookdetail/activity", "bookdetail", null, -1, Int.MIN_VALUE)
        }
        // the store outlives a test's application in this process
        SearchPrefs.preferences.edit().clear().commit()
        // The activity is built only after the stored history has been cleared, so the fragment
        // starts with an empty history.
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
        // The first fragment of the activity is the SearchFragment, and its binding gives direct
        // access to the views.
        binding = (activity.supportFragmentManager.fragments[0] as SearchFragment).binding
    }


    /**
     * Takes the next activity the application started, checks that it is DetailStandIn, and
     * returns its "bookId" extra; a missing extra fails the test with a null-pointer error.
     */
    private fun openedBookId(): String {
        val intent = shadowOf(activity.application).nextStartedActivity
        assertEquals(DetailStandIn::class.java.name, intent.component!!.className)
        return intent.getStringExtra("bookId")!!
    }

    /**
     * For example, an itemCount of 23 means 22 books and the footer.
     */
    private fun results() = binding.searchResultRecycleView.adapter!!.itemCount - 1 // less the footer

    /**
     * The footer sits at position results(). findViewByPosition gives null while that row is not
     * laid out, so this is null until the list is scrolled to it.
     */
    private fun footerText() = binding.searchResultRecycleView.layoutManager!!.findViewByPosition(results())?.findViewById<TextView>(R.id.text)?.text?.toString()

    /**
     * Sets the text and fires the IME search action, as the keyboard's search key would.
     */
    private fun search(word: String) {
        binding.searchEditText.setText(word)
        binding.searchEditText.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    @Test
    fun hotBooksShowAndOpenTheirDetail() {
        waitFor { binding.hotSearchGroup.visibility == View.VISIBLE }
        // The hot list lays out 10 referenced views; the first shows its book name and rank "1",
        // and tapping it opens that book's detail.
        assertEquals(10, binding.flowHotSearch.referencedIds.size)
        val first = binding.root.findViewById<View>(binding.flowHotSearch.referencedIds[0])
        assertEquals("The Tea House on Willow Lane", first.findViewById<TextView>(R.id.name).text)
        assertEquals("1", first.findViewById<TextView>(R.id.num).text)
        first.performClick()
        assertTrue(openedBookId().isNotEmpty())
    }

    @Test
    fun typingOffersSuggestionsWithTheKeywordMarked() {
        binding.searchEditText.setText("Lantern")
        // Typing alone, with no search action, fills the suggestion list.
        waitFor { binding.searchSuggestRecycleView.visibility == View.VISIBLE && binding.searchSuggestRecycleView.childCount > 0 }
        val word = binding.searchSuggestRecycleView.getChildAt(0) as TextView
        assertEquals("The Lantern of Emberfall", word.text.toString())
        val span = (word.text as Spanned).getSpans(0, word.text.length, ForegroundColorSpan::class.java).single()
        // The coloured span runs from 4 to 11, covering the 7 letters of "Lantern" after "The " in
        // the suggestion.
        assertEquals(4, (word.text as Spanned).getSpanStart(span))
        assertEquals(11, (word.text as Spanned).getSpanEnd(span))
        // a suggestion searches it
        word.performClick()
        // Tapping a suggestion searches it: one result shows and the suggestion list is hidden.
        waitFor { binding.searchResultRecycleView.visibility == View.VISIBLE && results() == 1 }
        assertEquals(View.GONE, binding.searchSuggestRecycleView.visibility)
        // a blank box hides suggestions and results
        binding.searchEditText.setText(" ")
        assertEquals(View.GONE, binding.searchResultRecycleView.visibility)
    }

    @Test
    fun searchListsTheBooksPageByPageSavesTheWordAndBackClosesResultsFirst() {
        search("the")
        waitFor {
            // Each poll scrolls to the last item, which loads the next page and lays out the
            // footer; 22 results together with the end text mean every page has arrived.
            binding.searchResultRecycleView.scrollToPosition(binding.searchResultRecycleView.adapter!!.itemCount - 1)
            results() == 22 && activity.getString(R.string.search_result_end) == footerText()
        }
        // The word searched is saved to the history, and the history group then shows.
        assertEquals(listOf("the"), SearchPrefs.loadHistory())
        waitFor { binding.historyGroup.visibility == View.VISIBLE }
        search("salt")
        search("the")
        // "salt" goes to the front, and searching "the" again leaves it where it was instead of
        // adding a second copy.
        assertEquals(listOf("salt", "the"), SearchPrefs.loadHistory())

        // The first Back closes the results and empties the box but keeps the screen; the second
        // Back finishes it.
        activity.onBackPressed()
        assertEquals(View.GONE, binding.searchResultRecycleView.visibility)
        assertEquals("", binding.searchEditText.text.toString())
        assertFalse(activity.isFinishing)
        activity.onBackPressed()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aWordWithNoMatchShowsNoResultsAndTheEndFooter() {
        search("qqqq")
        // With no matches the list holds only the footer, so childCount is 1 and results() is 0.
        waitFor { binding.searchResultRecycleView.visibility == View.VISIBLE && binding.searchResultRecycleView.childCount == 1 }
        assertEquals(0, results())
        assertEquals(activity.getString(R.string.search_result_end), footerText())
    }

    @Test
    fun aHistoryWordSearchesItAndClearingEmptiesTheHistoryAlone() {
        // 20 words at most, newest first: the oldest goes
        SearchPrefs.preferences.edit().putString("sp_search_list_key", Gson().toJson((20 downTo 1).map { "w$it" })).commit()
        // With 20 words stored, a new word goes first and the oldest, w1, is dropped, so the
        // history stays at 20.
        search("salt")
        assertEquals(listOf("salt") + (20 downTo 2).map { "w$it" }, SearchPrefs.loadHistory())
        waitFor { binding.flowSearchHistory.referencedIds.size == 20 }
        // Emptying the box brings the history back into view so its first chip can be tapped.
        binding.searchEditText.setText("")
        val first = binding.root.findViewById<TextView>(binding.flowSearchHistory.referencedIds.first())
        assertEquals("salt", first.text.toString())
        // Tapping a history word puts it in the box and searches it.
        first.performClick()
        assertEquals("salt", binding.searchEditText.text.toString())
        waitFor { binding.searchResultRecycleView.visibility == View.VISIBLE && results() == 1 }

        // Clearing removes only the search history; the account token is still there afterwards.
        binding.searchHistoryDelete.performClick()
        waitFor { binding.historyGroup.visibility == View.GONE }
        assertEquals(emptyList<String>(), SearchPrefs.loadHistory())
        assertTrue(account.token!!.isNotEmpty())
    }

    @Test
    fun aResultOpensItsDetailRoute() {
        search("salt")
        // Two children means one result row and the footer.
        waitFor { results() == 1 && binding.searchResultRecycleView.childCount == 2 }
        binding.searchResultRecycleView.getChildAt(0).performClick()
        // The results adapter is the first in the ConcatAdapter; the book at snapshot index 0 is
        // the row tapped, so its id must match the bookId that was opened.
        val adapter = (binding.searchResultRecycleView.adapter as ConcatAdapter).adapters[0] as SearchResultAdapter
        assertEquals((adapter.snapshot()[0] as SearchResultBookItem).bookId.toString(), openedBookId())
    }
}
