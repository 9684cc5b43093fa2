/*
 * Sets the gaps around each item of a channel RecyclerView: 12dp left and right for every item,
 * 8dp on top for adapter position 0, and a bottom gap chosen by the view type stored in the item
 * view's tag. The tag is compared with ChannelPageAdapter's type constants.
 */
package com.solbeno.bookstore.channel;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.util.ResourceUtils;
import com.solbeno.bookstore.R$id;

import kotlin.jvm.internal.Intrinsics;

public final class ChannelItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view that is being removed can report NO_POSITION, which never equals 0, so it gets no
        // extra top gap.
        int position = parent.getChildAdapterPosition(view);
        Object tag = view.getTag(R$id.tag_adapter_view_type);
        outRect.right = outRect.left = (int) ResourceUtils.dpToPx(12);
        if (position == 0) {
            outRect.top = (int) ResourceUtils.dpToPx(8);
        }
        // the paged list's title and books sit flush against the following item
        if (Intrinsics.areEqual(tag, ChannelPageAdapter.TYPE_PAGE_LIST_TITLE) ||
                Intrinsics.areEqual(tag, ChannelPageAdapter.TYPE_PAGE_LIST_ITEM)) {
            outRect.bottom = 0;
        } else if (Intrinsics.areEqual(tag, ChannelPageAdapter.TYPE_PAGE_LIST_BOTTOM)) {
            outRect.bottom = (int) ResourceUtils.dpToPx(8);
        } else {
            outRect.bottom = (int) ResourceUtils.dpToPx(8);
        }
    }
}
