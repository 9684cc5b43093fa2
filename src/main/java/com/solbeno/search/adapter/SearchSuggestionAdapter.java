package com.solbeno.search.adapter;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import listener.RowClickListener;
import com.solbeno.search.R$color;
import com.solbeno.search.R$layout;
import com.solbeno.search.databinding.ViewSearchSuggestionWordBinding;
import com.solbeno.util.UtilInitialize;

import functions.Callback;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Suggestion words for the current keyword, with the keyword part tinted in the primary color.
 * items and keyword are public fields, so callers must also tell the adapter to refresh.
 */
public final class SearchSuggestionAdapter extends RecyclerView.Adapter {
    public Callback listener;
    public List items;
    public String keyword;

    @Override
    public int getItemCount() {
        List list = this.items;
        int count;
        // A null list counts as empty.
        if (list != null) {
            count = list.size();
        } else {
            count = 0;
        }

        return count;
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            int position
    ) {
        ViewHolder vh = (ViewHolder) holder;
        List list = this.items;
        String word;
        // A null entry is shown, and passed to the click listener, as an empty string.
        if (list == null || (word = (String) list.get(position)) == null) {
            word = "";
        }

        SpannableString spannableString = new SpannableString(word);
        String keyword = this.keyword;
        // A null keyword, or a negative start, leaves the word untinted.
        if (keyword != null) {
            int start = StringsKt.indexOf(word, keyword, 0, false);
            if (start >= 0) {
                int primary = R$color.primary;
                Context context = UtilInitialize.appContext;
                if (context == null) {
                    throw new RuntimeException("util context has not init!!! ");
                }

                int color = ContextCompat.getColor(context, primary);
                // The span covers keyword.length() characters from start. For example, start 2 and
                // a 3-character keyword tint indices 2 to 5.
                int end = keyword.length() + start;
                ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
                spannableString.setSpan(colorSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
            }
        }

        ViewSearchSuggestionWordBinding binding = vh.binding;
        AppCompatTextView view = binding.textView;
        view.setText(spannableString);
        RowClickListener clickListener = new RowClickListener(this, word, 5);
        view.setOnClickListener(clickListener);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R$layout.view_search_suggestion_word, parent, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        } else {
            ViewSearchSuggestionWordBinding binding = new ViewSearchSuggestionWordBinding((AppCompatTextView) rootView);
            return new ViewHolder(binding);
        }
    }

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        public final ViewSearchSuggestionWordBinding binding;
        public ViewHolder(ViewSearchSuggestionWordBinding binding) {
            super(binding.textView);
            this.binding = binding;
        }
    }
}
