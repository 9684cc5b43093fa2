/*
 * Binds the books of one ranking into a grid. Position 0 uses the larger first-place layout and
 * every later position uses the numbered row layout; getItemViewType picks the type and
 * onCreateViewHolder inflates the matching layout. onBindViewHolder fills cover, name and extra
 * fields from books and attaches a RankBookClickListener carrying this adapter, the book and 0 for
 * the first card or 1 for the rest. Because row views are recycled, numbers 1 and 2 get a gradient
 * shader and every other row resets shader and colour. RankBookAdapter installs the nested
 * RankBookItemDecoration on this grid.
 */
package com.solbeno.bookstore.channel.item

import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solbeno.util.ResourceUtils
import com.solbeno.bookstore.R
import com.solbeno.bookstore.model.BookInfoInRank
import com.solbeno.util.UtilInitialize
import app.rank.click.RankBookClickListener
import com.solbeno.util.BookUtils

class RankBookDataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Set by RankBookAdapter before notifyDataSetChanged; null shows no rows.
     */
    var books : List<BookInfoInRank> ? = null

    override fun getItemCount(): Int {
        return books?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as RankBookViewHolder
        val viewType = getItemViewType(position)
        when (viewType) {
            RankBookType.FIRST.value -> {

                val wrapper = viewHolder.itemView as ViewGroup
                val b = books!![position]

                val cover = wrapper.findViewById<ImageView>(R.id.cover)
                Glide.with(cover).load(b.coverUrl).apply(BookUtils.coverOptions).into(cover)
                wrapper.findViewById<TextView>(R.id.name).text = b.name
                // Reads only the first category, so each book needs at least one. The text is the
                // category name and popularity joined by a middle dot.
                wrapper.findViewById<TextView>(R.id.ext_info).text = "${b.categories[0].name}\u00b7${b.popularity}"

                wrapper.setOnClickListener(RankBookClickListener(this, b, 0))

            }
            RankBookType.NORMAL.value -> {
                val wrapper = viewHolder.itemView as ViewGroup
                val b = books!![position]

                val cover = wrapper.findViewById<ImageView>(R.id.cover)
                Glide.with(cover).load(b.coverUrl).apply(BookUtils.coverOptions).into(cover)
                // The shown number is the adapter position itself, since the first-place card
                // occupies position 0. So the row at position 1 shows "1".
                wrapper.findViewById<TextView>(R.id.num).text = "${position}"
                wrapper.findViewById<TextView>(R.id.name).text = b.name
                wrapper.findViewById<TextView>(R.id.popularity).text = "${b.popularity}"

                if (position == 1 || position == 2) {
                    wrapper.findViewById<TextView>(R.id.num).apply {
                        // The gradient runs top to bottom across one line height of the number
                        // text, from the start colour to the end colour, and REPEAT tiles it below
                        // that height.
                        val shader = LinearGradient(0f, 0f, 0f, lineHeight.toFloat(),
                                ContextCompat.getColor(UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! "), R.color.nubmer_linear_gradient_start),
                                ContextCompat.getColor(UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! "), R.color.nubmer_linear_gradient_end),
                                Shader.TileMode.REPEAT)
                        paint.shader = shader
                    }
                } else {
                    // a recycled row of number 1 or 2 drops its gradient
                    wrapper.findViewById<TextView>(R.id.num).paint.shader = null
                    // Restores a plain colour now that the gradient shader is cleared.
                    wrapper.findViewById<TextView>(R.id.num).setTextColor(ContextCompat.getColor(UtilInitialize.appContext ?: throw RuntimeException("util context has not init!!! "), com.solbeno.design.R.color.less_minor_text))
                }

                // Passes 1, where the first-place card passes 0.
                wrapper.setOnClickListener(RankBookClickListener(this, b, 1))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val itemView : View
        // Any view type other than the two enum values gets an empty View, which
        // onBindViewHolder's when leaves untouched.
        when (viewType) {
            RankBookType.FIRST.value -> itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_book_store_book_in_rank_first, parent, false)
            RankBookType.NORMAL.value -> itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_book_store_book_in_rank, parent, false)
            else -> itemView = View(parent.context)
        }
        return RankBookViewHolder(itemView)
    }

    /**
     * Must agree with the span lookup in RankBookAdapter, which makes position 0 span both
     * columns.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return RankBookType.FIRST.value
        } else {
            return RankBookType.NORMAL.value
        }
    }
    class RankBookViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The int values serve as RecyclerView view types, shared by getItemViewType and
     * onCreateViewHolder.
     */
    private enum class RankBookType(var value: Int) {
        FIRST(1), NORMAL(2)
    }

    class RankBookItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            // Every item gets 16dp above it. The last two positions also get 8dp below: with 7
            // items, positions 5 and 6 qualify. With no adapter the threshold is 1 - 2 = -1, so
            // every item qualifies. Every item except position 0 gets 4dp on its right.
            var position = parent.getChildAdapterPosition(view)
            outRect.top = ResourceUtils.dpToPx(16).toInt()
            if (position >= (parent.adapter?.itemCount ?: 1) - 2) {
                outRect.bottom = ResourceUtils.dpToPx(8).toInt()
            }
            if (position > 0) {
                outRect.right = ResourceUtils.dpToPx(4).toInt()
            }
        }
    }
}
