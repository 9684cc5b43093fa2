package com.google.android.material.snackbar;

import android.view.View;

import com.solbeno.bookshelf.history.ViewHistoryPageAdapter;
import com.solbeno.bookshelf.model.BookInfoInBookShelf;
import com.solbeno.category.CategoryAdapter;
import com.solbeno.category.model.CategoryItem;

import kotlin.jvm.functions.Function1;

/**
 * The app's click listener for a row's item, chosen by kind: 2 hands a history book's id to the
 * history adapter's onItemClick (add to the shelf); 4 hands a category cell's id and name to its
 * adapter's listener.
 */
public final class a_2 implements View.OnClickListener {
    public final Object target;
    public final Object item;
    public final int kind;

    public a_2(Object target, Object item, int kind) {
        this.target = target;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 2) {
            Function1 onItemClick = ((ViewHistoryPageAdapter) this.target).onItemClick;
            if (onItemClick != null) {
                onItemClick.invoke(((BookInfoInBookShelf) this.item).getBookId());
            }
        } else if (this.kind == 4) {
            CategoryAdapter adapter = (CategoryAdapter) this.target;
            CategoryItem it = (CategoryItem) this.item;
            if (adapter.listener != null) {
                adapter.listener.invoke(it.getId(), it.getName());
            }
        }
    }
}
