/*
 * Shows the reading history as a paged list whose data comes from a repository flow collected for
 * the life of the fragment's view. The adapter drives the screen through callbacks: the total
 * count label, the empty tip, adding a book to the shelf, and selection during edit mode.
 * ViewModel results for deleting and adding trigger an adapter refresh. The delete bar lives in
 * bottomContainer, which this class never assigns, so it must be set before edit mode is shown.
 * Leaving the screen ends edit mode, and returning reloads the list.
 */
package com.solbeno.bookshelf.history

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import androidx.recyclerview.widget.LinearLayoutManager
import app.history.HistoryClickListener
import com.solbeno.activity.BaseFragment
import com.solbeno.bookshelf.BookShelfViewModel
import com.solbeno.bookshelf.R
import com.solbeno.bookshelf.databinding.FragmentViewHistoryBinding
import com.solbeno.bookshelf.databinding.ViewBottomDeleteBinding
import com.solbeno.bookshelf.repository.BookShelfRepository
import com.solbeno.util.UtilInitialize
import com.solbeno.util.showToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import logging.LogConfig

/**
 * Paged reading-history list; tapping a row opens the book, its button adds the book to the
 * shelf, and edit mode allows multi-select deletion.
 */
class ViewHistoryFragment : BaseFragment() {

    /**
     * Recreated on every onCreateView, which is why the total callback checks isInitialized before
     * writing to it.
     */
    private lateinit var binding: FragmentViewHistoryBinding

    /**
     * Inflated without being attached to a parent. It is added to bottomContainer only when edit
     * mode is shown.
     */
    private lateinit var deleteBinding: ViewBottomDeleteBinding

    /**
     * Scoped to this fragment and created in onCreate, so it exists before onCreateView registers
     * the observers.
     */
    lateinit var viewModel: BookShelfViewModel

    @JvmField
    var pageAdapter: ViewHistoryPageAdapter? = null

    /**
     * While this is null, every call on it is skipped, so edit mode then shows no delete bar.
     */
    var bottomContainer: ViewGroup? = null

    /**
     * Holds the last total written to the label, so an unchanged total skips reformatting the
     * text.
     */
    private var bookCount = defaultCount

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[BookShelfViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentViewHistoryBinding.inflate(inflater, container, false)
        deleteBinding = ViewBottomDeleteBinding.inflate(inflater, container, false)
        binding.bookCount.text = String.format(getString(R.string.bookshelf_view_book_count), 0)

        // A new adapter is created for each view, and all callbacks below are attached to it.
        pageAdapter = ViewHistoryPageAdapter()
        // The collection is bound to the view lifecycle, so it stops when the view is destroyed.
        // collectLatest cancels a submitData still pending when newer paging data arrives.
        viewLifecycleOwner.lifecycleScope.launch {
            BookShelfRepository.getBookOnHistoryShelf().collectLatest {
                pageAdapter?.submitData(it)
            }
        }

        val linearLayoutManager = LinearLayoutManager(context)
        binding.recyclerView.layoutManager = linearLayoutManager
        binding.recyclerView.adapter = pageAdapter
        // The callback's argument is passed to addBookToShelf as a string.
        pageAdapter?.onAddToShelf = {
            viewModel.addBookToShelf(it.toString())
        }
        // The count text is rewritten only when the total changes. bookCount starts at
        // defaultCount (0) to match the initial "0" text, so a first total of 0 changes nothing.
        pageAdapter?.onTotalChanged = { total: Int ->
            if (bookCount != total) {
                bookCount = total
                if (::binding.isInitialized) {
                    binding.bookCount.text = String.format(
                        getString(R.string.bookshelf_view_book_count),
                        total.toString())
                }
            }
        }
        // Runs on every load-state change. The debug log includes refresh, append, source and the
        // current item count.
        pageAdapter?.addLoadStateListener {
            val msg = " refresh " + it.refresh +
                    " append " + it.append +
                    " source " + it.source +
                    " count " + pageAdapter?.itemCount
            if (LogConfig.isDebug) {
                Log.i("ErrorEmpty", msg)
            }
            // The empty tip appears only after refresh finishes with no items. For example,
            // refresh Loading hides it, and NotLoading with itemCount 0 shows it with a retry
            // action. A null adapter counts as 0 items.
            if (it.refresh is LoadState.NotLoading) {
                if ((pageAdapter?.itemCount ?: 0) <= 0) {
                    binding.empty.visibility = View.VISIBLE
                    binding.empty.setEmptyTipContent("\u8fd8\u6ca1\u6709\u6d4f\u89c8\u56fe\u4e66") {
                        pageAdapter?.retry()
                    }
                } else {
                    binding.empty.visibility = View.GONE
                }
            } else {
                binding.empty.visibility = View.GONE
            }
        }
        binding.done.setOnClickListener(HistoryClickListener(this, 1))
        binding.edit.setOnClickListener(HistoryClickListener(this, 2))
        // After a delete, the list reloads from the first page and scrolls to the top, so the view
        // does not point past removed rows.
        viewModel.readHistoryDeleteResult.observe(viewLifecycleOwner) {
            pageAdapter?.refresh()
            binding.recyclerView.scrollToPosition(0)
        }
        // The toast is shown only on success, but the list refreshes either way.
        viewModel.addResult.observe(viewLifecycleOwner) {
            if (it) {
                (UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "))
                    .getString(R.string.bookshelf_add_to_book_shelf_ok).showToast()
            }
            pageAdapter?.refresh()
        }
        return binding.root
    }

    fun showEditView(showEdit: Boolean) {
        if (!showEdit) {
            binding.normalTopView.visibility = View.VISIBLE
            binding.editView.visibility = View.INVISIBLE
            bottomContainer?.visibility = View.GONE
            pageAdapter?.editMode = false
        } else {
            binding.normalTopView.visibility = View.INVISIBLE
            binding.editView.visibility = View.VISIBLE
            // The container is cleared first. If the delete bar was inside it, its parent becomes
            // null and it is added back. A bar attached anywhere else is not added.
            bottomContainer?.removeAllViews()
            if (deleteBinding.root.parent == null) {
                bottomContainer?.addView(deleteBinding.root)
            }
            bottomContainer?.visibility = View.VISIBLE
            pageAdapter?.editMode = true
            binding.selectAll.text =
                (UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "))
                    .getString(R.string.bookshelf_select_all)
            // These callbacks are reassigned each time edit mode opens. The label flips between
            // select-all and cancel depending on the flag.
            pageAdapter?.onAllSelectedChanged = { it ->
                binding.selectAll.text =
                    if (!it) {
                        (UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "))
                            .getString(R.string.bookshelf_select_all)
                    } else {
                        (UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "))
                            .getString(R.string.bookshelf_cancel_select_all)
                    }
            }
            pageAdapter?.onItemSelected = {
                if (it.isEmpty()) {
                    // With nothing selected, the bar is dimmed to half opacity, and an empty
                    // listener replaces any earlier delete listener.
                    deleteBinding.deleteView.alpha = 0.5f
                    deleteBinding.deleteView.text =
                        (UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "))
                            .getString(R.string.bookshelf_delete)
                    deleteBinding.root.setOnClickListener { }
                } else {
                    deleteBinding.deleteView.alpha = 1f
                    deleteBinding.deleteView.text = String.format(
                        (UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "))
                            .getString(R.string.bookshelf_delete_book_count),
                        it.size
                    )
                    // Selected ids are read at click time, not captured from the callback argument.
                    deleteBinding.root.setOnClickListener(HistoryClickListener(this, 0))
                }
            }
            // Toggles the selection: when all are selected this deselects.
            binding.selectAll.setOnClickListener(HistoryClickListener(this, 3))
        }
    }

    /**
     * Leaving the screen drops edit mode. notifyDataSetChanged rebinds every row so the selection
     * UI clears.
     */
    override fun onPause() {
        super.onPause()
        if (pageAdapter?.editMode == true) {
            showEditView(false)
            pageAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Every resume re-reads the history, including the first one right after the view is created.
     */
    override fun onResume() {
        super.onResume()
        pageAdapter?.refresh()
    }

    companion object {
        /**
         * Matches the initial "0" written to the count label in onCreateView.
         */
        const val defaultCount = 0
    }
}
