/*
 * Shows the book-store screen as a ViewPager2 of ChannelFragment pages under a TabLayout of
 * channel names. onCreateView inflates the binding, registers the page callback, observes
 * viewModel.channels and then asks the view model to load. Each non-null channel list installs a
 * new adapter and a new mediator. A null list shows an empty view whose retry loads again.
 * Selecting a page recolours the background and the status bar from that tab's id, so tabs must be
 * set before any page is selected.
 */
package com.solbeno.bookstore

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.solbeno.activity.BaseFragment
import com.solbeno.bookstore.channel.ChannelFragment
import com.solbeno.bookstore.channel.ChannelViewModel
import com.solbeno.bookstore.databinding.FragmentBookStoreBinding
import com.solbeno.bookstore.model.BookStoreTabItem

import app.tabs.TabSelectionListener as TabSelectedListener
import com.alibaba.android.arouter.launcher.ARouter

/**
 * 书城碎片
 */
class BookStoreFragment : BaseFragment() {
    /**
     * 视图
     */
    private lateinit var binding: FragmentBookStoreBinding

    /**
     * 视图模型
     */
    private val viewModel: ChannelViewModel by lazy { ViewModelProvider(this)[ChannelViewModel::class.java] }

    /**
     * 书城的频道标签
     */
    private lateinit var tabs: List<BookStoreTabItem>

    /** The tabs' mediator and listener: a channel list that comes again replaces them, adds none. */
    private var mediator: TabLayoutMediator? = null
    /**
     * A single instance is kept, so every channel update adds this same listener object to the
     * TabLayout.
     */
    private val tabSelectedListener = TabSelectedListener()

    /**
     * 方法，在创建中
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * 方法，创建视图
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        //取得视图绑定对象
        binding = FragmentBookStoreBinding.inflate(inflater, container, false)
        // Registered here and unregistered in onDestroyView, so each view the fragment creates
        // gets exactly one registration.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        //搜索入口
        binding.search.setOnClickListener { ARouter.getInstance().build("/app/search").navigation() }
        // Observing with viewLifecycleOwner ties the observer to this view, so a recreated view
        // does not keep the old observer.
        viewModel.channels.observe(this.viewLifecycleOwner) {
            binding.loading.hide()
            it?.let {
                // tabs is lateinit and first set here; the adapter, the tab strategy and the page
                // callback all read it, so it must be assigned before the adapter is installed.
                tabs = it
                binding.empty.visibility = View.GONE
                val adapter = object :
                    FragmentStateAdapter(this@BookStoreFragment) {
                    override fun getItemCount(): Int {
                        return tabs.size
                    }

                    override fun createFragment(position: Int): Fragment {
                        // Only the default position receives recommends, read when the page is
                        // created and possibly null; every other channel starts with null items.
                        val items = if (position == defaultTabIndex) viewModel.recommends.value else null
                        return ChannelFragment().apply {
                            this.items = items
                            tabItem = tabs[position]
                        }
                    }

                    override fun containsItem(itemId: Long): Boolean {
                        return super.containsItem(itemId)
                    }

                }
                binding.pager.adapter = adapter

                val configStrategy = TabLayoutMediator.TabConfigurationStrategy { tab, position ->
                    tab.text = tabs[position].name
                }
                // Detaching the previous mediator before building a new one stops a repeated
                // channel list from leaving two mediators on the same TabLayout and pager.
                mediator?.detach()
                mediator = TabLayoutMediator(binding.tabLayout, binding.pager, configStrategy)
                mediator?.attach()
                binding.tabLayout.addOnTabSelectedListener(tabSelectedListener)
                // Selecting the default tab after attach makes the pager start on that channel.
                binding.tabLayout.getTabAt(defaultTabIndex)?.select()
            } ?: run {
                binding.empty.visibility = View.VISIBLE
                binding.loading.hide()
                // The retry hides the empty view, shows loading and calls loadBookStoreData again;
                // the next value reaching the observer hides loading.
                binding.empty.setEmptyTipContent("内容为空") {
                    binding.empty.visibility = View.GONE
                    binding.loading.show()
                    viewModel.loadBookStoreData()
                }
            }
        }
        // The spinner shows only while channels holds no value, for example on first open, but the
        // data is reloaded every time the view is created.
        if(viewModel.channels.value == null)
            binding.loading.show()
        viewModel.loadBookStoreData()
        return binding.root
    }

    /**
     * 方法，方法，销毁视图
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    /**
     * 方法，销毁
     */
    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * 事件处理，页面改变时
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // tabs[position] throws if tabs is unset or shorter than the pager's item count; the
            // tab id chooses both the background drawable and the status-bar colour.
            binding.bookStoreBg.setBackgroundDrawable(BookStoreTabItem.getChannelBgDrawable(tabs[position].id))
            setStatusBarColor(BookStoreTabItem.getStatusBarColor(tabs[position].id))
        }
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }
    }

    companion object {
        /**
         * The index of the tab selected first, and the only page handed recommends.
         */
        private const val defaultTabIndex = 0
    }
}
