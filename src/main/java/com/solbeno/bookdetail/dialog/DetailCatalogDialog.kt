/*
 * Shows a bottom dialog with a book's cover, title, author and chapter count, and lists its
 * chapters through the nested adapter. The ChapterList comes through the constructor, and
 * onCreateView reads it directly. Tapping a row passes that chapter's own index to
 * onChapterSelected and then closes the dialog. The sort button reverses the adapter's list and
 * swaps the button label. onStart then pins the window to the bottom of the screen at full width,
 * with no padding and a transparent background.
 */
package com.solbeno.bookdetail.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solbeno.util.BookUtils
import com.solbeno.bookdetail.R
import com.solbeno.bookdetail.databinding.DialogDetailCatalogBinding
import com.solbeno.bookdetail.databinding.ViewDetailChapterItemBinding
import com.solbeno.bookdetail.model.ChapterItem
import com.solbeno.bookdetail.model.ChapterList
import com.solbeno.util.UtilInitialize

/**
 * Bottom sheet listing the book's chapters. onChapterSelected receives the tapped chapter's index.
 */
class DetailCatalogDialog(private val chapterList: ChapterList? = null) : DialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    internal lateinit var binding: DialogDetailCatalogBinding
    /**
     * Set by the host. It receives ChapterItem.index rather than the row position, so the value
     * still names the same chapter after the list is reversed.
     */
    internal var onChapterSelected: ((Int) -> Unit)? = null
    private var initialized: Boolean = false
    companion object {
        const val DEFAULT_VALUE = 0
    }
    /** The system recreates the dialog with no arguments and so no book: it closes at once. */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (chapterList == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogDetailCatalogBinding.bind(
            inflater.inflate(R.layout.dialog_detail_catalog, container, false)
        )
        // 显示书籍基本信息
        val cover = chapterList!!.cover
        Glide.with(binding.cover).load(cover).apply(BookUtils.coverOptions).into(binding.cover)
        binding.bookName.text = chapterList.bookName
        binding.author.text = chapterList.author
        // UtilInitialize.context must be set before the view is built, or this throws.
        val utilContext = UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")
        // The chapter total is passed as text into the format string, so 120 chapters fills the
        // placeholder with "120".
        binding.catalogCount.text = String.format(
            utilContext.getString(R.string.book_detail_catalog_count),
            chapterList.chapters.size.toString()
        )
        // 初始化章节列表
        val layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager

        val adapter = ChapterListItemAdapter(chapterList.chapters).apply {
            // Reports the clicked chapter's index before closing. State-loss dismissal avoids an
            // exception if the host has already saved its state.
            onItemClick = {
                onChapterSelected?.invoke(it)
                dismissAllowingStateLoss()
            }
        }
        binding.recyclerView.adapter = adapter
        adapter.notifyDataSetChanged()

        binding.sort.setOnClickListener {
            // Replaces the list with a reversed copy, so chapters shown as 0,1,2 appear as 2,1,0.
            // Each row still reports its own index.
            adapter.items = adapter.items.reversed()
            // If the label shows the ascend string, it switches to the descend string. Any other
            // label switches to ascend.
            binding.sort.setText(if (binding.sort.text.toString() == getString(R.string.ascend_order)) R.string.descend_order else R.string.ascend_order)
            // A full rebind is used because every position changes.
            adapter.notifyDataSetChanged()
        }

        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The dialog and its window are both nullable, so the layout is only applied when both
        // exist.
        val dialog = getDialog()
        if (dialog != null) {
            val window = dialog.window
            if (window != null) {
                // 固定在底部
                window.setGravity(Gravity.BOTTOM)
                // 全宽，高度自适应内容
                window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                // 取消 Dialog 默认背景和内边距
                window.decorView.setPadding(0,0,0,0)
                // Together with the zero padding, this drops the default dialog frame, so only the
                // inflated layout is drawn.
                window.setBackgroundDrawableResource(com.solbeno.design.R.color.transparent)
            }
        }
    }
    /**
     * The item list is a var so the sort button can swap in a reversed list; callers must call
     * notifyDataSetChanged after replacing it.
     */
    class ChapterListItemAdapter(
        var items: List<ChapterItem>
    ): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var onItemClick:((Int) -> Unit)? = null
        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): RecyclerView.ViewHolder {
            return ViewHolder(
                ViewDetailChapterItemBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.view_detail_chapter_item,
                        parent,
                        false
                    )
                )
            )
        }

        override fun onBindViewHolder(
            holder: RecyclerView.ViewHolder,
            position: Int
        ) {
            // onCreateViewHolder only ever creates this ViewHolder type, so the cast holds.
            holder as ViewHolder
            with(items[position]) {
                holder.binding.chapterTitle.text = name
                // Each bind needs the same initialised UtilInitialize.context as the dialog header
                // does.
                val utilContext = UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")
                val textColor = ContextCompat.getColor(utilContext, com.solbeno.design.R.color.major_text)
                holder.binding.chapterTitle.setTextColor(textColor)
                holder.binding.root.setOnClickListener {
                    // onItemClick is read at click time, so a callback assigned after binding
                    // still fires.
                    this@ChapterListItemAdapter.onItemClick?.invoke(index)
                }
            }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        class ViewHolder(
            val binding: ViewDetailChapterItemBinding
        ) : RecyclerView.ViewHolder(binding.root)
    }

}
