/*
 * Shows a channel page as one RecyclerView list of mixed rows fed by Paging. getItemViewType maps
 * each item's class to a view type, and onCreateViewHolder inflates the matching layout and tags
 * the row with that type. onBindViewHolder looks the views up by ID on every bind and fills them,
 * handing grids to bindGrid and ranks to bindRank. The diff callback lets PagingDataAdapter match
 * items across loads by class and id.
 */
package com.solbeno.bookstore.channel

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.helper.widget.Flow
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.history.AdapterClickListener
import com.solbeno.util.BookUtils
import com.solbeno.bookstore.R
import com.solbeno.bookstore.channel.item.RankBookAdapter
import com.solbeno.bookstore.channel.item.RankNameAdapter
import com.solbeno.bookstore.channel.item.TopHighlightBookDataAdapter
import com.solbeno.bookstore.model.BookInfoInRank
import com.solbeno.bookstore.model.ChannelHorizontal8Grid
import com.solbeno.bookstore.model.ChannelItemBase
import com.solbeno.bookstore.model.ChannelItemPageListItem
import com.solbeno.bookstore.model.ChannelItemPageListTitle
import com.solbeno.bookstore.model.ChannelRankItem
import com.solbeno.bookstore.model.ChannelTopHighlight
import com.solbeno.bookstore.model.ChannelVertical8Grid
import com.solbeno.bookstore.model.SubRankItem
import ui.listener.ClickRouter
import ui.listener.RankBookClickListener

/**
 * A channel's page: its sections (highlights, grids, ranks), then the paged list's title, books and
 * footer. Each row carries its view type under tag_adapter_view_type for ChannelItemDecoration.
 */
class ChannelPageAdapter : PagingDataAdapter<Any, RecyclerView.ViewHolder>(diffCallback) {

    /** The channel shown; "more" on a rank section opens the rank screen on it. */
    var channelId: String? = null

    /**
     * Any item not of the six listed classes, including the null Paging returns for a placeholder,
     * gets the bottom type.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is ChannelTopHighlight -> TYPE_TOP_HIGHLIGHTS
        is ChannelVertical8Grid -> TYPE_VERTICAL_8_GRID
        is ChannelHorizontal8Grid -> TYPE_HORIZONTAL_8_GRID
        is ChannelRankItem -> TYPE_RANK
        is ChannelItemPageListTitle -> TYPE_PAGE_LIST_TITLE
        is ChannelItemPageListItem -> TYPE_PAGE_LIST_ITEM
        else -> TYPE_PAGE_LIST_BOTTOM
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Each view type has one layout; an unknown type inflates the bottom layout, matching
        // getItemViewType's fallback.
        val layout = when (viewType) {
            TYPE_TOP_HIGHLIGHTS -> R.layout.view_book_store_top_highlight_item
            TYPE_VERTICAL_8_GRID -> R.layout.view_book_store_vertical_8_grid
            TYPE_HORIZONTAL_8_GRID -> R.layout.view_book_store_horizontal_8_grid
            TYPE_RANK -> R.layout.view_book_store_rank_item
            TYPE_PAGE_LIST_TITLE -> R.layout.view_page_list_title_item
            TYPE_PAGE_LIST_ITEM -> R.layout.view_page_list_book_item
            else -> R.layout.view_page_list_bottom_item
        }
        // attachToRoot false leaves adding the row to RecyclerView; parent is still used to give
        // it LayoutParams from the XML.
        val itemView = LayoutInflater.from(parent.context).inflate(layout, parent, false)
        itemView.setTag(R.id.tag_adapter_view_type, viewType)
        // A plain holder that caches nothing, so each bind finds its views again by ID.
        return object : RecyclerView.ViewHolder(itemView) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val view = holder.itemView
        // A null item or a bottom item matches no branch, so that row is left as inflated.
        when (val item = getItem(position)) {
            is ChannelTopHighlight -> {
                view.findViewById<TextView>(R.id.title).text = item.rankName
                val books = view.findViewById<RecyclerView>(R.id.th_books_rv)
                // A new layout manager is set on every bind. The span lookup gives the first book
                // both columns and each other book one, so five books lay out as 1, 2 and 2 per
                // row.
                books.layoutManager = GridLayoutManager(view.context, 2).apply {
                    spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                        override fun getSpanSize(position: Int) = if (position == 0) 2 else 1
                    }
                }
                // A fresh adapter per bind replaces the one a recycled row held.
                books.adapter = TopHighlightBookDataAdapter().apply { this.books = item.books }
                // A recycled row keeps its decorations, so the count check keeps one instead of
                // adding another on each bind.
                if (books.itemDecorationCount == 0) {
                    books.addItemDecoration(TopHighlightBookDataAdapter.TopHighlightItemDecoration())
                }
            }
            is ChannelVertical8Grid -> bindGrid(view, item.rankName, item.books, R.layout.view_book_store_book_in_vertical_8_grid, 0)
            is ChannelHorizontal8Grid -> bindGrid(view, item.rankName, item.books, R.layout.view_book_store_book_in_horizontal_8_grid, 1)
            is ChannelRankItem -> bindRank(view, item)
            is ChannelItemPageListTitle -> view.findViewById<TextView>(R.id.title).text = item.name
            is ChannelItemPageListItem -> {
                // item.item is the book; its cover, name, description and author fill this row's
                // views.
                val book = item.item
                val cover = view.findViewById<ImageView>(R.id.cover)
                BookUtils.loadCover(cover, book.coverUrl)
                view.findViewById<TextView>(R.id.name).text = book.name
                view.findViewById<TextView>(R.id.description).text = book.desc
                view.findViewById<TextView>(R.id.author).text = book.author
                // The listener is replaced on every bind, so it always carries the item now bound.
                view.setOnClickListener(ClickRouter(item, 0))
            }
        }
    }

    /** The grid's books, chained by its Flow; a recycled row drops the books of its last item. */
    private fun bindGrid(view: View, title: String, books: List<BookInfoInRank>, bookLayout: Int, kind: Int) {
        // bindGrid sets the section title before rebuilding the book views.
        view.findViewById<TextView>(R.id.title).text = title
        // The row's root must be a ConstraintLayout: Flow places only views in its own
        // ConstraintLayout, so the books are added to it as direct children.
        val root = view as ConstraintLayout
        val flow = view.findViewById<Flow>(R.id.books_flow)
        // Removal has to happen before referencedIds is reassigned, since afterwards the old IDs
        // are no longer known.
        flow.referencedIds.forEach { root.removeView(root.findViewById(it)) }
        // map returns the new IDs in book order, so the Flow chains the books in list order; an
        // empty list leaves the Flow with no references.
        flow.referencedIds = books.map { book ->
            val bookView = LayoutInflater.from(view.context).inflate(bookLayout, root, false)
            // Flow refers to views only by ID, so every inflated book needs a distinct one.
            bookView.id = View.generateViewId()
            BookUtils.loadCover(bookView.findViewById(R.id.cover), book.coverUrl)
            bookView.findViewById<TextView>(R.id.name).text = book.name
            // The nullable lookup lets a book layout without an author view skip the author.
            bookView.findViewById<TextView?>(R.id.author)?.text = book.author
            // kind is 0 from vertical grids and 1 from horizontal ones, as onBindViewHolder passes
            // it, and goes to the click listener with the book.
            bookView.setOnClickListener(RankBookClickListener(book, kind))
            root.addView(bookView)
            bookView.id
        }.toIntArray()
    }

    /** The rank names over one page of books per rank; a name shows its page, "more" opens the rank screen. */
    private fun bindRank(view: View, item: ChannelRankItem) {
        // Both lists get new horizontal layout managers and adapters on every bind, fed the same
        // subTabs list, so name i lines up with page i.
        view.findViewById<TextView>(R.id.title).text = item.rankName
        val pages = view.findViewById<RecyclerView>(R.id.rank_books_rv)
        pages.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        pages.adapter = RankBookAdapter().apply { rankItems = item.subTabs }
        val names = view.findViewById<RecyclerView>(R.id.rank_name_rv)
        names.layoutManager = LinearLayoutManager(view.context, LinearLayoutManager.HORIZONTAL, false)
        names.adapter = RankNameAdapter().apply {
            rankItems = item.subTabs
            // A name click scrolls the page list to that name's index in subTabs. indexOf uses
            // equals, so two equal sub-ranks both lead to the first one's page.
            clickListener = { sub: SubRankItem -> pages.scrollToPosition(item.subTabs.indexOf(sub)) }
        }
        // Added once only, as for the highlight row, so a recycled rank row doesn't stack
        // decorations.
        if (names.itemDecorationCount == 0) {
            names.addItemDecoration(RankNameAdapter.RankTitleDecoration())
        }
        // A new listener replaces the old one on each bind, so it refers to the rank item now
        // bound.
        view.findViewById<View>(R.id.more).setOnClickListener(AdapterClickListener(view, this, item, 2))
    }

    companion object {
        /**
         * These values are the adapter's view types and also the tag stored on each row, so
         * changing one changes what readers of that tag see.
         */
        const val TYPE_TOP_HIGHLIGHTS = 0
        const val TYPE_VERTICAL_8_GRID = 1
        const val TYPE_HORIZONTAL_8_GRID = 2
        const val TYPE_RANK = 3
        const val TYPE_PAGE_LIST_TITLE = 4
        const val TYPE_PAGE_LIST_ITEM = 5
        const val TYPE_PAGE_LIST_BOTTOM = 6

        /**
         * The class test runs first, so items of two classes count as different before any cast.
         * Two items of one class that is not a ChannelItemBase throw ClassCastException.
         */
        private val diffCallback = object : DiffUtil.ItemCallback<Any>() {
            override fun areItemsTheSame(oldItem: Any, newItem: Any) =
                oldItem.javaClass == newItem.javaClass && (oldItem as ChannelItemBase).id == (newItem as ChannelItemBase).id

            // Contents compare with equals, so whether a changed field causes a rebind depends on
            // each class's equals.
            override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
        }
    }
}
