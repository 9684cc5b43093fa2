/*
 * Hosts a two-page ViewPager2 with tabs: a local shelf page and a reading-history page, kept in
 * one fixed list and served by position. Tab labels and custom views are read from the inflated
 * layout before TabLayoutMediator rebuilds the tabs. When a page is selected, the page-change
 * callback passes it this fragment's container and, for the shelf page, a store callback that
 * forwards to onOpenStore.
 */
package com.solbeno.bookshelf

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.solbeno.activity.BaseFragment
import com.solbeno.bookshelf.databinding.FragmentBookShelfBinding
import com.solbeno.bookshelf.history.ViewHistoryFragment
import com.solbeno.bookshelf.shelf.LocalBookShelfFragment
import com.solbeno.util.UtilInitialize
import app.tabs.TabSelectionListener

class BookShelfFragment : BaseFragment() {


    /**
     * Runs when the shelf page asks to open the store. It is read at call time, so it can be set
     * after the page is wired.
     */
    var onOpenStore: (() -> Unit)? = null

    private lateinit var binding: FragmentBookShelfBinding
    /**
     * Handed to whichever page becomes selected and cleared in onDestroy. It stays null until a
     * caller sets it.
     */
    var container: ViewGroup? = null
    /**
     * Created once with this fragment, and the adapter returns these same instances. So index 0 is
     * always the shelf page, which onActivityResult relies on.
     */
    private val fragments = listOf<Fragment>(
        LocalBookShelfFragment(),
        ViewHistoryFragment(),
    )

    companion object {
        const val defaultTabIndex = 0
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request code 100 is forwarded, and only to the shelf page at index 0.
        if (requestCode == 100) {
            val f = fragments[0]
            f.onActivityResult(requestCode, resultCode, data)
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val view = inflater.inflate(R.layout.fragment_book_shelf, container, false)
        val pager = view.findViewById<ViewPager2>(R.id.pager)
        val tab = view.findViewById<TabLayout>(R.id.tab_layout)

        this.binding = FragmentBookShelfBinding.bind(view)

        // 绑定适配器
        pager.adapter = object : FragmentStateAdapter(this@BookShelfFragment) {
            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }

            override fun getItemCount(): Int = fragments.size

        }
        // Unregistered in onDestroy.
        pager.registerOnPageChangeCallback(pageChangeCallback)
        // The layout's tab labels and views, kept before the mediator removes (and clears) its tabs
        val managerTabs = (0 until tab.tabCount).map { this.binding.tabLayout.getTabAt(it)?.let { t -> t.text to t.customView } }
        // managerTabs is indexed by page position, so the layout must declare at least one tab per
        // page. A null entry leaves that tab's text and view null.
        TabLayoutMediator(tab, pager, { tab, position ->
            val managerTab = managerTabs[position]
            tab.text = managerTab?.first
            tab.customView = managerTab?.second
        }).attach()

        //选中第一个tab
        val tl = TabSelectionListener()
        this.binding.tabLayout.addOnTabSelectedListener(tl)
        this.binding.tabLayout.getTabAt(BookShelfFragment.defaultTabIndex)?.select()

        //设置状态栏
        setStatusBarColor(
            UtilInitialize.appContext?.let { ContextCompat.getColor(it, R.color.bookshelf_status_bar_color) }
                ?: throw RuntimeException("util context has not init!!! ")
        )

        return this.binding.root
    }

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }

        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // The container value is copied at selection time, so a later change to container
            // reaches a page only on its next selection.
            val fragment = fragments[position ]
            when (fragment) {
                is LocalBookShelfFragment -> {
                    fragment.container = this@BookShelfFragment.container
                    // The shelf page calls back through here, so onOpenStore can be
                    // changed or cleared at any time.
                    fragment.onOpenStore = {
                        this@BookShelfFragment.onOpenStore?.invoke()
                    }
                }
                is ViewHistoryFragment -> {
                    // The history page takes the same container under a different property name.
                    fragment.bottomContainer = this@BookShelfFragment.container
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // binding is set only in onCreateView, so a fragment destroyed without a view has no
        // callback to unregister.
        if (::binding.isInitialized) {
            binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
        }
        container = null
    }
}
