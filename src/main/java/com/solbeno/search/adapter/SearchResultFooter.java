package com.solbeno.search.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.solbeno.search.R$id;
import com.solbeno.search.R$layout;
import com.solbeno.search.R$string;
import com.solbeno.search.databinding.ViewSearchResultFooterBinding;
import com.solbeno.util.UtilInitialize;

import logging.LogConfig;

/**
 * Footer below the search results. It shows a loading line while a page loads and an
 * end-of-results line otherwise.
 */
public final class SearchResultFooter extends LoadStateAdapter {
    public SearchResultFooter(Context context) {}

    /**
     * By default a footer appears only for Loading or Error. It also stays for NotLoading once the
     * end is reached, to show the end-of-results line; between pages there is none.
     */
    @Override
    public boolean displayLoadStateAsItem(LoadState loadState) {
        boolean displayLoadStateAsItem = super.displayLoadStateAsItem(loadState);
        String message = "displayLoadStateAsItem " + loadState + " ret " + displayLoadStateAsItem;
        if (LogConfig.isDebug) {
            Log.i("defautl tag", message);
        }
        if (loadState instanceof LoadState.NotLoading) {
            return loadState.getEndOfPaginationReached();
        }
        return displayLoadStateAsItem;
    }

    @Override
    public void onBindViewHolder(
            RecyclerView.ViewHolder holder,
            LoadState loadState
    ) {
        FooterViewHolder vh = (FooterViewHolder) holder;
        String message = "SearchResultFooter " + loadState;
        if (LogConfig.isDebug) {
            Log.i("defautl tag", message);
        }
        // Loading hides both divider lines (GONE) and shows search_loading. Every other state,
        // Error included, shows the lines (VISIBLE) and search_result_end.
        if (loadState instanceof LoadState.Loading) {
            ViewSearchResultFooterBinding binding = vh.binding;
            View view = binding.leftLine;
            view.setVisibility(View.GONE);
            View rightLine = binding.rightLine;
            rightLine.setVisibility(View.GONE);
            
            int searchLoading = R$string.search_loading;
            Context context = UtilInitialize.appContext;
            // UtilInitialize.appContext must be initialised before the footer binds, in both
            // branches.
            if (context == null) {
                throw new RuntimeException("util context has not init!!! ");
            }
            String string = context.getString(searchLoading);
            binding.text.setText(string);
        } else {
            ViewSearchResultFooterBinding binding2 = vh.binding;
            View leftLine = binding2.leftLine;
            leftLine.setVisibility(View.VISIBLE);
            View rightLine2 = binding2.rightLine;
            rightLine2.setVisibility(View.VISIBLE);
            
            int searchResultEnd = R$string.search_result_end;
            Context context2 = UtilInitialize.appContext;
            if (context2 == null) {
                throw new RuntimeException("util context has not init!!! ");
            }
            String string2 = context2.getString(searchResultEnd);
            binding2.text.setText(string2);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(
            ViewGroup parent,
            LoadState loadState
    ) {
        String message = "onCreateViewHolder " + loadState;
        if (LogConfig.isDebug) {
            Log.i("defautl tag", message);
        }

        // id tracks the last looked-up view, so the exception names the first one missing. The
        // check order is left_line, right_line, text.
        View view = LayoutInflater.from(parent.getContext()).inflate(R$layout.view_search_result_footer, parent, false);
        int id = R$id.left_line;
        View leftLine = ViewBindings.findChildViewById(view, id);
        if (leftLine != null) {
            id = R$id.right_line;
            View rightLine = ViewBindings.findChildViewById(view, id);
            if (rightLine != null) {
                id = R$id.text;
                AppCompatTextView text = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (text != null) {
                    ViewSearchResultFooterBinding binding = new ViewSearchResultFooterBinding((ConstraintLayout) view, leftLine, rightLine, text);
                    return new FooterViewHolder(binding);
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: "
                .concat(missingId));
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public final ViewSearchResultFooterBinding binding;
        public FooterViewHolder(ViewSearchResultFooterBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

}
