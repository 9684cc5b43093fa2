/*
 * Shows a book's chapter catalog in a dialog anchored to the bottom of the screen, with the cover,
 * book name, author, chapter count and a vertical chapter list. CatalogDialog takes the
 * ChapterList and the theme fields, builds a ChapterListItemAdapter in onCreateView, and passes
 * each tapped chapter's index to onChapterClick before closing itself. The sort button swaps the
 * adapter's items for a reversed copy, while taps still report each chapter's own index.
 * isNightMode, readColors and onChapterClick are read only while the view is built, so they must
 * be set before the dialog is shown.
 */
package com.solbeno.browser.ui.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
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
import com.solbeno.browser.R
import com.solbeno.browser.databinding.DialogCatalogBinding
import com.solbeno.browser.databinding.ViewChapterItemBinding
import com.solbeno.browser.model.ChapterItem
import com.solbeno.browser.model.ChapterList
import com.solbeno.design.R as DesignR
import com.solbeno.util.UtilInitialize
import com.solbeno.util.BookUtils
import app.reader.theme.DefaultTheme

// Application context registered by UtilInitialize; fails fast when it has not been set up yet.
private val appContext: Context
    get() = UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")

/** The system recreates the dialog with no arguments and so no book: onCreate closes it. */
class CatalogDialog(
    private val chapterList: ChapterList? = null,
    private val currentIndex: Int = 0,
) : DialogFragment() {

    private lateinit var binding: DialogCatalogBinding
    var onChapterClick: ((Int) -> Unit)? = null
    // Built from the application context when the dialog object is created, so creating the dialog
    // before UtilInitialize is set up throws.
    var readColors: DefaultTheme = DefaultTheme(appContext)
    var isNightMode: Boolean = false
    // Flipped on each tap of the sort button and starts false, so the list first appears in the
    // order given.
    var isReversed: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (chapterList == null) dismiss()
    }

    @SuppressLint("NotifyDataSetChanged")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DialogCatalogBinding.bind(
            inflater.inflate(
                R.layout.dialog_catalog,
                container,
                false
            )
        )
        // In night mode the background uses a fixed dark color resource, and otherwise it is
        // tinted with the theme's white.
        if (isNightMode) {
            binding.bgView.backgroundTintList =
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        appContext, R.color.read_bg_setting_bg_212121
                    )
                )
        } else {
            binding.bgView.backgroundTintList =
                ColorStateList.valueOf(readColors.whiteColor())
        }
        Glide.with(binding.cover).load(chapterList!!.cover).apply(BookUtils.coverOptions).into(binding.cover)
        binding.bookName.text = chapterList.bookName
        if (isNightMode) {
            binding.bookName.setTextColor(ContextCompat.getColor(appContext, DesignR.color.white))
            binding.catalog.setTextColor(ContextCompat.getColor(appContext, DesignR.color.white))
            binding.sort.setCompoundDrawableTintList(
                ColorStateList.valueOf(
                    ContextCompat.getColor(
                        appContext,
                        DesignR.color.white
                    )
                )
            )
        }
        binding.author.text = chapterList.author
        // The resource is a format string taking one argument, filled with the chapter count as
        // text; for 120 chapters it receives "120".
        binding.catalogCount.text = String.format(
            appContext.getString(R.string.browser_catalog_count),
            chapterList.chapters.size.toString(),
        )

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        // The color for the current chapter and the color for all other chapters are chosen once
        // here, from design resources in night mode and otherwise from readColors.
        val adapter = ChapterListItemAdapter(
            chapterList.chapters, currentIndex,
            if (isNightMode) ContextCompat.getColor(appContext, DesignR.color.primary) else readColors.accentColor(),
            if (isNightMode) ContextCompat.getColor(appContext, DesignR.color.less_minor_text) else readColors.headingTextColor()
        )
        binding.recyclerView.adapter = adapter
        // dismissAllowingStateLoss closes the dialog even after the host's state has been saved,
        // where plain dismiss would throw.
        adapter.onItemClick = {
            onChapterClick?.invoke(it)
            dismissAllowingStateLoss()
        }
        binding.sort.setOnClickListener {
            isReversed = !isReversed
            // reversed() returns a new list, so the whole data set is replaced and redrawn; a
            // second tap restores the original order.
            adapter.items = adapter.items.reversed()
            adapter.notifyDataSetChanged()
        }
        adapter.notifyDataSetChanged()
        // The scroll target is a list position, not a chapter index. For example, currentIndex 5
        // in 120 chapters scrolls to position 4, while a currentIndex of 0 or one past the end
        // falls back to defaultPosition.
        val position = if ((currentIndex > 0) && (currentIndex < (chapterList.chapters?.size
                ?: 0))
        ) currentIndex - 1 else defaultPosition
        binding.recyclerView.scrollToPosition(position)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // The window exists only once the dialog is running, so its size and gravity are set here
        // rather than in onCreateView.
        dialog?.window?.apply {
            setGravity(Gravity.BOTTOM)
            val width = WindowManager.LayoutParams.MATCH_PARENT
            val height = WindowManager.LayoutParams.WRAP_CONTENT
            setLayout(width, height)
            decorView.setPadding(0, 0, 0, 0)
            setBackgroundDrawableResource(DesignR.color.transparent)
        }
    }

    class ChapterListItemAdapter(
        var items: List<ChapterItem>,
        private val currentIndex: Int,
        private val currentColor: Int,
        private val noCurrentColor: Int
    ) : RecyclerView.Adapter<ChapterListItemAdapter.ViewHolder>() {

        /**
         * Holds the row binding so onBindViewHolder can reach the title without looking it up
         * again.
         */
        class ViewHolder(val binding: ViewChapterItemBinding) :
            RecyclerView.ViewHolder(binding.root)

        var onItemClick: ((Int) -> Unit)? = null

        override fun getItemCount() = items.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.binding.chapterTitle.text = items[position].name
            // Compares the chapter's own index rather than the row position, so the highlight
            // stays on the same chapter after the list is reversed.
            if (items[position].index == currentIndex) {
                holder.binding.chapterTitle.setTextColor(currentColor)
            } else {
                holder.binding.chapterTitle.setTextColor(noCurrentColor)
            }
            // Reports the chapter's own index, so a sorted list opens the chapter that was tapped.
            holder.binding.root.setOnClickListener { onItemClick?.invoke(items[position].index) }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val binding = ViewChapterItemBinding.bind(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.view_chapter_item, parent, false)
            )
            return ViewHolder(binding)
        }
    }

    companion object {
        /**
         * Falls back to the top row of the list.
         */
        const val defaultPosition = 0
    }
}
