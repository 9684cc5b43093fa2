/*
 * Shows a horizontally paged set of rankings. Each outer item is itself a RecyclerView, and it
 * gets a fresh RankBookDataAdapter loaded with one SubRankItem's books. That inner list uses a
 * two-column grid whose first cell spans both columns. rankItems must be set before binding:
 * getItemCount treats null as empty, but onBindViewHolder dereferences it with !!.
 * UtilInitialize.appContext must be initialised before any bind, or binding throws.
 */
package com.solbeno.bookstore.channel.item

import android.graphics.Rect
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.solbeno.bookstore.R
import com.solbeno.bookstore.model.SubRankItem
import com.solbeno.util.UtilInitialize

class RankBookAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * One outer page per entry; null counts as zero pages.
     */
    var rankItems : List<SubRankItem>? = null

    /**
     * A single decoration instance shared by every inner list this adapter binds.
     */
    val itemDecoration = RankBookDataAdapter.RankBookItemDecoration()

    override fun getItemCount(): Int {
        return rankItems?.size ?: 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RankBookPageViewHolder
        val recycleView = viewHolder.itemView as RecyclerView
        // A new inner adapter on every bind, so a recycled page never shows the previous page's
        // books.
        val adapter = RankBookDataAdapter()
        recycleView.adapter = adapter
        adapter.books = rankItems!![position].books
        adapter.notifyDataSetChanged()

        val context = UtilInitialize.appContext
        if (context == null) {
            throw RuntimeException("util context has not init!!! ")
        }

        // The spans match RankBookDataAdapter.getItemViewType. Position 0 is the FIRST card and
        // takes both columns, and each later book takes one. For example, books 1 and 2 share the
        // second row and books 3 and 4 the third.
        val layoutManager = GridLayoutManager(context, 2)
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                if (position == 0) {
                    return 2
                } else {
                    return 1
                }
            }
        }
        recycleView.layoutManager = layoutManager

        // RecyclerView keeps a list of decorations, so re-adding the shared one on each rebind of
        // a recycled page without removing it first would apply its offsets again every time.
        recycleView.removeItemDecoration(this.itemDecoration)
        recycleView.addItemDecoration(this.itemDecoration)

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_book_store_rank_book_item, parent, false)
        return RankBookPageViewHolder(itemView)
    }

    class RankBookPageViewHolder(itemView : View) : RecyclerView.ViewHolder(itemView)

    class RankBooksDecoration : RecyclerView.ItemDecoration() {

        /**
         * Gives every child a 16dp left inset, converted to pixels by display density and
         * truncated by toInt. For example, at density 2.625 the inset is 42px.
         */
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            val position = parent.getChildAdapterPosition(view)
            val spacing : Float = 16f
            val context = UtilInitialize.appContext
            if (context == null) {
                throw RuntimeException("util context has not init!!! ")
            }
            val metrics = context.resources.displayMetrics
            val value = TypedValue.COMPLEX_UNIT_DIP
            val spacingInPx = TypedValue.applyDimension(value, spacing, metrics).toInt()
            outRect.left = spacingInPx
        }
    }


}
