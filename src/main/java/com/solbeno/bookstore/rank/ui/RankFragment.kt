/*
 * Hosts one pager page per rank channel, each a RankChannelFragment given its channel id, and
 * names the tabs after the channels. When rankLiveData emits, the channels are stored in tabs.
 * Then the adapter, tab mediator and page callback are wired, and the tab named by the "channelId"
 * argument is selected. Selecting a page sets that channel's background and status bar color.
 */
package com.solbeno.bookstore.rank.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.tabs.TabSelectionListener
import com.google.android.material.tabs.TabLayoutMediator
import com.solbeno.activity.BaseFragment
import com.solbeno.bookstore.databinding.FragmentRankBinding
import com.solbeno.bookstore.model.BookStoreTabItem

class RankFragment : BaseFragment() {

    private lateinit var binding : FragmentRankBinding
    private lateinit var viewModel : RankViewModel
    /**
     * Set from the emitted channels before the adapter and page callback read it; both index it by
     * page position.
     */
    private lateinit var tabs : List<BookStoreTabItem>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(RankViewModel::class.java)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentRankBinding.inflate(inflater, container, false)

        viewModel.rankLiveData.observe(viewLifecycleOwner) {
            if (it == null) TODO()

            tabs = it.channels
            binding.apply {
                backIcon.setOnClickListener { closeScreen() }
                val adapter  = object : FragmentStateAdapter(this@RankFragment) {
                    override fun getItemCount(): Int {
                        return tabs.size
                    }
                    override fun createFragment(position: Int): Fragment {
                        val fragment = RankChannelFragment()
                        val arguments = Bundle()
                        // The child reads this as an int under "channel_Id", a different key and
                        // type from the string "channelId" this fragment receives.
                        arguments.putInt("channel_Id", tabs[position].id)
                        fragment.arguments = arguments
                        return fragment
                    }
                }
                pager.adapter = adapter
                // The callback indexes tabs by position, so it must be registered only after tabs
                // has been set above.
                pager.registerOnPageChangeCallback(pageChangeCallback)
                TabLayoutMediator(tabLayout, pager) { tab, position ->
                    tab.text = tabs[position].name
                }.attach()
                tabLayout.addOnTabSelectedListener(TabSelectionListener())
                val channelId = arguments?.getString("channelId")
                // -1 when the requested channel is not among the tabs
                val selectTabIndex = if (channelId == null) 0 else {
                    // toInt throws NumberFormatException when the channelId argument is not
                    // numeric.
                    tabs.indexOfFirst { it.id == channelId.toInt() }
                }
                tabLayout.getTabAt(selectTabIndex)?.select()
                pager.setCurrentItem(selectTabIndex, true)
            }

        }

        viewModel.loadRank()
        return binding.root
    }

    /**
     * Finishes the whole host activity, not just this fragment.
     */
    private fun closeScreen() = requireActivity().finish()

    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int
        ) {
            super.onPageScrolled(position, positionOffset, positionOffsetPixels)
        }

        // Runs for each selected page and looks up both the background drawable and the status bar
        // color by that channel's id.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            binding.apply {
                bookStoreBg.setBackgroundDrawable(BookStoreTabItem.getChannelBgDrawable(tabs[position].id))
            }

            setStatusBarColor(BookStoreTabItem.getStatusBarColor(tabs[position].id))
        }
    }

}
