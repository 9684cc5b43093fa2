/*
 * Shows one channel's categories in a two-column grid and opens a sub-category list for a tapped
 * category. Its channel item is set by the creator before the view exists. The item is saved as
 * JSON in the instance state and read back in onCreate when the system recreates the fragment.
 */
package com.solbeno.category

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.solbeno.activity.BaseFragment
import com.solbeno.category.databinding.FragmentChannelCategoryBinding
import com.solbeno.category.model.ChannelCategoryItem

class ChannelCategoryFragment : BaseFragment() {
    /**
     * Must be set before the view is created; a page that the system makes again gets it back from
     * its saved state.
     */
    lateinit var channelCategoryItem: ChannelCategoryItem

    private lateinit var binding: FragmentChannelCategoryBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on recreation; without saved state, the field keeps what the creator assigned.
        savedInstanceState?.getString("channelCategoryItem")?.let {
            channelCategoryItem = Gson().fromJson(it, ChannelCategoryItem::class.java)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Gson turns the whole item into one Bundle string; the key must match the one read in
        // onCreate.
        outState.putString("channelCategoryItem", Gson().toJson(channelCategoryItem))
    }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_channel_category, container, false)
        binding = FragmentChannelCategoryBinding.bind(root)

        val adapter = CategoryAdapter()
        // Called with a category's id and name; the intent also carries this page's channelId, so
        // SubCategoryListActivity receives all three extras.
        adapter.listener = { categoryId, categoryName ->
            val activity = requireActivity()
            val channelId = channelCategoryItem.channelId
            val intent = Intent(activity.baseContext, SubCategoryListActivity::class.java)
            intent.putExtra("categoryId", categoryId)
            intent.putExtra("channelId", channelId)
            intent.putExtra("categoryName", categoryName)
            activity.startActivity(intent)
        }

        binding.root.adapter = adapter

        binding.root.layoutManager =
            GridLayoutManager(context, SPAN_COUNT, GridLayoutManager.VERTICAL, false)
        binding.root.addItemDecoration(CategoryAdapter.GridItemDecoration())

        // The grid shows this channel's categories, and notifyDataSetChanged redraws all cells
        // once they are set.
        adapter.items = channelCategoryItem.categories
        adapter.notifyDataSetChanged()
        return binding.root

    }

    companion object {
        /**
         * Number of columns in the category grid.
         */
        const val SPAN_COUNT = 2
    }
}
