/*
 * Shows the locally stored books as a three-column paged grid fed by the repository's flow, with
 * an edit mode for selecting and deleting books and a cover animation when opening and returning
 * from the reader. onCreateView builds both bindings, the paging adapter with its load-state
 * footer, and click listeners that pass numeric codes to ShelfClickListener. Tapping a book posts
 * a ShelfTask and stores a finish callback that navigates to the browser activity with
 * REQUEST_CODE_BROWSER; onActivityResult then shrinks the cover back toward the grid. setEditMode
 * swaps the header views and shows the delete bar inside container, and completed deletions from
 * the view model refresh the list.
 */
package com.solbeno.bookshelf.shelf

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.bookshelf.tasks.ShelfClickListener
import app.bookshelf.tasks.ShelfTask
import app.history.NoOpClickListener
import com.solbeno.activity.BaseFragment
import com.solbeno.bookshelf.BookShelfViewModel
import com.solbeno.bookshelf.R
import com.solbeno.bookshelf.databinding.FragmentLocalBookShelfBinding
import com.solbeno.bookshelf.databinding.ViewBottomDeleteBinding
import com.solbeno.bookshelf.repository.BookShelfRepository
import com.solbeno.util.UtilInitialize
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import observer.wrap.FunctionObserver
import ui.animation.AnimationRunnable
import ui.animation.OpenAnimationHolder
import ui.animation.ViewRunnable

class LocalBookShelfFragment : BaseFragment() {
    /**
     * Created in onCreateView, so it is null before the view exists; every use goes through a safe
     * call.
     */
    @JvmField
    var pageAdapter: BookShelfPageAdapter? = null

    /**
     * Host for the delete bar. It is not assigned in this class; while it is null, setEditMode
     * cannot show the bar.
     */
    @JvmField
    var container: ViewGroup? = null
    lateinit var viewModel: BookShelfViewModel
    private lateinit var binding: FragmentLocalBookShelfBinding
    private lateinit var deleteBinding: ViewBottomDeleteBinding
    /**
     * Invoked by the footer's store action.
     */
    var onOpenStore: (() -> Unit)? = null
    /**
     * Built on first use, which requires the fragment to be attached to an activity. It works on
     * the window's decor view, so the animation can draw over the whole screen.
     */
    val coverAnimation by lazy {
        val rootView = this.requireActivity().window.decorView
        OpenAnimationHolder(rootView as ViewGroup)
    }

    /**
     * Last total shown. It starts at 0 to match the initial label, so a first total of 0 does not
     * rewrite the text.
     */
    private var bookCount: Int = 0

    /**
     * 改变删除状态
     *
     * @param editMode true表示正在删除 否则不删除
     */
    fun setEditMode(editMode: Boolean) {
        // Leaving edit mode hides the container but leaves the delete bar inside it.
        if (!editMode) {
            // 切换为正常模式
            binding.normalTopView.visibility = View.VISIBLE
            binding.editView.visibility = View.INVISIBLE
            container?.visibility = View.GONE
            pageAdapter?.editMode = false
        } else {
            binding.normalTopView.visibility = View.INVISIBLE
            binding.editView.visibility = View.VISIBLE
            // After removeAllViews, the delete root has no parent if it was in container, so it is
            // added back. The parent check skips addView when the root is attached to another
            // parent.
            container?.removeAllViews()
            if (deleteBinding.root.parent == null) {
                container?.addView(deleteBinding.root)
            }
            container?.visibility = View.VISIBLE
            val adapter = pageAdapter
            adapter?.editMode = true
            // The label is reset on every entry, because the previous selection state is not
            // carried over.
            binding.selectAll
                .setText(
                    (UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "))
                        .getString(R.string.bookshelf_select_all)
                )
            // For example, when isSelected is true the button offers cancel-select-all; when it is
            // false it offers select-all again.
            adapter?.onAllSelectedChanged = { isSelected ->
                val resId: Int = if (!isSelected) {
                    R.string.bookshelf_select_all
                } else {
                    R.string.bookshelf_cancel_select_all
                }
                binding.selectAll.setText(
                    (UtilInitialize.context ?: throw RuntimeException("util context has not init!!! "))
                        .getString(resId)
                )
            }
            // An empty selection dims the bar to 0.5 and makes clicks do nothing. A selection of
            // three books shows the count 3 and enables the delete action, code 0.
            adapter?.onItemSelected = { list ->
                if (list.isEmpty()) {
                    deleteBinding.deleteView.alpha = 0.5f
                    val context: Context = UtilInitialize.context
                        ?: throw RuntimeException("util context has not init!!! ")
                    deleteBinding.deleteView.text =
                        context.getString(R.string.bookshelf_delete)
                    deleteBinding.root.setOnClickListener(NoOpClickListener())
                } else {
                    deleteBinding.deleteView.alpha = 1f
                    val context: Context = UtilInitialize.context
                        ?: throw RuntimeException("util context has not init!!! ")
                    deleteBinding.deleteView.text = context
                        .getString(R.string.bookshelf_delete_book_count)
                        .format(list.size)
                    deleteBinding.root.setOnClickListener(ShelfClickListener(this@LocalBookShelfFragment, 0))
                }
            }
            binding.selectAll.setOnClickListener(ShelfClickListener(this, 1))
        }
    }

    @Suppress("DEPRECATION")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only the browser request is handled, and resultCode is not checked.
        if (requestCode == REQUEST_CODE_BROWSER) {
            val surfaceLocation = IntArray(2)
            // A result can arrive before the view is created, and reading the lateinit binding
            // then would throw.
            if (!::binding.isInitialized) return
            binding.recyclerView.getLocationOnScreen(surfaceLocation)
            // Replacing the callback stops the earlier navigation callback from running again when
            // this return animation ends.
            coverAnimation.onFinished = firstOnFinished@{
                val animationView = coverAnimation.animationView
                animationView.clearAnimation()
                animationView.visibility = View.GONE
            }
            // Only x comes from the first item's first child, the cover. For example, a grid at
            // (0, 300) with its first cover at x 40 gives a start of (40, 300); an empty grid
            // keeps x at 0.
            var firstItemLeft = 0
            if (binding.recyclerView.childCount > 0) {
                val firstChild: View = binding.recyclerView.getChildAt(0)
                if (firstChild is ViewGroup && firstChild.childCount > 0) {
                    val coverLocation = IntArray(2)
                    firstChild.getChildAt(0).getLocationOnScreen(coverLocation)
                    firstItemLeft = coverLocation[0]
                }
            }
            surfaceLocation[0] = firstItemLeft
            // 把封面从当前位置缩回书架；没有封面图时直接结束
            val holder = coverAnimation
            val left = surfaceLocation[0]
            val top = surfaceLocation[1]
            val coverBitmap = holder.coverBitmap
            // With no cover bitmap, finishing at once still clears and hides the animation view.
            if (coverBitmap == null) {
                holder.onFinished?.invoke()
            } else {
                val finishRunnable = AnimationRunnable(holder, 0)
                val animationView = holder.animationView
                animationView.bitmap = coverBitmap
                // The previous start size is kept and only moved to the new corner.
                animationView.startRect = Rect(
                    left,
                    top,
                    animationView.startRect.width() + left,
                    animationView.startRect.height() + top
                )
                // Progress 1 with opening false makes the view run in reverse, from the full
                // bitmap-sized rect back to the start rect.
                animationView.progress = 1.0f
                animationView.opening = false
                animationView.endRect = Rect(0, 0, coverBitmap.width, coverBitmap.height)
                // Posting defers the start until the view has been laid out.
                animationView.post(ViewRunnable(animationView, finishRunnable, 0))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment.
        viewModel = ViewModelProvider(this)[BookShelfViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentLocalBookShelfBinding.inflate(inflater, container, false)
        deleteBinding = ViewBottomDeleteBinding.inflate(inflater, container)
        binding.run {
            // Shows 0 until the adapter reports a total.
            bookCount.text = getString(R.string.bookshelf_book_count).format(0)
            // Codes 2 and 3 select the edit and done actions in the shared listener.
            edit.setOnClickListener(ShelfClickListener(this@LocalBookShelfFragment, 2))
            done.setOnClickListener(ShelfClickListener(this@LocalBookShelfFragment, 3))
        }

        //设置书架的适配器和数据源
        pageAdapter = BookShelfPageAdapter()
            .apply pageAdapter@{
                // The navigation callback is stored before the animation task is posted, so it is
                // ready when the opening animation finishes. A chapterId of 0 or less opens
                // chapter 1.
                onItemClick = { bookInfo, startRect, bitmap ->
                    coverAnimation.onFinished = firstOnFinished@{
                        val activity = requireActivity()
                        val bookId = bookInfo.bookId.toString()
                        val chapterId = bookInfo.chapterId
                        ARouter.getInstance().build("/browser/activity")
                            .withTransition(
                                com.solbeno.design.R.anim.activity_alpha_in,
                                com.solbeno.design.R.anim.activity_alpha_out
                            )
                            .withString("bookId", bookId)
                            .withInt("chapterId", if (chapterId <= 0) 1 else chapterId)
                            .navigation(activity, REQUEST_CODE_BROWSER)
                    }
                    uiHandler.post(ShelfTask(this@LocalBookShelfFragment, startRect, bitmap, 0))
                }
            }
        // Tied to the view lifecycle, so collection stops when the view is destroyed. The refresh
        // after the loop runs only if the flow completes.
        viewLifecycleOwner.lifecycleScope.launch {
            BookShelfRepository.getBookOnShelf().collectLatest { pagingData ->
                pageAdapter?.submitData(pagingData)
            }
            // 数据流结束后刷新列表
            pageAdapter?.notifyDataSetChanged()
        }

        // Rewrites the label only when the total changes; for example, a total of 12 is formatted
        // as the string "12".
        pageAdapter?.onTotalChanged = { total ->
            if (bookCount != total) {
                bookCount = total
                if (::binding.isInitialized) {
                    binding.bookCount.text = getString(R.string.bookshelf_book_count).format(total.toString())
                }
            }
        }

        binding.recyclerView.apply recyclerView@{
            val bookShelfSpanCount = BOOK_SHELF_SPAN_COUNT
            val layoutManager = GridLayoutManager(
                this@LocalBookShelfFragment.context,
                bookShelfSpanCount,
                GridLayoutManager.VERTICAL,
                false
            )
            setLayoutManager(layoutManager)
            addItemDecoration(BookShelfPageAdapter.BookShelfGridDecoration())
            // withLoadStateFooter wraps both adapters in one. If pageAdapter were null, the grid
            // would get no adapter.
            val concat = pageAdapter?.withLoadStateFooter(
                BookShelfPageFooterAdapter().apply onFooter@{
                    onOpenStore = {
                        // 切换到书城
                        this@LocalBookShelfFragment.onOpenStore?.invoke()
                    }
                }
            )
            adapter = concat
        }

        // After a deletion the list reloads from the source and jumps back to the top.
        viewModel.shelfDeleteResult.observe(viewLifecycleOwner, FunctionObserver {
            //删除完成
            pageAdapter?.refresh()
            binding.recyclerView.scrollToPosition(0)
        })
        return binding.root
    }

    override fun onPause() {
        super.onPause()
        // Edit mode is dropped whenever the screen is paused, so the selection does not survive a
        // trip away.
        if (pageAdapter?.editMode == true) {
            setEditMode(false)
            pageAdapter?.notifyDataSetChanged()
        }
    }

    override fun onResume() {
        super.onResume()
        // Reloading on every resume picks up changes made while another screen was in front.
        pageAdapter?.refresh()
        binding.recyclerView.scrollToPosition(0)
    }

    override fun onStop() {
        super.onStop()
        // Reading coverAnimation here creates the holder if it was never used. Hiding the view
        // keeps a stopped animation from staying on screen.
        coverAnimation.animationView.run {
            clearAnimation()
            visibility = View.GONE
        }
    }

    companion object {
        /**
         * The same code is used to start the browser and to recognize its result.
         */
        private const val REQUEST_CODE_BROWSER: Int = 100
        private const val BOOK_SHELF_SPAN_COUNT: Int = 3
    }
}
