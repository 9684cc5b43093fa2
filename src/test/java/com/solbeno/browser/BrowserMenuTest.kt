/*
 * Opens BrowserActivity with openReader and checks the reader's menu actions against the book
 * server: settings kept across a restart, the catalog dialog, the add-to-shelf prompt on leaving,
 * and BrowserFinishActivity. opened() blocks until the current page reaches state 2 and the
 * chapter list is loaded, and each reader test calls it before touching the engine. menu() taps
 * the page centre to bring up the "browser_menu" dialog and clicks a control in it. dialog() waits
 * until a tagged DialogFragment has a view. Expected values are read with serverJson using the
 * token saved at login.
 */
package com.solbeno.browser

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.reader.theme.GreenTheme
import com.solbeno.api.IRenderConfigApi
import com.solbeno.browser.recommend.BrowserFinishActivity
import com.solbeno.browser.render.RendEngine
import com.solbeno.browser.ui.dialog.BrowserMenuDialog
import com.solbeno.testing.Host
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** The reader's menu, settings, catalog, add to shelf on leaving, and the end-of-book screen. */
@RunWith(RobolectricTestRunner::class)
class BrowserMenuTest {
    /**
     * Set in logIn from Host.logIn and passed to serverJson, so the server checks read this user's
     * data.
     */
    private lateinit var token: String

    @Before
    fun logIn() {
        token = Host.logIn()
    }

    private fun waitFor(condition: () -> Boolean) = Host.waitFor(5_000, condition)

    /**
     * Takes the first fragment of the activity as the reader's BrowserFragment; every helper below
     * goes through it.
     */
    private val ActivityController<BrowserActivity>.fragment get() = get().supportFragmentManager.fragments[0] as BrowserFragment

    private fun ActivityController<BrowserActivity>.opened(): RendEngine {
        // State 2 is the ready state these tests wait for. chapterList is awaited as well because
        // the catalog test reads chapterList.chapters.
        waitFor { fragment.rendEngine.currentPage.state == 2 && fragment.chapterList != null }
        return fragment.rendEngine
    }

    /**
     * Waits until the DialogFragment with this tag exists and has a view, then returns that view.
     */
    private fun ActivityController<BrowserActivity>.dialog(tag: String): View {
        waitFor { (get().supportFragmentManager.findFragmentByTag(tag) as? DialogFragment)?.view != null }
        return (get().supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireView()
    }

    /** A tap in the middle of the page opens the menu; then [id] is clicked in it. */
    private fun ActivityController<BrowserActivity>.menu(id: Int) {
        val view = fragment.rendEngine.browserView
        // A down and an up event at the view's centre, 10 ms apart, make one tap, which opens the
        // menu.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, view.width / 2f, view.height / 2f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, view.width / 2f, view.height / 2f, 0))
        dialog("browser_menu").findViewById<View>(id).performClick()
        // Runs pending main-looper work so the click's effects are applied before the test
        // asserts.
        shadowOf(Looper.getMainLooper()).idle()
    }

    /**
     * Reads the page colour from the browser view's background; this cast fails unless that
     * background is a ColorDrawable.
     */
    private val ActivityController<BrowserActivity>.pageColour get() = (fragment.binding.browser.background as ColorDrawable).color

    @Test
    fun menusNextChapterShowsTheNextChapter() {
        val controller = openReader("1001", 1)
        val engine = controller.opened()
        controller.menu(R.id.chapter_next)
        waitFor { engine.currentPage.chapterIndex == 2 && engine.currentPage.state == 2 }
        // After moving to the next chapter, the page text must equal the chapter_title the server
        // gives for chapter 2.
        assertEquals(serverJson("book/chapter?book_id=1001&chapter_index=2", token).getAsJsonObject("data").get("chapter_title").asString, engine.currentPage.text)
    }

    @Test
    fun nightModeChangesThePageColoursAndIsKeptAfterARestart() {
        val controller = openReader("1001", 1)
        controller.opened()
        val day = controller.pageColour
        controller.menu(R.id.day_night_theme)
        assertEquals(Color.BLACK, controller.pageColour)
        // The day colour must differ from black, or the night check above would prove nothing.
        assertTrue(day != Color.BLACK)
        // Destroying the reader and opening it again checks that night mode was stored, not only
        // shown.
        controller.pause().stop().destroy()
        val again = openReader("1001", 1)
        assertTrue(again.opened().layoutConfig.nightMode)
        assertEquals(Color.BLACK, again.pageColour)
    }

    @Test
    fun fontSizePlusMakesFewerLinesFitUpTo32() {
        val controller = openReader("1001", 2)
        val engine = controller.opened()
        val lines = engine.currentPage.items.size
        // The menu's own click counts as the first press. Five more give 24, and twenty more stop
        // at 32, so 32 is the upper limit.
        controller.menu(R.id.add_font_size)
        val plus = controller.dialog("browser_menu").findViewById<View>(R.id.add_font_size)
        repeat(5) { plus.performClick() }
        assertEquals(24, engine.layoutConfig.textSizeDp)
        // Larger text fits fewer lines on one page.
        assertTrue(engine.currentPage.items.size < lines)
        repeat(20) { plus.performClick() }
        assertEquals(32, engine.layoutConfig.textSizeDp)
        controller.pause().stop().destroy()
        assertEquals(32, openReader("1001", 2).opened().layoutConfig.textSizeDp)
    }

    @Test
    fun aGreenThemeIsKeptAndHandedToTheShelf() {
        val controller = openReader("1001", 1)
        controller.opened()
        controller.menu(R.id.bg_adc9b0)
        // The colour this control should apply is read from resources, then compared on the page,
        // after a restart, and in the renderConfig.
        val green = controller.get().getColor(R.color.read_bg_adc9b0)
        assertEquals(green, controller.pageColour)
        controller.pause().stop().destroy()
        val again = openReader("1001", 1)
        assertTrue(again.opened().layoutConfig.theme is GreenTheme)
        assertEquals(green, again.pageColour)
        // renderConfig, reached through the /render/config route, must carry the same green
        // colour.
        assertEquals(green, (ARouter.getInstance().build("/render/config").navigation() as IRenderConfigApi).renderConfig)
    }

    @Test
    fun theCatalogsThirdChapterOpensChapterThreeAlsoWhenSorted() {
        val controller = openReader("1001", 1)
        val engine = controller.opened()
        controller.menu(R.id.catalog)
        val catalog = controller.dialog("CatalogDialog")
        val list = catalog.findViewById<RecyclerView>(R.id.recycler_view)
        // Sorting reverses the catalog, so chapter 3 sits at adapter position count - 3. For
        // example, with 10 chapters, position 7 holds chapter 3.
        catalog.findViewById<View>(R.id.sort).performClick()
        val count = controller.fragment.chapterList!!.chapters.size
        // the row as the dialog's window lays it out
        waitFor { list.findViewHolderForAdapterPosition(count - 3) != null }
        list.findViewHolderForAdapterPosition(count - 3)!!.itemView.performClick()
        waitFor { engine.currentPage.chapterIndex == 3 && engine.currentPage.state == 2 }
    }

    @Test
    fun leavingABookOffTheShelfAsksAndAddPutsItOnTheServersShelf() {
        val controller = openReader("1002", 1)
        controller.opened()
        // Leaving book 1002 shows the add_book_to_shelf prompt; clicking add must finish the
        // reader.
        controller.get().onBackPressed()
        controller.dialog("add_book_to_shelf").findViewById<View>(R.id.add_book_to_shelf).performClick()
        waitFor { controller.get().isFinishing }
        // Page 1 of the server's shelf list must now hold book 1002.
        assertTrue(serverJson("shelf/list?page=1", token).getAsJsonObject("data").getAsJsonArray("list").any { it.asJsonObject.get("book_id").asString == "1002" })
    }

    @Test
    fun theCatalogAndTheAddPromptCloseWhenTheScreenTurnsAndTheReaderStays() {
        val controller = openReader("1002", 1)
        controller.opened()
        controller.menu(R.id.catalog)
        controller.dialog("CatalogDialog")
        // the system makes each dialog again from nothing; it has no book and closes
        controller.recreate()
        // The recreated catalog dialog is gone. The reader is then awaited again before the back
        // press.
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("CatalogDialog") == null }
        controller.opened()
        controller.get().onBackPressed()
        controller.dialog("add_book_to_shelf")
        // The add prompt is recreated the same way and is gone afterwards. The reader stays open,
        // so the back press did not go through.
        controller.recreate()
        waitFor { controller.get().supportFragmentManager.findFragmentByTag("add_book_to_shelf") == null }
        assertTrue(!controller.get().isFinishing)
    }

    @Test
    fun theEndOfBookScreenShowsTheServersRecommendation() {
        // The expected title and book_id come from the server's recommendation for book 2001.
        val recommended = serverJson("book/recommend?book_id=2001", token).getAsJsonObject("data")
        val intent = Intent(ApplicationProvider.getApplicationContext(), BrowserFinishActivity::class.java).putExtra("bookId", "2001")
        val activity = Robolectric.buildActivity(BrowserFinishActivity::class.java, intent).setup().get()
        waitFor { activity.binding.chapterContent.text.isNotEmpty() && activity.binding.bookName.text.isNotEmpty() }
        assertEquals(recommended.get("title").asString, activity.binding.bookName.text.toString())
        // Continue reading must start BrowserActivity on the recommended book.
        activity.binding.continueRead.performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(BrowserActivity::class.java.name, started.component!!.className)
        assertEquals(recommended.get("book_id").asString, started.getStringExtra("bookId"))
        activity.binding.backToStore.performClick()
        // Back to store must start a screen with navigation_pos 1. Because the default is 0, a
        // missing extra would fail.
        assertEquals(1, shadowOf(activity).nextStartedActivity.getIntExtra("navigation_pos", 0))
    }
}
