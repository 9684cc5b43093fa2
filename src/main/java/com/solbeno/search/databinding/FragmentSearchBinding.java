/*
 * Inflates the search screen and binds its back image, search field, two Flow helpers, two Groups,
 * history-delete image and two RecyclerViews into final fields. inflate never lets the inflater
 * attach; it adds the view itself and then calls bind, so bind always gets the layout's own root.
 * bind looks up each view only after the previous one was found and reports the first one missing.
 */
package com.solbeno.search.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.search.R$id;
import com.solbeno.search.R$layout;

/**
 * Typed references to the views of fragment_search.
 */
public final class FragmentSearchBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final AppCompatImageView backId;
    public final AppCompatEditText searchEditText;
    /**
     * A Flow helper arranges the views it references in rows inside the ConstraintLayout.
     */
    public final Flow flowHotSearch;
    public final Flow flowSearchHistory;
    /**
     * A ConstraintLayout Group applies visibility to every view it references at once.
     */
    public final Group historyGroup;
    public final Group hotSearchGroup;
    public final AppCompatImageView searchHistoryDelete;
    public final RecyclerView searchResultRecycleView;
    public final RecyclerView searchSuggestRecycleView;

    /**
     * The parameter edit is stored as searchEditText, and it comes from the id edit in bind.
     */
    public FragmentSearchBinding(ConstraintLayout rootView, AppCompatImageView backId, AppCompatEditText edit,
                                 Flow flowHotSearch, Flow flowSearchHistory, Group historyGroup, Group hotSearchGroup,
                                 AppCompatImageView searchHistoryDelete, RecyclerView searchResultRecycleView,
                                 RecyclerView searchSuggestRecycleView) {
        this.rootView = rootView;
        this.backId = backId;
        this.searchEditText = edit;
        this.flowHotSearch = flowHotSearch;
        this.flowSearchHistory = flowSearchHistory;
        this.historyGroup = historyGroup;
        this.hotSearchGroup = hotSearchGroup;
        this.searchHistoryDelete = searchHistoryDelete;
        this.searchResultRecycleView = searchResultRecycleView;
        this.searchSuggestRecycleView = searchSuggestRecycleView;
    }

    @Override
    public final ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static FragmentSearchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent while not attaching still turns the XML root's layout_ attributes into
        // layout params of parent's type; attach is then done by hand below.
        View view = inflater.inflate(R$layout.fragment_search, parent, false);
        // With attachToParent true and parent null, addView throws NullPointerException before any
        // lookup runs.
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Searches nine children in fixed order, each only if the one before was found. id always
     * holds the last id tried, so on a miss the exception names the first view absent; if
     * flow_search_history is missing, id is flow_search_history when the chain falls through, and
     * the later ids are never searched.
     */
    public static FragmentSearchBinding bind(View view) {
        // Holds the id of the view being looked up, so a missing one can be reported.
        int id = R$id.back_id;
        AppCompatImageView backId = ViewBindings.findChildViewById(view, id);
        if (backId != null) {
            id = R$id.edit;
            AppCompatEditText edit = ViewBindings.findChildViewById(view, id);
            if (edit != null) {
                id = R$id.flow_hot_search;
                Flow flowHotSearch = ViewBindings.findChildViewById(view, id);
                if (flowHotSearch != null) {
                    id = R$id.flow_search_history;
                    Flow flowSearchHistory = ViewBindings.findChildViewById(view, id);
                    if (flowSearchHistory != null) {
                        id = R$id.history_group;
                        Group historyGroup = ViewBindings.findChildViewById(view, id);
                        if (historyGroup != null) {
                            id = R$id.hot_search_group;
                            Group hotSearchGroup = ViewBindings.findChildViewById(view, id);
                            if (hotSearchGroup != null) {
                                id = R$id.search_history_delete;
                                AppCompatImageView searchHistoryDelete = ViewBindings.findChildViewById(view, id);
                                if (searchHistoryDelete != null) {
                                    id = R$id.search_result_recycle_view;
                                    RecyclerView searchResultRecycleView = ViewBindings.findChildViewById(view, id);
                                    if (searchResultRecycleView != null) {
                                        id = R$id.search_suggest_recycle_view;
                                        RecyclerView searchSuggestRecycleView = ViewBindings.findChildViewById(view, id);
                                        if (searchSuggestRecycleView != null) {
                                            // Reached only with all nine found; the root cast
                                            // needs the layout's top view to be a
                                            // ConstraintLayout.
                                            return new FragmentSearchBinding((ConstraintLayout) view, backId, edit,
                                                    flowHotSearch, flowSearchHistory, historyGroup, hotSearchGroup,
                                                    searchHistoryDelete, searchResultRecycleView, searchSuggestRecycleView);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Every failed check ends up here; getResourceName turns the int id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
