/*
 * Hosts the book reader: it builds a RendEngine, connects it to the binding's browser view, and
 * opens the requested chapter. onCreateView wires the engine's callbacks to menu, catalog and
 * shelf dialogs. Font, theme, night mode and page-turn changes are written back into the engine's
 * layoutConfig and persisted with ReadSettings. Reading time is measured from onResume and
 * reported every ten seconds while resumed, then once more on pause. A battery/time receiver
 * registered in onCreateView and unregistered in onDestroyView keeps the engine's battery level
 * and clock text current.
 */
package com.solbeno.browser

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.solbeno.util.ResourceUtils
import com.solbeno.activity.BaseFragment
import com.solbeno.browser.databinding.FragmentBrowserBinding
import com.solbeno.browser.model.ChapterList
import com.solbeno.browser.recommend.BrowserFinishActivity
import com.solbeno.browser.render.RendEngine
import com.solbeno.browser.render.RenderChapterData
import com.solbeno.browser.repository.BrowserRepository
import com.solbeno.browser.ui.dialog.AddBookToShelfDialog
import com.solbeno.browser.ui.dialog.BrowserMenuDialog
import com.solbeno.browser.ui.dialog.CatalogDialog
import com.solbeno.util.UtilInitialize
import com.solbeno.util.showToast
import com.umeng.analytics.MobclickAgent
import kotlinx.coroutines.launch
import paging.PageHandler
import prefs.ReadSettings
import statusbar.StatusBarHelper
import throttle.ClickThrottle
import tracking.EventTracker
import java.util.Date
import kotlin.math.abs
import kotlin.math.max

class BrowserFragment : BaseFragment() {

    lateinit var binding: FragmentBrowserBinding
    lateinit var viewModel: BrowserViewModel

    // 渲染引擎
    lateinit var rendEngine: RendEngine

    /**
     * Set from the result of the menu's add-to-shelf coroutine; together with
     * chapterList.hasAddBookShelf it decides whether leaving prompts to add the book.
     */
    var inShelf = false
    /**
     * While null, leaving finishes the activity directly and the menu's catalog action shows
     * nothing.
     */
    var chapterList: ChapterList? = null

    /**
     * Start of the interval being timed; reset to 0 after each report and on pause.
     */
    private var lastResumeTime = 0L
    private var paused = false
    /**
     * 10 000 ms between read-time reports while the fragment is resumed.
     */
    private val readTimeDelay = 10 * 1000L
    private val readTimeTask = readTimeRunnable()

    /**
     * Handles leaving the reader. A book not yet on the shelf gets the
     * add-to-shelf prompt; otherwise, or with no chapter list, the activity finishes. It always
     * returns true.
     */
    override fun onBackPressed(): Boolean {
        // A local copy lets the mutable property be smart-cast after the null check.
        val chapterList: ChapterList? = this.chapterList
        if (chapterList != null) {
            if (!chapterList.hasAddBookShelf && !this.inShelf) {
                // 未添加书籍到书架
                showAddToBookShelf(chapterList)
            } else {
                var activity = requireActivity()
                activity.finish()
            }
        } else {
            var activity = requireActivity()
            activity.finish()
        }
        return true
    }

    private fun readTimeRunnable() = Runnable {
        reportReadTime()
    }

    private fun reportReadTime() {
        // Elapsed ms since the last resume or report; for example, a resume at T followed by the
        // task at T+10000 gives 10000, then the next interval starts from now.
        val timeSpan = System.currentTimeMillis() - lastResumeTime
        lastResumeTime = 0
        viewModel.reportReadTime(bookId, chapterId, timeSpan.toInt(), paused)

        var appContext = UtilInitialize.appContext
        // The analytics calls need the shared application context and fail hard if it was never
        // set.
        appContext ?: throw RuntimeException("util context has not init!!! ")
        MobclickAgent.onEvent(
            appContext, "read_time", mapOf(
                "book_id" to bookId,
                "read_time" to timeSpan.toString(),
                "event_time" to System.currentTimeMillis().toString(),
            )
        )

        appContext = UtilInitialize.appContext
        appContext ?: throw RuntimeException("util context has not init!!! ")
        MobclickAgent.onEventValue(
            appContext, "read_time_count", mapOf(
                "book_id" to bookId,
                "read_time" to timeSpan.toString(),
                "event_time" to System.currentTimeMillis().toString(),
            ), timeSpan.toInt()
        )

        EventTracker.track(
            "read_time", mapOf(
                "book_id" to bookId,
                "duration" to timeSpan.toString()
            )
        )

        // onPause sets paused before calling this, so a pause report does not reschedule;
        // otherwise the next 10 s interval starts now.
        if (paused) {
            return
        }
        paused = false
        lastResumeTime = System.currentTimeMillis()
        uiHandler.postDelayed(readTimeTask, readTimeDelay)
    }

    /**
     * Starts timing and schedules the first report 10 s later.
     */
    override fun onResume() {
        super.onResume()
        paused = false
        lastResumeTime = System.currentTimeMillis()
        uiHandler.postDelayed(readTimeTask, readTimeDelay)
    }

    override fun onPause() {
        super.onPause()
        // paused must be set before run() so the immediate report is sent with paused=true and
        // posts no new task; removeCallbacks then drops any pending one.
        paused = true
        val runnable = readTimeTask
        runnable.run()
        lastResumeTime = 0
        uiHandler.removeCallbacks(runnable)
    }

    private val bookId: String
        get() = arguments?.getString(BROWSER_BOOK_ID) ?: "1"

    private val chapterId: Int
        get() = max(arguments?.getInt(PARAM_CHAPTER_ID, defaultIndex + 1) ?: 1, defaultIndex + 1)

    private val batteryIntentFilter = IntentFilter().apply {
        addAction(Intent.ACTION_BATTERY_CHANGED)
        // ACTION_TIME_TICK is broadcast each minute, which refreshes the engine's clock text.
        addAction(Intent.ACTION_TIME_TICK)
    }

    private val timeBatteryReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (intent.action == Intent.ACTION_BATTERY_CHANGED) {
                // 电量
                val level = intent.getIntExtra("level", 0)
                rendEngine.batteryLevel = level
            } else if (intent.action == Intent.ACTION_TIME_TICK) {
                // 更新时间
                rendEngine.timeText = rendEngine.timeFormat.format(Date())
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so it survives configuration changes together with it.
        viewModel = ViewModelProvider(this)[BrowserViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentBrowserBinding.inflate(inflater, container, false)
        rendEngine = RendEngine()

        rendEngine.layoutConfig.backIcon = ResourceUtils.getDrawable(com.solbeno.design.R.drawable.ic_left_back_arrow)
        val marginPx = ResourceUtils.dpToPx(40)
        rendEngine.layoutConfig.titleBarHeight = marginPx
        ResourceUtils.dpToPx(56)
        // Each menu open removes any fragment already tagged "browser_menu" in the same
        // transaction, so only one menu is shown, and adds the transaction to the back stack.
        rendEngine.menuListener = {
            val context = requireActivity()
            val supportFragmentManager = context.supportFragmentManager
            val beginTransaction = supportFragmentManager.beginTransaction()
            supportFragmentManager.findFragmentByTag("browser_menu")
                ?.let { beginTransaction.remove(it) }
            beginTransaction.addToBackStack(null)
            var browserMenuDialog = BrowserMenuDialog()
            browserMenuDialog.onChapterNext = {
                val chapters = chapterList?.chapters
                if (chapters != null && rendEngine.currentPage.chapterIndex == chapters.size) {
                    // Chapter indexes are 1-based, so index == chapters.size is the last chapter;
                    // with no chapter list the next chapter is still requested.
                    getString(R.string.browser_already_last_chapter).showToast()
                } else {
                    // After moving, chapterListener records the chapter in read history through
                    // the view model.
                    rendEngine.showChapterContent(rendEngine.currentPage.chapterIndex + 1)
                    rendEngine.chapterListener?.invoke(rendEngine.currentPage.chapterIndex + 1)
                }
            }
            browserMenuDialog.onChapterPre = {
                if (rendEngine.currentPage.chapterIndex == 1) {
                    getString(R.string.browser_already_first_chapter).showToast()
                } else {
                    rendEngine.showChapterContent(rendEngine.currentPage.chapterIndex - 1)
                    rendEngine.chapterListener?.invoke(rendEngine.currentPage.chapterIndex - 1)
                }
            }
            browserMenuDialog.onFontSizeDown = {
                if (rendEngine.layoutConfig.textSizeDp > 14) {
                    rendEngine.layoutConfig.textSizeDp -= 1
                    rendEngine.refreshPage()
                    browserMenuDialog.fontSize = rendEngine.layoutConfig.textSizeDp
                    browserMenuDialog.binding?.fontSize?.text =
                        browserMenuDialog.fontSize.toString()
                    ReadSettings.save(rendEngine.layoutConfig)
                    true
                } else {
                    false
                }
            }
            browserMenuDialog.onFontSizeUp = {
                if (rendEngine.layoutConfig.textSizeDp < 32) {
                    rendEngine.layoutConfig.textSizeDp++
                    rendEngine.refreshPage()
                    browserMenuDialog.fontSize = rendEngine.layoutConfig.textSizeDp
                    browserMenuDialog.binding?.fontSize?.text =
                        browserMenuDialog.fontSize.toString()
                    ReadSettings.save(rendEngine.layoutConfig)
                    true
                } else {
                    false
                }
            }
            browserMenuDialog.onThemeChanged = { theme ->
                rendEngine.layoutConfig.theme = theme
                rendEngine.layoutConfig.nightMode = false
                rendEngine.redrawPage()
                binding.browser.setBackgroundColor(rendEngine.layoutConfig.backgroundColor())
                browserMenuDialog.readTheme = theme
                browserMenuDialog.applyTextColors()
                ReadSettings.save(rendEngine.layoutConfig)
                applyStatusBar(rendEngine.layoutConfig.nightMode)
                true
            }
            browserMenuDialog.onDayNightTheme = { isNight ->
                rendEngine.layoutConfig.nightMode = isNight
                rendEngine.redrawPage()
                binding.browser.setBackgroundColor(rendEngine.layoutConfig.backgroundColor())
                browserMenuDialog.isNightMode = rendEngine.layoutConfig.nightMode
                browserMenuDialog.applyTextColors()
                ReadSettings.save(rendEngine.layoutConfig)
                applyStatusBar(isNight)
                true
            }
            browserMenuDialog.pageMode = rendEngine.layoutConfig.turnPageMode
            browserMenuDialog.onPageModeSelected = {
                rendEngine.layoutConfig.turnPageMode = it
                binding.browser.setTurnPageMode(it)
                browserMenuDialog.pageMode = rendEngine.layoutConfig.turnPageMode
                ReadSettings.save(rendEngine.layoutConfig)
                true
            }
            browserMenuDialog.fontSize = rendEngine.layoutConfig.textSizeDp
            browserMenuDialog.binding?.fontSize?.text = browserMenuDialog.fontSize.toString()
            browserMenuDialog.isNightMode = rendEngine.layoutConfig.nightMode
            browserMenuDialog.applyTextColors()
            browserMenuDialog.readTheme = (rendEngine.layoutConfig.theme)
            browserMenuDialog.applyTextColors()
            browserMenuDialog.apply {
                // Returns true at once; inShelf changes only when the coroutine finishes, to
                // whatever addBookToShelf reports.
                onBookShelfAction = listener@{
                    this@BrowserFragment.lifecycleScope.launch {
                        inShelf = BrowserRepository().addBookToShelf(bookId)
                    }
                    true
                }
                // A snapshot taken when the menu opens; later shelf changes do not update this
                // dialog.
                isInBookShelf = inShelf
                chapterList = this@BrowserFragment.chapterList
                currentChapterIndex = rendEngine.currentPage.chapterIndex
                onCatalog = {
                    // 点击目录
                    val activity = this@BrowserFragment.requireActivity()
                    val supportFragmentManager2 = activity.supportFragmentManager
                    val beginTransaction2 = supportFragmentManager2.beginTransaction()
                    supportFragmentManager2.findFragmentByTag("browser_menu")
                        ?.let { beginTransaction2.remove(it) }
                    beginTransaction2.addToBackStack(null)
                    val chapterList = this@BrowserFragment.chapterList
                    if (chapterList != null) {
                        // The catalog opens on the engine's current chapter, and its colors follow
                        // the current theme and night mode.
                        val currentChapter = rendEngine.currentPage.chapterIndex
                        val dialog = CatalogDialog(chapterList, currentChapter)
                        dialog.onChapterClick = {
                            rendEngine.showChapterContent(it)
                            rendEngine.chapterListener?.invoke(it)
                        }
                        dialog.readColors = rendEngine.layoutConfig.theme
                        dialog.isNightMode = rendEngine.layoutConfig.nightMode
                        dialog.show(supportFragmentManager2, "CatalogDialog")
                    }
                }
                // it is the chapter index chosen on the dialog's seek control.
                onSeekChanged = {
                    val index = it
                    rendEngine.showChapterContent(index)
                    rendEngine.chapterListener?.invoke(index)
                }
            }.show(beginTransaction, "browser_menu")
        }
        rendEngine.firstPageListener = {
            getString(R.string.browser_already_first_page).showToast()
        }

        // Shares ClickThrottle.lastClickTimes under "click_key_view_touch"; the time is stored
        // only when a click is accepted, so with an accepted click at 1000 ms a click at 1400 ms
        // is ignored (400 ≤ 500) and one at 1600 ms goes through.
        rendEngine.bookEndListener = {
            // 500ms 内的重复点击不响应
            val currentTimeMillis = System.currentTimeMillis()
            val clickTimes = ClickThrottle.lastClickTimes
            val lastClickTime = clickTimes["click_key_view_touch"]
            val allowed = if (lastClickTime == null) {
                clickTimes["click_key_view_touch"] = currentTimeMillis
                true
            } else if (abs(currentTimeMillis - lastClickTime) <= 500L) {
                false
            } else {
                clickTimes["click_key_view_touch"] = currentTimeMillis
                true
            }
            if (allowed) {
                val context: Context = requireActivity()
                val intent = Intent(context, BrowserFinishActivity::class.java)
                intent.putExtra("bookId", bookId)
                // Serialized means not finished; with no chapter list loaded, false (the screen's own
                // default: the finished-book texts).
                intent.putExtra("isSerialize", chapterList?.isBookFinish() == false)
                context.startActivity(intent)
            }
        }
        // Same exit rule as onBackPressed.
        rendEngine.backListener = {
            val chapterList = this@BrowserFragment.chapterList
            if (chapterList != null) {
                if (!chapterList.hasAddBookShelf && !inShelf) {
                    showAddToBookShelf(chapterList)
                } else {
                    requireActivity().finish()
                }
            } else {
                requireActivity().finish()
            }
        }
        // Makes the status bar match the saved night mode before the first page is drawn.
        applyStatusBar(rendEngine.layoutConfig.nightMode)
        // Every chapter change reported by the engine or these dialogs goes into read history.
        rendEngine.chapterListener = { chapterIndex ->
            viewModel.addToReadHistory(bookId, chapterIndex)
        }
        rendEngine.browserView = binding.browser
        // Touch and size-change events from the view are passed straight to the engine's own
        // listeners.
        rendEngine.browserView.setTouchActionListener(rendEngine.touchListener)
        rendEngine.browserView.setSizeChange(rendEngine.sizeChangeListener)
        rendEngine.chapterData = RenderChapterData(BrowserChapterLoader(this))

        // 初始化渲染引擎并打开章节
        rendEngine.initPaints()
        rendEngine.updateSize()
        val appContext = UtilInitialize.appContext
            ?: throw RuntimeException("util context has not init!!! ")
        // Registering a null receiver for ACTION_BATTERY_CHANGED returns the current sticky
        // battery intent without subscribing, giving the engine a battery state before any
        // broadcast arrives.
        rendEngine.batteryIntent = appContext.applicationContext
            .registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED))
        val measureText = rendEngine.textPaint.measureText(" \u3000")
        val layoutConfig = rendEngine.layoutConfig
        // Half of the width left over after whole units of the measured text is added to the left
        // margin; for example, contentWidth 1000 and a unit of 48 leave 40, so 20 plus marginLeft
        // 30 gives 50.
        rendEngine.lineStartOffset = layoutConfig.contentWidth % measureText / 2 + layoutConfig.marginLeft
        rendEngine.timeText = rendEngine.timeFormat.format(Date())
        rendEngine.pageHandler = PageHandler(rendEngine)
        rendEngine.bookId = bookId
        rendEngine.chapterId = chapterId
        // With a zero content width or height no chapter is opened here; the engine still holds
        // bookId and chapterId.
        if (layoutConfig.contentWidth > 0 && layoutConfig.contentHeight > 0) {
            rendEngine.showChapterContent(chapterId)
        }

        binding.browser.setBackgroundColor(rendEngine.layoutConfig.backgroundColor())

        // Paired with the unregister in onDestroyView, so the receiver lives as long as this view.
        activity?.registerReceiver(timeBatteryReceiver, batteryIntentFilter)

        // Records the opening chapter, which chapterListener does not report.
        viewModel.addToReadHistory(bookId, chapterId)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.unregisterReceiver(timeBatteryReceiver)
    }


    private fun applyStatusBar(isNight: Boolean) {
        if (isNight) {
            // 夜间模式：状态栏使用浅色图标
            activity?.window?.decorView?.systemUiVisibility = View.SYSTEM_UI_FLAG_VISIBLE
            val appContext = UtilInitialize.appContext
                ?: throw RuntimeException("util context has not init!!! ")
            StatusBarHelper.setStatusBarColor(requireActivity(), ContextCompat.getColor(appContext, com.solbeno.design.R.color.black))
        } else {
            // 日间模式：状态栏使用深色图标
            StatusBarHelper.setStatusBarColor(requireActivity(), rendEngine.layoutConfig.backgroundColor())
            activity?.window?.decorView?.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    private fun showAddToBookShelf(chapterList: ChapterList) {
        var activity = requireActivity()
        val supportFragmentManager = activity.supportFragmentManager
        val beginTransaction = supportFragmentManager.beginTransaction()
        // Any dialog already showing under this tag is removed in the same transaction, so
        // repeated back presses never stack prompts.
        supportFragmentManager.findFragmentByTag(TAG_ADD_BOOK_TO_SHELF)
            ?.let { beginTransaction.remove(it) }
        beginTransaction.addToBackStack(null)
        val addBookToShelfDialog = AddBookToShelfDialog(chapterList).apply {
            nightMode = rendEngine.layoutConfig.nightMode
            // Dismissing without adding still leaves the reader.
            dismissListener = {
                var activity = this@BrowserFragment.requireActivity()
                activity.finish()
            }
            onAddListener = {
                this@BrowserFragment.lifecycleScope.launch {
                    // The activity is finished only when adding succeeds; when addBookToShelf
                    // returns false it stays open.
                    if (BrowserRepository().addBookToShelf(bookId)) {
                        var activity = this@BrowserFragment.requireActivity()
                        activity.finish()
                    }
                }
                Unit
            }
        }
        addBookToShelfDialog.show(beginTransaction, TAG_ADD_BOOK_TO_SHELF)
    }

    companion object {
        const val BROWSER_BOOK_ID = "bookId"
        const val PARAM_CHAPTER_ID = "chapterId"
        private const val TAG_ADD_BOOK_TO_SHELF = "add_book_to_shelf"
        /**
         * Chapter ids start at defaultIndex + 1, so 1 is the lowest chapter the fragment opens.
         */
        private const val defaultIndex = 0
    }
    
}
