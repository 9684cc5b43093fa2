/*
 * Hosts the app's four bottom-navigation tabs and shows one lazily created fragment for the
 * selected tab. onCreate inflates the layout, wires the selection listener, picks the starting tab
 * from the "navigation_pos" extra, records the start with two analytics services, and routes
 * "ylyh" deep links through ARouter. onNewIntent picks a tab again when the activity is reused.
 * Back needs a second press within 3 seconds to exit, and onStart asks the account module to
 * initialize whenever no token is stored.
 */
package com.solbeno.start

import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MenuItem
import com.solbeno.util.NetworkState
import com.solbeno.account.api.IAccount
import com.solbeno.activity.BaseActivity
import com.solbeno.activity.BaseFragment
import com.solbeno.bookshelf.BookShelfFragment
import com.solbeno.bookstore.BookStoreFragment
import com.solbeno.category.CategoryFragment
import com.solbeno.design.R.anim
import com.solbeno.mine.MineFragment
import com.solbeno.start.databinding.ActivityMainBinding
import com.solbeno.util.UtilInitialize
import com.solbeno.util.showToast
import com.umeng.analytics.MobclickAgent
import tracking.EventTracker as Analytics
import app.AppState
import app.ExitRunnable
import com.alibaba.android.arouter.launcher.ARouter
import user.UserStore

class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityMainBinding
    private var lastBackPressTime: Long = 0
    /**
     * Each tab fragment is built on first use and kept, so later selections hand the same instance
     * back to switchFragment.
     */
    private val bookShelfFragment:BookShelfFragment by lazy {
        BookShelfFragment()
    }
    private val mineFragment: MineFragment by lazy {
        MineFragment()
    }
    private val bookStoreFragment: BookStoreFragment by lazy {
        BookStoreFragment()
    }
    private val categoryFragment: CategoryFragment by lazy {
        CategoryFragment()
    }
    /**
     * Reached through the navigation listener; onCreate, onNewIntent and the shelf's onOpenStore
     * callback all get here by setting selectedItemId.
     */
    private fun handleNavigationItem(menuItem: MenuItem) {
        when (menuItem.itemId) {
            R.id.bookshelf -> {
                dLog("bottomNavigation h ${binding.bottomNavigation.measuredHeight}")
                // The shelf fragment gets the cover view, plus a callback that selects the store
                // tab, which comes back through this method and shows the store fragment.
                bookShelfFragment.container = binding.navigationCover
                bookShelfFragment.onOpenStore = {
                    binding.bottomNavigation.selectedItemId = R.id.bookstore
                }
                switchFragment(bookShelfFragment)
            }
            R.id.bookstore -> {
                dLog(" click store ")
                switchFragment(bookStoreFragment)
            }
            R.id.category -> {
                switchFragment(categoryFragment)
            }
            R.id.mine -> {
                dLog(" click mine ")
                switchFragment(mineFragment)
            }
        }
    }

    override fun applyExitAnimation() {
        overridePendingTransition(anim.activity_alpha_in, anim.activity_alpha_out)
    }

    /**
     * replace drops whatever fragment is in R.id.container, and commitNow applies the swap before
     * returning. Nothing is added to the back stack, so back never steps through tabs.
     */
    private fun switchFragment(fragment: BaseFragment) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.container, fragment)
        transaction.commitNow()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is forwarded, and only to the shelf fragment, whichever tab is
        // showing.
        if (requestCode == 100) {
            bookShelfFragment.onActivityResult(requestCode, resultCode, data)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        val len = resources.getDimension(R.dimen.design_bottom_navigation_height)
        dLog("len $len")
        binding.bottomNavigation.apply {
            itemIconTintList = null
            isItemActiveIndicatorEnabled = false
            setOnItemSelectedListener { item ->
                handleNavigationItem(item)
                // Returning true lets the tapped item show as selected.
                true
            }
        }
        // Positions 0 to 3 map to shelf, store, category and mine. Any other value, such as 7,
        // opens the shelf, and so does a missing extra because the default is 0.
        val bottomSelPos = intent.getIntExtra("navigation_pos", 0)
        val defSelId = when (bottomSelPos) {
            0-> R.id.bookshelf
            1 -> R.id.bookstore
            2 -> R.id.category
            3 -> R.id.mine
            else -> R.id.bookshelf
        }
        binding.bottomNavigation.selectedItemId = defSelId
        val uri = intent?.data
        // The analytics call needs the context stored by UtilInitialize; if it is null, onCreate
        // throws and the activity does not start.
        val context = UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! ")
        val currentTime = System.currentTimeMillis().toString()
        MobclickAgent.onEvent(context, "app_start", mapOf(Pair("event_time", currentTime),Pair("open_uri", "$uri")))
        dLog(" uri $uri", tag = "url")
        val startType = if (uri == null || uri.scheme.isNullOrBlank()) "launcher" else "deeplink"
        Analytics.track("startApp", mapOf(Pair("start_type", startType),
            Pair("deep_link_url", "$uri"), Pair("is_first", if (AppState.isFirst) "1" else "0" )))
        // Deep links open a book's detail page or its reader
        uri?.let {
            dLog( " uri ${uri.scheme},${uri.host},${uri.path},${uri.getQueryParameter("id")}", tag = "url")
            // The scheme is compared without case. The host is not checked, and only the path
            // picks the target, so any path other than /detail or /read does nothing.
            if (uri.scheme.equals("ylyh", false)) {
                when(uri.path) {
                    "/detail" -> {
                        ARouter.getInstance().build("/bookdetail/activity").withString("bookId",uri.getQueryParameter("id")).navigation()
                    }
                    "/read" -> {
                        // A missing or non-numeric cpId opens chapter 1.
                        ARouter.getInstance().build("/browser/activity").withString("bookId",uri.getQueryParameter("id")).withInt("chapterId",
                            uri.getQueryParameter("cpId")?.toIntOrNull() ?: 1
                        ).navigation()
                    }
                }
            }
        }
    }
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // A second back press within 3 seconds exits the app
            if (lastBackPressTime == 0L || System.currentTimeMillis() - lastBackPressTime > 3000) {
                getString(R.string.exit_tip).showToast()
                lastBackPressTime = System.currentTimeMillis()
                return true
            } else {
                finish()
                // The shared network callback is unregistered before exiting; any exception is
                // swallowed so the exit still goes ahead.
                try {
                    if (NetworkState.callback != null) {
                        val connectivityManager = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                        connectivityManager.unregisterNetworkCallback(NetworkState.callback!!)
                    }
                } catch (e:Exception) {
                }
                // ExitRunnable is posted to uiHandler, so it runs after this key handler returns.
                uiHandler.post(ExitRunnable())
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        val position =
            when(binding.bottomNavigation.selectedItemId) {
                R.id.bookshelf -> 0
                R.id.bookstore -> 1
                R.id.category -> 2
                R.id.mine -> 3
                else -> 0
            }
        // The default is the current tab, so an intent without "navigation_pos" keeps the tab
        // already shown.
        val bottomSelPos = intent.getIntExtra("navigation_pos", position)
        val defSelId = when (bottomSelPos) {
            0-> R.id.bookshelf
            1 -> R.id.bookstore
            2 -> R.id.category
            3 -> R.id.mine
            else -> R.id.bookshelf
        }
        binding.bottomNavigation.selectedItemId = defSelId

    }

    override fun onStart() {
        super.onStart()

        // Refreshes user info only while no token is stored.
        if (UserStore.token().isNullOrBlank()) {
            val iAccount =
                ARouter.getInstance().build("/account/path").navigation() as IAccount
            iAccount.initAccount(ReadApplication.initAccountCallback)
        }
    }
}
