/*
 * Adds a book store entry after the paged shelf as a load-state footer. displayLoadStateAsItem
 * decides when the footer takes a slot in the list. onBindViewHolder hides it while loading and
 * otherwise turns the shelf cell into the entry, and a tap on it calls onOpenStore, which the
 * owner sets. Binding a visible footer requires UtilInitialize.appContext.
 */
package com.solbeno.bookshelf.shelf;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.paging.LoadState;
import androidx.paging.LoadStateAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.bookshelf.R;
import com.solbeno.bookshelf.databinding.ViewBookShelfBookBinding;
import com.solbeno.util.UtilInitialize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import logging.LogConfig;

/**
 * Footer that reuses the shelf book layout. Only the cover stays visible, showing a fixed image,
 * and a tap calls onOpenStore.
 */
public final class BookShelfPageFooterAdapter extends LoadStateAdapter<BookShelfPageFooterAdapter.FooterViewHolder> {
    /**
     * The field is read at tap time, not bind time, so a value assigned after the footer binds
     * still takes effect.
     */
    public Function0<Unit> onOpenStore;

    // The footer is also shown while not loading, so the book store entry stays visible.
    @Override
    public final boolean displayLoadStateAsItem(LoadState loadState) {
        // The base rule shows the footer only for Loading and Error, and that base result is
        // logged only when LogConfig.isDebug is set.
        boolean viewType = super.displayLoadStateAsItem(loadState);
        String str2 = "displayLoadStateAsItem " + loadState + " ret " + viewType;
        if (LogConfig.isDebug) {
            Log.i("defautl tag", str2);
        }
        // Adding NotLoading makes this true for all three LoadState kinds, so the footer slot is
        // always present and the base result affects only the log.
        if (loadState instanceof LoadState.NotLoading) {
            return true;
        }
        return viewType;
    }

    @Override
    public final void onBindViewHolder(final FooterViewHolder footerViewHolder, LoadState loadState) {
        // While loading, the slot stays but its root is set to GONE (8). Because holders are
        // reused, the other branch sets VISIBLE (0) again.
        if (loadState instanceof LoadState.Loading) {
            View root = footerViewHolder.binding.getRoot();
            root.setVisibility(8);
            return;
        }
        View root2 = footerViewHolder.binding.getRoot();
        root2.setVisibility(0);
        int i = R.mipmap.book_shelf_to_book_store;
        // The entry image is loaded through the application context, so binding throws if that
        // context is unset.
        Context context = UtilInitialize.appContext;
        if (context == null) {
            throw new RuntimeException("util context has not init!!! ");
        }
        Drawable drawable = ContextCompat.getDrawable(context, i);
        ViewBookShelfBookBinding viewBookShelfBookBinding = footerViewHolder.binding;
        viewBookShelfBookBinding.cover.setImageDrawable(drawable);
        // Every non-loading bind hides the other parts of the shelf cell with GONE (8), since this
        // footer reuses that layout.
        View view = viewBookShelfBookBinding.leftMask;
        view.setVisibility(8);
        View view2 = viewBookShelfBookBinding.coverSelectedMask;
        view2.setVisibility(8);
        View view3 = viewBookShelfBookBinding.status;
        view3.setVisibility(8);
        View appCompatImageView = viewBookShelfBookBinding.checkMark;
        appCompatImageView.setVisibility(8);
        View appCompatTextView = viewBookShelfBookBinding.bookName;
        appCompatTextView.setVisibility(8);
        View appCompatTextView2 = viewBookShelfBookBinding.readProcess;
        appCompatTextView2.setVisibility(8);
        // The same listener serves both Error and NotLoading; nothing happens while onOpenStore is
        // null.
        View.OnClickListener clickListener = v -> {
            Function0<Unit> function0 = onOpenStore;
            if (function0 != null) {
                function0.invoke();
            }
        };
        footerViewHolder.binding.getRoot().setOnClickListener(clickListener);
    }

    @Override
    public final FooterViewHolder onCreateViewHolder(ViewGroup viewGroup, LoadState loadState) {
        // One holder type serves every state, and loadState is used only in the debug log.
        String msg = "onCreateViewHolder " + loadState;
        if (LogConfig.isDebug) {
            Log.i("defautl tag", msg);
        }
        ViewBookShelfBookBinding inflate = ViewBookShelfBookBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new FooterViewHolder(inflate);
    }

    public static final class FooterViewHolder extends RecyclerView.ViewHolder {
        public final ViewBookShelfBookBinding binding;

        public FooterViewHolder(ViewBookShelfBookBinding viewBookShelfBookBinding) {
        super(viewBookShelfBookBinding.getRoot());
        this.binding = viewBookShelfBookBinding;
        }
    }
}
