/*
 * Shows a paged, pull-to-refresh list of books for one category, styled by a channel id. The
 * category and channel come from intent extras. onCreate sets the header, background and status
 * bar from the channel, then collects paging data from CategoryRepository into
 * SubCategoryListAdapter. A load-state listener on the adapter drives the refresh spinner and the
 * empty view.
 */
package com.solbeno.category

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import statusbar.StatusBarHelper.setStatusBarColor
import com.solbeno.activity.BaseActivity
import com.solbeno.category.databinding.ActivitySubCategoryListBinding
import com.solbeno.category.model.ChannelCategoryItem
import com.solbeno.category.repository.CategoryRepository
import com.solbeno.util.UtilInitialize
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class SubCategoryListActivity : BaseActivity() {
    private lateinit var binding: ActivitySubCategoryListBinding
    private lateinit var adapter: SubCategoryListAdapter
    /**
     * Lazy, so the ViewModel is first fetched when the paging flow is cached in its scope.
     */
    private val viewModel: SubCategoryListViewModel by lazy {
        ViewModelProvider(this).get(SubCategoryListViewModel::class.java)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySubCategoryListBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val categoryName = intent?.getStringExtra("categoryName")

        binding.title.text = categoryName

        binding.backIcon.setOnClickListener { finish() }

        // A missing extra falls back to category "1".
        val categoryId = intent?.getStringExtra("categoryId") ?: "1"
        // Because of intent?., channelId is Int?, so a null intent would make toString() below
        // give "null".
        val channelId = intent?.getIntExtra("channelId", 1)

        binding.topBg.setImageDrawable(ChannelCategoryItem.getChannelBgDrawable(channelId.toString()))

        val statusBarColor = ChannelCategoryItem.getStatusBarColor(channelId.toString())

        setStatusBarColor(this, statusBarColor)

        adapter = SubCategoryListAdapter()

        binding.recycleView.layoutManager = LinearLayoutManager(this)
        binding.recycleView.addItemDecoration(SubCategoryListAdapter.CategoryListItemDecoration())
        binding.recycleView.adapter = adapter

        lifecycleScope.launch {
            // collectLatest drops work on an older PagingData once a newer one arrives.
            CategoryRepository.getCategoryBooksPagingData(categoryId)
                .cachedIn(viewModel.viewModelScope).collectLatest {
                    adapter.submitData(it)
                }
        }

        adapter.addLoadStateListener {
            // Only the refresh state is checked, so append loads never show the spinner.
            when(val loadState = it.refresh) {
                is LoadState.NotLoading -> {
                    binding.refreshLayout.isRefreshing = false
                    // The empty view shows only after a refresh that yields zero items.
                    binding.empty.visibility =
                        if (adapter.itemCount > 0) View.GONE else View.VISIBLE
                }

                is LoadState.Loading -> {
                    binding.refreshLayout.isRefreshing = true
                }

                is LoadState.Error -> {
                    // On error the empty view keeps whatever visibility it had before.
                    binding.refreshLayout.isRefreshing = false
                }
            }
        }
        binding.refreshLayout.setOnRefreshListener {
            // Reloads from the first page, which passes through the Loading branch above.
            adapter.refresh()
        }
        // Fails hard if UtilInitialize.appContext was not set before this screen opens.
        val context = UtilInitialize.appContext
            ?: throw RuntimeException("util context has not init!!! ")
        binding.empty.setEmptyTipContent(
            context.getString(R.string.book_category_empty_tip)
        ) { }
    }
}
