/*
 * Shows channel categories as swipeable pages with a matching tab strip. On view creation it
 * registers a page callback, observes the view model's tabs, and asks for a load. Each non-null
 * result rebuilds the pager adapter, fills the callback's per-tab backgrounds and status bar
 * colours, and links the tabs to the pages. A null result shows an empty view whose retry action
 * reloads. The callback is unregistered when the view is destroyed.
 */
package com.solbeno.category

import android.content.Intent
import android.graphics.drawable.Drawable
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
import com.solbeno.category.databinding.FragmentCategoryBinding
import com.solbeno.category.model.ChannelCategoryItem
import com.solbeno.search.SearchActivity
import app.tabs.TabSelectionListener as TabSelectedListener

class CategoryFragment : BaseFragment() {
    /**
     * Created on first access through a ViewModelProvider scoped to this fragment, so the same
     * instance survives configuration changes.
     */
    private val viewModel: CategoryViewModel by lazy {
        ViewModelProvider(this).get(CategoryViewModel::class.java)
    }

    /**
     * One instance for the fragment's life; its lists are replaced on each load result.
     */
    private val pageChangeCallback = PageChangeCallback()

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    lateinit var binding: FragmentCategoryBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val root = inflater.inflate(R.layout.fragment_category, container, false)
        binding = FragmentCategoryBinding.bind(root)

        // Paired with the unregister call in onDestroyView.
        binding.pager.registerOnPageChangeCallback(pageChangeCallback)

        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so a stale
        // binding is not touched.
        viewModel.categoryLiveData.observe(viewLifecycleOwner) {
            // Null means the repository gave no tabs; the retry action shows the spinner and calls
            // loadCategory again, and that result comes back through this same observer.
            if (it == null) {
                binding.empty.visibility = View.VISIBLE

                binding.loading.hide()
                binding.empty.setEmptyTipContent("没有内容") {
                    binding.loading.show()
                    viewModel.loadCategory()
                }
                return@observe
            }
            binding.empty.visibility = View.GONE
            binding.loading.hide()
            // A fresh adapter is built for each result; count and pages come from the captured
            // tabs, so three tabs make three pages, with page 2 getting tabs[2].
            binding.pager.adapter =
                object : FragmentStateAdapter(this@CategoryFragment) {
                    override fun getItemCount(): Int {
                        return it.tabs.count()
                    }

                    override fun createFragment(position: Int): Fragment {
                        return ChannelCategoryFragment().apply {
                            this.channelCategoryItem = it.tabs[position]
                        }
                    }
                }
            // Both lists are built in the same order as tabs, so onPageSelected can index them by
            // page position.
            pageChangeCallback.apply {
                backgroundDrawables = it.tabs.map { tab ->
                    ChannelCategoryItem.getChannelBgDrawable(tab.channelId.toString())
                }
                this.statusBarColors = it.tabs.map { tab ->
                    ChannelCategoryItem.getStatusBarColor(tab.channelId.toString())
                }
            }

            // Each tab's label is the channelName at the same position as its page.
            TabLayoutMediator(binding.tabLayout, binding.pager) {
                    tab, position ->
                tab.text = it.tabs[position].channelName
            }.attach()

            binding.tabLayout.addOnTabSelectedListener(TabSelectedListener())
            // With an empty tabs list getTabAt returns null and nothing is selected.
            binding.tabLayout.getTabAt(INITIAL_INDEX)?.select()
        }

        binding.search.setOnClickListener { view ->
            view.context.startActivity(Intent(view.context, SearchActivity::class.java))
        }
        // Every view creation asks for a new load, even if the view model still holds an earlier
        // result.
        viewModel.loadCategory()
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding.pager.unregisterOnPageChangeCallback(pageChangeCallback)
    }

    inner class PageChangeCallback : ViewPager2.OnPageChangeCallback() {

        /**
         * Null until the first non-null load; a null entry leaves the current background
         * unchanged.
         */
        var backgroundDrawables: List<Drawable?>? = null


        var statusBarColors: List<Int>? = null

        override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        /**
         * Example: selecting page 1 sets bookStoreBg to backgroundDrawables[1] if it is non-null,
         * and passes statusBarColors[1] to setStatusBarColor. Either step is skipped while its
         * list is still null.
         */
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            val drawable = backgroundDrawables?.get(position)
            if (drawable != null) {
                binding.bookStoreBg.setBackgroundDrawable(drawable)
            }
            statusBarColors?.apply {
                setStatusBarColor(get(position))
            }
        }

        override fun onPageScrollStateChanged(state: Int) {
            super.onPageScrollStateChanged(state)
        }
    }

    companion object {
        /**
         * Index of the tab selected after each load.
         */
        const val INITIAL_INDEX = 0
    }
}
