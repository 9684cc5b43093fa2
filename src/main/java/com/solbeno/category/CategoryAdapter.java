/*
 * Binds a plain list of CategoryItem into grid cells that each show an icon and a title. The
 * caller assigns items directly, and assigning the field does not by itself refresh the list. Each
 * cell's click goes to a RowClickListener built from this adapter, the item and the value 4.
 * GridItemDecoration spaces the cells for a two-column grid.
 */
package com.solbeno.category;

import android.graphics.Rect;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.solbeno.util.ResourceUtils;
import com.google.android.material.imageview.ShapeableImageView;
import listener.RowClickListener;
import com.solbeno.category.databinding.ViewCategoryItemBinding;
import com.solbeno.category.model.CategoryItem;

import com.solbeno.util.BookUtils;

import callback.Transform;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> {


    /**
     * A null list counts as empty, giving zero rows.
     */
    public List<CategoryItem> items;

    public Transform listener;

    @Override
    public int getItemCount() {
        return items != null ? items.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // position is always below items.size(), because getItemCount bounds it.
        CategoryItem item = items.get(position);
        ViewCategoryItemBinding binding = holder.binding;
        binding.title.setText(item.getName());
        // Loading into a recycled icon replaces whatever request Glide last had on that view.
        Glide.with(binding.icon).load(item.getIcon()).apply(BookUtils.coverOptions).into(binding.icon);
        // A new listener is made on every bind, so a recycled cell reports its current item and
        // not the one it showed before.
        binding.getRoot().setOnClickListener(new RowClickListener(this, item, 4));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Not attached here; RecyclerView attaches the row itself.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R$layout.view_category_item, parent, false);
        // each lookup updates id so a missing view can be reported by name
        int id = R$id.icon;
        ShapeableImageView icon = ViewBindings.findChildViewById(itemView, id);
        if (icon != null) {
            id = R$id.title;
            AppCompatTextView title = ViewBindings.findChildViewById(itemView, id);
            if (title != null) {
                // The binding is built from views that were already found; the cast needs a
                // ConstraintLayout root.
                ViewCategoryItemBinding binding = new ViewCategoryItemBinding((ConstraintLayout) itemView, icon, title);
                return new ViewHolder(binding);
            }
        }
        // id names the first view that could not be found.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewCategoryItemBinding binding;

        public ViewHolder(ViewCategoryItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    /**
     * Spacing for a two-column grid. Even positions get a right gap and odd positions a left gap,
     * so the two columns are separated by twice ResourceUtils.dpToPx(5). Each cell also gets ResourceUtils.dpToPx(12) below it.
     */
    public static final class GridItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            // This can return NO_POSITION (-1) while a view is being removed; -1 % 2 is -1 in
            // Java, so such a view takes the left-gap branch.
            int position = parent.getChildAdapterPosition(view);
            outRect.bottom = (int) ResourceUtils.dpToPx(12);
            // The column is inferred from parity alone, so this holds only if every item spans one
            // column. For example, position 3 gives 3 % 2 = 1, a right-column cell with a left
            // gap.
            if (position % 2 == 0) {
                //偶数
                outRect.right = (int) ResourceUtils.dpToPx(5);
            } else {
                outRect.left = (int) ResourceUtils.dpToPx(5);
            }
        }
    }
}
