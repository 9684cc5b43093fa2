/*
 * Shows a paged list of books, one row each with cover, name, description, score and a label line.
 * PagingDataAdapter receives PagingData from the caller and uses COMPARATOR to work out which rows
 * changed between pages. A null item is a placeholder row, which is cleared instead of bound. Each
 * real row routes its click through a ClickRouter made with the book and the value 5.
 * CategoryListItemDecoration pads the rows.
 */
package com.solbeno.category;

import android.content.Context;
import android.graphics.Rect;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.PagingDataAdapter;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.solbeno.util.ResourceUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.solbeno.category.databinding.ViewCategoryBookInListBinding;
import com.solbeno.category.model.BookInfoInCategory;
import com.solbeno.util.UtilInitialize;

import com.solbeno.util.BookUtils;

import kotlin.text.StringsKt;

import ui.listener.ClickRouter;

public final class SubCategoryListAdapter extends PagingDataAdapter<BookInfoInCategory, SubCategoryListAdapter.ViewHolder> {

    public SubCategoryListAdapter() {
        super(COMPARATOR);
    }

    /**
     * Rows match by book id and rebind only when the two books are not equal. A book that keeps
     * its id but changes a field is updated in place and is not treated as removed and re-added.
     */
    public static final DiffUtil.ItemCallback<BookInfoInCategory> COMPARATOR = new DiffUtil.ItemCallback<BookInfoInCategory>() {
        @Override
        public boolean areItemsTheSame(@NonNull BookInfoInCategory oldItem, @NonNull BookInfoInCategory newItem) {
            return oldItem.getBookId() == newItem.getBookId();
        }

        @Override
        public boolean areContentsTheSame(@NonNull BookInfoInCategory oldItem, @NonNull BookInfoInCategory newItem) {
            return oldItem.equals(newItem);
        }
    };

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // getItem returns null for placeholders not yet loaded, and reading a position also lets
        // Paging load the items around it.
        BookInfoInCategory item = getItem(position);
        // A placeholder row shows nothing of the book that a recycled holder last showed.
        if (item == null) {
            // Clearing cancels any pending image load and empties the cover, so a recycled holder
            // does not keep the previous book's picture.
            Glide.with(holder.binding.cover).clear(holder.binding.cover);
            for (TextView text : new TextView[]{holder.binding.name, holder.binding.description, holder.binding.score, holder.binding.extInfo}) {
                text.setText(null);
            }
            holder.binding.getRoot().setOnClickListener(null);
            return;
        }
        ViewCategoryBookInListBinding binding = holder.binding;
        Glide.with(binding.cover).load(item.getCover()).apply(BookUtils.coverOptions).into(binding.cover);
        binding.name.setText(item.getBookName());
        binding.description.setText(item.getDesc());
        String scoreStr = item.getScore();
        Context context = UtilInitialize.context;
        if (context == null) {
            throw new RuntimeException("util context has not init!!! ");
        }
        // Only the score digits get 17dp text. For example, score "8.5" has length 3, so the span
        // covers characters 0 to 3 and the suffix keeps the view's own size.
        String scoreLabel = scoreStr + context.getString(R$string.book_category_score);
        SpannableString spannableString = new SpannableString(scoreLabel);
        AbsoluteSizeSpan sizeSpan =  new AbsoluteSizeSpan(17,true);
        spannableString.setSpan(sizeSpan, 0, scoreStr.length(),Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        binding.score.setText(spannableString);
        StringBuilder labelSb = new StringBuilder();
        // Only the first category's name is used. With category "A", status "B" and popularity "C"
        // the line reads "A·B·C"; with a blank status it reads "A·C", and popularity always ends
        // the line with no trailing dot.
        if(!item.getCategory().isEmpty()){
            labelSb.append(item.getCategory().get(0).getName()).append("·");
        }
        String statusStr = item.getStatusText();
        // A null or blank status adds no segment, so no empty part appears between two dots.
        if(statusStr == null || StringsKt.isBlank(statusStr)){
            //do nothing
        }else{
            labelSb.append(item.getStatusText()).append("·");
        }
        labelSb.append(item.getPopularity());
        binding.extInfo.setText(labelSb.toString());
        // A new router per bind keeps a recycled row pointing at its current book.
        binding.getRoot().setOnClickListener(new ClickRouter(item,5));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R$layout.view_category_book_in_list, parent, false);
        // each lookup updates id so a missing view can be reported by name
        int id = R$id.cover;
        ShapeableImageView cover = ViewBindings.findChildViewById(itemView, id);
        if (cover != null) {
            id = R$id.description;
            AppCompatTextView description = ViewBindings.findChildViewById(itemView, id);
            if (description != null) {
                id = R$id.ext_info;
                AppCompatTextView extInfo = ViewBindings.findChildViewById(itemView, id);
                if (extInfo != null) {
                    id = R$id.name;
                    AppCompatTextView name = ViewBindings.findChildViewById(itemView, id);
                    if (name != null) {
                        id = R$id.score;
                        AppCompatTextView score = ViewBindings.findChildViewById(itemView, id);
                        if (score != null) {
                            // The views are passed in the order the binding's constructor takes
                            // them; the cast needs a ConstraintLayout root.
                            ViewCategoryBookInListBinding binding = new ViewCategoryBookInListBinding(description, extInfo,
                                    name, score, (ConstraintLayout) itemView, cover);
                            return new ViewHolder(binding);
                        }
                    }
                }
            }
        }
        // id names the first view that could not be found.
        String resourceName = itemView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the binding so that binding a row needs no further view lookups.
     */
    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewCategoryBookInListBinding binding;

        public ViewHolder(ViewCategoryBookInListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Every row gets ResourceUtils.dpToPx(16) on the left, right and bottom. Only adapter position 0 also gets it
     * on top, so the gap between rows is a single bottom gap.
     */
    public static final class CategoryListItemDecoration extends RecyclerView.ItemDecoration {
        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            super.getItemOffsets(outRect, view, parent, state);
            outRect.left = (int) ResourceUtils.dpToPx(16);
            outRect.right = (int) ResourceUtils.dpToPx(16);
            outRect.bottom = (int) ResourceUtils.dpToPx(16);
            // A view being removed can report NO_POSITION (-1) and then gets no top gap.
            if(parent.getChildAdapterPosition(view) == 0){
                outRect.top = (int) ResourceUtils.dpToPx(16);
            }
        }

    }
}
