/*
 * Turns one view click into one of five screen-specific actions, chosen by kind: toggling
 * selection or opening a book in the history and shelf lists, opening the rank screen from a
 * channel entry, marking a rank name as selected, and restyling a fragment's rank type buttons
 * while loading that rank's books. The three constructor slots are cast differently in each
 * branch. In the edit-mode branches the book's isSelected flag is flipped, the row is redrawn, and
 * then the adapter's selection helpers run before the selected ids are reported.
 */
package app.history

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.solbeno.util.ResourceUtils
import com.solbeno.bookshelf.history.ViewHistoryPageAdapter
import com.solbeno.bookshelf.model.BookInfoInBookShelf
import com.solbeno.bookshelf.shelf.BookShelfPageAdapter
import com.solbeno.bookstore.channel.ChannelPageAdapter
import com.solbeno.bookstore.channel.item.RankNameAdapter
import com.solbeno.bookstore.databinding.ViewRankItemBinding
import com.solbeno.bookstore.model.BookStoreRankItem
import com.solbeno.bookstore.model.ChannelRankItem
import com.solbeno.bookstore.model.SubRankItem
import com.solbeno.bookstore.rank.RankActivity
import com.solbeno.bookstore.rank.ui.RankChannelFragment
import com.solbeno.design.R
import com.solbeno.util.UtilInitialize

/**
 * kind picks the handler and fixes the types of target, item and extra: 0 history
 * adapter, 1 shelf adapter, 2 channel rank entry, 3 rank name, anything else rank channel
 * fragment. A mismatched combination throws ClassCastException on click, not at construction.
 */
class AdapterClickListener(private val target: Any?, private val item: Any?,
                           private val extra: Any?,
                           val kind: Int) : View.OnClickListener {

    /**
     * The clicked view v is never read; every decision comes from the fields captured at
     * construction.
     */
    override fun onClick(v: View?) {
        when(kind) {
            0 -> {
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val `this` = target as ViewHistoryPageAdapter
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val book = item as BookInfoInBookShelf
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val holder = extra as ViewHistoryPageAdapter.ViewHolder
                // Running inside the adapter lets editMode, updateAllSelected, onItemSelected and
                // getSelectedBookIds resolve against that adapter.
                `this`.run {
                    if (editMode) {
                        // 设置为相反状态
                        book.isSelected = !book.isSelected
                        // The icon is picked after the flag flip, so it shows the new state; a
                        // null UtilInitialize.context throws here instead of drawing.
                        holder.binding.checkMark.setImageDrawable(
                            ContextCompat.getDrawable(
                                UtilInitialize.context
                                    ?: throw RuntimeException("util context has not init!!! "),
                                if (book.isSelected) R.drawable.ic_check_mark_selected else R.drawable.ic_check_mark
                            )
                        )
                        // This runs only after the book's flag has changed, so the ids passed to
                        // onItemSelected already include this click.
                        updateAllSelected()
                        onItemSelected?.invoke(getSelectedBookIds())
                    } else
                        ARouter.getInstance()
                            .build("/browser/activity").run {
                                // A chapterId of zero or below falls back to 1, so a chapterId of
                                // 0 opens chapter 1 and 12 opens chapter 12; the book id is passed
                                // as a string.
                                withString("bookId", book.bookId.toString())
                                    .withInt("chapterId", if (book.chapterId > 0) book.chapterId else 1)
                                    .navigation()
                            }
                }

            }
            1 -> {
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val `this` = target as BookShelfPageAdapter
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val book = item as BookInfoInBookShelf
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val holder = extra as BookShelfPageAdapter.ViewHolder
                `this`.run {
                    // Outside edit mode the click opens the book instead of changing its
                    // selection.
                    if (editMode) {
                        // 设置为相反状态
                        book.isSelected = !book.isSelected
                        //update UI Svg src or bg色
                        holder.binding.run {
                            checkMark.setImageDrawable(
                                ContextCompat.getDrawable(
                                    UtilInitialize.context
                                        ?: throw RuntimeException("util context has not init!!! "),
                                    if (book.isSelected) R.drawable.ic_check_mark_selected
                                    else R.drawable.ic_check_mark
                                )
                            )
                            // The mask uses GONE rather than INVISIBLE when the book is not
                            // selected, so it takes no layout space.
                            coverSelectedMask.visibility =
                                if (book.isSelected) View.VISIBLE else View.GONE
                        }
                        updateAllSelected()
                        onItemSelected?.invoke(getSelectedBookIds())
                    } else {
                        // 当点击编辑模式时，不触发
                        val location = IntArray(2)
                        // 获取封面在屏幕上的绝对坐标，存入 location 数组
                        holder.binding.cover
                            .getLocationOnScreen(location)

                        // The callback gets the book, the cover's screen rectangle and a snapshot
                        // of the cover. For example, a cover at screen position (40, 300)
                        // measuring 120×160 gives Rect(40, 300, 160, 460).
                        onItemClick?.invoke(
                            book,
                            // Bounds of the cover on screen
                            Rect(
                                location[0],
                                location[1],
                                //  + view.measuredWidth,向右平移
                                location[0] + holder.binding.cover.measuredWidth,
                                //+ view.measuredHeight 向下平移
                                location[1] + holder.binding.cover.measuredHeight
                            ),
                            // 记载视图资源 并使其转化为bitmap格式
                            if (holder.binding.cover.measuredHeight > 0 &&
                                holder.binding.cover.measuredWidth > 0
                            ) {
                                // The snapshot is made only when both measured sizes are positive,
                                // because Bitmap.createBitmap rejects a zero width or height; an
                                // unmeasured cover yields null.
                                Bitmap.createBitmap(
                                    holder.binding.cover.measuredWidth,
                                    holder.binding.cover.measuredHeight,
                                    Bitmap.Config.ARGB_8888
                                ).apply {
                                    // 将封面绘制到位图上
                                    holder.binding.cover.draw(Canvas(this))
                                }
                            } else null
                        )
                    }
                }

            }
            2 -> {
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val `this` = target as ViewGroup
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val adapter = item as ChannelPageAdapter
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val channel = extra as ChannelRankItem
                // The channel id comes from the adapter, while the rank id comes from the clicked
                // entry.
                val channelId = adapter.channelId.toString()
                val type = channel.rankId
                // This cast throws ClassCastException when the view's context is not itself a
                // FragmentActivity.
                val context = `this`.context as FragmentActivity
                Intent(context,RankActivity::class.java).run {
                    putExtra("channelId",channelId)
                    // rankId is put only when it is non-null, so RankActivity finds the extra
                    // missing rather than null.
                    type?.let { putExtra("rankId",it) }
                    context.startActivity(this)
                }

            }
            3 -> {
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val `this` = target as RankNameAdapter
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val holder = item as RankNameAdapter.ViewHolder
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val item = extra as SubRankItem
                `this`.run {
                    // adapterPosition is RecyclerView.NO_POSITION (-1) when the holder is not
                    // bound to a position at the time of the click.
                    selectedPosition = holder.adapterPosition
                    notifyDataSetChanged()
                    // The listener receives the SubRankItem bound to the clicked row.
                    clickListener?.invoke(item)
                    notifyDataSetChanged()
                }

            }
            else -> {
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val fragment = target as RankChannelFragment
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val channel = item as BookStoreRankItem
                @Suppress("LocalVariableName", "UNUSED_VARIABLE")
                val item = extra as ViewRankItemBinding
                // The ?: 1 default applies only when arguments is null; if arguments exist without
                // "channel_Id", getInt returns 0 and "0" is sent.
                fragment.loadRankBookList(
                    (fragment.arguments?.getInt("channel_Id") ?: 1).toString(),
                    channel.id.toString()
                )
                // Each id referenced by the Flow helper is resolved to its item layout, so every
                // rank type button is restyled on each click.
                for (i in 0 until fragment.binding.rankTypeFlow.referencedIds.size) {
                    val constraintLayout =
                        fragment.binding.root.getViewById(fragment.binding.rankTypeFlow.referencedIds[i])
                                as ViewGroup
                    // The clicked button is found by comparing its root layout id with each
                    // referenced view id.
                    if (constraintLayout.id == item.rootLayout.id) {
                        constraintLayout.findViewById<TextView>(com.solbeno.bookstore.R.id.name)
                            .setTextColor(ResourceUtils.getColor(R.color.secondary))
                        constraintLayout.setBackgroundColor(ResourceUtils.getColor(R.color.white))
                        // drawableRight holds ic_rank_item_left and drawableLeft holds
                        // ic_rank_item_right; they go into the first and third slots of
                        // setCompoundDrawables, which are left and right.
                        val drawableRight =
                            ResourceUtils.getDrawable(com.solbeno.bookstore.R.drawable.ic_rank_item_left)
                        val drawableLeft =
                            ResourceUtils.getDrawable(com.solbeno.bookstore.R.drawable.ic_rank_item_right)
                        // If either drawable fails to load, the text colour and background still
                        // change but no arrows are shown.
                        if (drawableRight != null && drawableLeft != null) {
                            // setCompoundDrawables draws with the bounds already set on each
                            // drawable, so both are sized here to 8×16 dp.
                            drawableRight.setBounds(
                                0,
                                0,
                                ResourceUtils.dpToPx(8).toInt(),
                                ResourceUtils.dpToPx(16).toInt()
                            )
                            drawableLeft.setBounds(0, 0, ResourceUtils.dpToPx(8).toInt(), ResourceUtils.dpToPx(16).toInt())
                            constraintLayout.findViewById<TextView>(com.solbeno.bookstore.R.id.name).setCompoundDrawables(
                                drawableRight,
                                null,
                                drawableLeft,
                                null
                            )
                        }
                    } else {
                        // Every button other than the clicked one is reset to black text, the
                        // common background and no drawables, so only one button is highlighted at
                        // a time.
                        constraintLayout.findViewById<TextView>(com.solbeno.bookstore.R.id.name)
                            .setTextColor(
                                ContextCompat
                                    .getColor(
                                        UtilInitialize.context
                                            ?: throw RuntimeException("util context has not init!!! "),
                                        R.color.black
                                    )
                            )
                        constraintLayout.setBackgroundColor(
                            ContextCompat
                                .getColor(
                                    UtilInitialize.context
                                        ?: throw RuntimeException("util context has not init!!! "),
                                    R.color.common_bg
                                )
                        )
                        constraintLayout.findViewById<TextView>(com.solbeno.bookstore.R.id.name)
                            .setCompoundDrawables(null, null, null, null)
                    }
                }
            }
        }

    }
}
