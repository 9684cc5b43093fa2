/*
 * Binds a top list of books. Position 0 is a highlight card with cover, name, score, description
 * and category line, and each later position is a compact card with cover, name and popularity.
 * getItemViewType chooses the layout by position, onCreateViewHolder inflates it and
 * onBindViewHolder fills it from books. Clicks go to a TopHighlightBookClickListener given this
 * adapter, the book and 0 for the highlight or 1 for the rest. TopHighlightItemDecoration lays
 * spacing out as if the compact cards form two columns under the highlight.
 */
package com.solbeno.bookstore.channel.item

import android.graphics.Rect
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.solbeno.util.ResourceUtils
import com.solbeno.bookstore.R
import com.solbeno.bookstore.model.BookInfoInRank
import app.rank.click.TopHighlightBookClickListener
import com.solbeno.util.BookUtils

class TopHighlightBookDataAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Null shows no rows; positions index straight into this list with !!.
     */
    var books: List<BookInfoInRank> ? = null

    override fun getItemCount(): Int {
        return books?.size?:0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as TopHighlightBookDataViewHolder
        val viewType = getItemViewType(position)
        when (viewType) {
            TopBookItemType.HighLight.value -> {

                val wrapper = viewHolder.itemView as ViewGroup
                val b = books!![position]

                com.solbeno.util.BookUtils.loadCover(wrapper.findViewById<ImageView>(R.id.cover), b.coverUrl)
                wrapper.findViewById<TextView>(R.id.name).text = b.name
                com.solbeno.util.BookUtils.showScore(wrapper.findViewById<TextView>(R.id.score), b.score)
                wrapper.findViewById<TextView>(R.id.description).text = b.desc
                // Takes only the first category, so each book needs at least one. The text reads
                // like "category·popularity".
                wrapper.findViewById<TextView>(R.id.ext_info).text = "${b.categories[0].name}\u00b7${b.popularity}"
                // Passes 0, while compact cards pass 1.
                wrapper.setOnClickListener(TopHighlightBookClickListener(this, b, 0))
            }
            TopBookItemType.NORMAL.value -> {
                val wrapper = viewHolder.itemView as ViewGroup
                val b = books!![position]

                val cover = wrapper.findViewById<ImageView>(R.id.cover)
                Glide.with(cover).load(b.coverUrl).apply(BookUtils.coverOptions).into(cover)
                wrapper.findViewById<TextView>(R.id.name).text = b.name
                wrapper.findViewById<TextView>(R.id.popularity).text = "${b.popularity}"

                wrapper.setOnClickListener(TopHighlightBookClickListener(this, b, 1))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        val itemView : View

        // Any view type other than the two enum values gets an empty View that binding leaves as
        // is.
        when (viewType) {
            TopBookItemType.HighLight.value -> itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_book_store_book_in_top_first, parent, false)
            TopBookItemType.NORMAL.value -> itemView = LayoutInflater.from(parent.context).inflate(R.layout.view_book_store_book_in_top_book_item, parent, false)
            else -> itemView = View(parent.context)
        }
        return TopHighlightBookDataViewHolder(itemView)
    }

    /**
     * Only position 0 is the highlight, so the card order in books decides which book is featured.
     */
    override fun getItemViewType(position: Int): Int {
        if (position == 0) {
            return TopBookItemType.HighLight.value
        } else {
            return TopBookItemType.NORMAL.value
        }
    }
    class TopHighlightBookDataViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

    /**
     * The int values are the RecyclerView view types used by both getItemViewType and
     * onCreateViewHolder.
     */
    private enum class TopBookItemType(var value: Int) {
        HighLight(1), NORMAL(2)
    }

    class TopHighlightItemDecoration : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            super.getItemOffsets(outRect, view, parent, state)

            var position = parent.getChildAdapterPosition(view)
            // Each item gets 16dp on top. The last two positions also get 8dp below: with 9 items,
            // positions 7 and 8 qualify. With no adapter the threshold is -1, so all qualify.
            outRect.top = ResourceUtils.dpToPx(16).toInt()
            if (position >= (parent.adapter?.itemCount ?: 1) - 2) {
                outRect.bottom = ResourceUtils.dpToPx(8).toInt()
            }


            // odd positions sit in the left column, even positions in the right one
            if (position > 0) {
                // Position 1 gets 16dp left and 4dp right, and position 2 gets 4dp left and 16dp
                // right. So each pair has 16dp outer margins and an 8dp gap between the two cards.
                // Position 0 keeps no side insets.
                if (position % 2 == 1) {
                    outRect.left = ResourceUtils.dpToPx(16).toInt()
                    outRect.right = ResourceUtils.dpToPx(4).toInt()
                } else {
                    outRect.left = ResourceUtils.dpToPx(4).toInt()
                    outRect.right = ResourceUtils.dpToPx(16).toInt()
                }
            }
        }
    }
}
