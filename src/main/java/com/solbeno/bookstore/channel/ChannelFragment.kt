/*
 * Shows one bookstore channel as a paged vertical list. The tab item and the list items are handed
 * in through setRankAndTabItem before the view is created. onCreateView then points the adapter at
 * that tab's channel id and feeds it the repository's paged content flow. Without a tab item, no
 * content is loaded.
 */
package com.solbeno.bookstore.channel

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbeno.activity.BaseFragment
import com.solbeno.bookstore.databinding.FragmentChannelBinding
import com.solbeno.bookstore.model.BookStoreTabItem
import com.solbeno.bookstore.model.ChannelItemBase
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class ChannelFragment : BaseFragment() {
    companion object {
        const val DEFAULT_STATE = 0
    }

    private val pageAdapter = ChannelPageAdapter()

    private val viewModel by lazy { ViewModelProvider(this)[ChannelViewModel::class.java] }

    private lateinit var binding: FragmentChannelBinding

    internal var tabItem: BookStoreTabItem? = null

    internal var items: List<ChannelItemBase>? = null

    /**
     * Must run before onCreateView, because the tab item is only read there. A null list is stored
     * as an empty list.
     */
    internal fun setRankAndTabItem(items: List<ChannelItemBase>?, tabItem: BookStoreTabItem) {
        this.items = items ?: listOf()
        this.tabItem = tabItem
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentChannelBinding.inflate(inflater, container, false)
        binding.root.adapter = pageAdapter

        binding.root.layoutManager = LinearLayoutManager(context)
        binding.root.addItemDecoration(ChannelItemDecoration())
        tabItem?.let {
            pageAdapter.channelId = it.id.toString()
            // Collection runs in the view lifecycle scope, so it stops when the view is destroyed.
            // collectLatest drops an unfinished submitData when newer paging data arrives.
            viewLifecycleOwner.lifecycleScope.launch {
                viewModel.repository.channelContentFlow(it.id.toString())
                    .cachedIn(viewModel.viewModelScope).collectLatest { data ->
                        pageAdapter.submitData(data)
                    }
            }
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }

}
