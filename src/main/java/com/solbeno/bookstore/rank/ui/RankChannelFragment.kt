/*
 * Shows the rank types of one channel as a row of tappable views and pages the chosen rank's books
 * into a list. Each non-null value from rankLiveData rebuilds the row. The old item views are
 * removed, one view is inflated per rank entry, the entry matching rankId is styled as selected,
 * and the new view ids are handed to rankTypeFlow. The same value then starts loadRankBookList,
 * which cancels the previous load and streams paging data into the adapter.
 */
package com.solbeno.bookstore.rank.ui

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.recyclerview.widget.LinearLayoutManager
import com.solbeno.bookstore.R
import com.solbeno.bookstore.databinding.FragmentRankChannelBinding
import com.solbeno.bookstore.databinding.ViewRankItemBinding
import com.solbeno.bookstore.model.BookStoreRank
import com.solbeno.bookstore.rank.adapter.RankBookListAdapter
import com.solbeno.design.R as DesignR
import com.solbeno.util.UtilInitialize
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class RankChannelFragment : Fragment() {

    /**
     * Obtained with this fragment as owner, so each channel page gets its own instance rather than
     * sharing the parent's.
     */
    private lateinit var viewModel : RankViewModel
    lateinit var binding : FragmentRankChannelBinding
    private lateinit var adapter : RankBookListAdapter
    /**
     * Holds the last non-null value from rankLiveData; its rankId picks both the highlighted item
     * and the list to load.
     */
    var rank : BookStoreRank? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(RankViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRankChannelBinding.inflate(inflater, container, false)

        // The observer is tied to the view lifecycle, so it first runs once the view is started,
        // after adapter has been assigned below.
        viewModel.rankLiveData.observe(viewLifecycleOwner) {
            if (it == null) return@observe

            rank = it
            val ranks = it.ranks
            // Item views sit as the children directly after the flow, so its index anchors both
            // removal and insertion.
            val flowIndex = binding.root.indexOfChild(binding.rankTypeFlow)
            // Drop the rank item views added for the previous data
            if (binding.rankTypeFlow.referencedIds.isNotEmpty()) {
                // Removes as many children as the flow had ids. For example, flowIndex 2 with
                // three old ids removes children 3, 4 and 5. This works only because item views
                // are always inserted contiguously after the flow.
                binding.root.removeViews(
                    flowIndex + 1,
                    binding.rankTypeFlow.referencedIds.size
                )
            }
            val ids = IntArray(ranks.size)
            ranks.forEachIndexed { index, item ->
                val itemBinding = ViewRankItemBinding.inflate(
                    LayoutInflater.from(binding.root.context),
                    binding.root,
                    false
                )

                itemBinding.name.text = item.name
                // A null rankId falls back to 1, the same default the list load uses, so the
                // highlight and the list agree.
                if (item.id == (rank?.rankId ?: 1)) {
                    // Each color and drawable lookup throws RuntimeException if
                    // UtilInitialize.context was never set.
                    itemBinding.name.setTextColor(
                        ContextCompat.getColor(
                            UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                            DesignR.color.secondary
                        )
                    )
                    itemBinding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                            DesignR.color.white
                        )
                    )
                    val leftIcon = ContextCompat.getDrawable(
                        UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                        R.drawable.ic_rank_item_left
                    )
                    val rightIcon = ContextCompat.getDrawable(
                        UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                        R.drawable.ic_rank_item_right
                    )
                    if (rightIcon != null && leftIcon != null) {
                        // setCompoundDrawables needs bounds already set, so both icons get 8dp by
                        // 16dp from the system display metrics; icons appear only if both
                        // drawables resolved.
                        rightIcon.setBounds(
                            0,
                            0,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt(),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
                        )
                        leftIcon.setBounds(
                            0,
                            0,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, Resources.getSystem().displayMetrics).toInt(),
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16f, Resources.getSystem().displayMetrics).toInt()
                        )
                        itemBinding.name.setCompoundDrawables(leftIcon, null, rightIcon, null)
                    }
                }else {
                    itemBinding.name.setTextColor(
                        ContextCompat.getColor(
                            UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                            DesignR.color.black
                        )
                    )
                    itemBinding.root.setBackgroundColor(
                        ContextCompat.getColor(
                            UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "),
                            DesignR.color.common_bg
                        )
                    )
                    itemBinding.name.setCompoundDrawables(null, null, null, null)
                }


                // The row is rebuilt only from rankLiveData, so a tap changes the screen only if
                // the view model emits again after selectRank.
                itemBinding.root.setOnClickListener { viewModel.selectRank(item.id) }
                itemBinding.root.id = View.generateViewId()
                ids[index] = itemBinding.root.id

                // Inserting at flowIndex + index + 1 keeps the views in rank order right after the
                // flow, which the removal above relies on.
                binding.root.addView(itemBinding.root, flowIndex + index + 1)
            }
            // These ids lay out the new views and also set how many views the next update removes.
            binding.rankTypeFlow.referencedIds = ids

            // getInt yields 0 for a missing key; the default of 1 applies only when there are no
            // arguments at all.
            val channelId = (arguments?.getInt("channel_Id") ?: 1).toString()
            loadRankBookList(channelId, (rank?.rankId ?: 1).toString())
        }

        adapter = RankBookListAdapter()
        val layoutManager = LinearLayoutManager(context)
        binding.recycleView.setLayoutManager(layoutManager)
        binding.recycleView.addItemDecoration(RankBookListAdapter.RankBookItemDecoration())
        binding.recycleView.adapter = adapter

        viewModel.loadRank()

        return binding.root
    }


    /** The shown rank's list load; the next rank's load ends it. */
    private var rankBookListJob: Job? = null

    /**
     * Must be called while the view exists, because it launches in viewLifecycleOwner's scope;
     * that scope cancels the job when the view is destroyed.
     */
    fun loadRankBookList(channelId: String, rankId : String) {
        // Cancelling first stops an earlier rank's load from submitting pages after a newer one.
        rankBookListJob?.cancel()
        rankBookListJob = viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getRankBookListFlow(channelId, rankId)
                .cachedIn(viewModel.viewModelScope).collectLatest {
                adapter.submitData(it)
            }
        }
    }
}
