package com.google.android.material.snackbar;

import android.view.View;

import com.solbeno.search.adapter.SearchSuggestionAdapter;

/**
 * The project's click listener for adapter rows: owner is the adapter, item the row's value, and
 * kind chooses the action.
 */
public final class a_2 implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public a_2(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5: {
                // a suggestion word: the adapter's listener searches it
                SearchSuggestionAdapter adapter = (SearchSuggestionAdapter) this.owner;
                if (adapter.listener != null) {
                    adapter.listener.invoke((String) this.item);
                }
                return;
            }
        }
    }
}
