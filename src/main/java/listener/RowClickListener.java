package listener;

import android.view.View;

import com.solbeno.bookshelf.history.ViewHistoryPageAdapter;
import com.solbeno.bookshelf.model.BookInfoInBookShelf;
import com.solbeno.category.CategoryAdapter;
import com.solbeno.category.model.CategoryItem;
import com.solbeno.search.adapter.SearchSuggestionAdapter;

import kotlin.jvm.functions.Function1;

/**
 * The project's click listener for adapter rows: owner is the adapter, item the row's value, and
 * kind chooses the action (2: a history book's id to the history adapter's onAddToShelf, to add it
 * to the shelf; 4: a category cell's id and name to its adapter's listener; 5: a suggestion word to the
 * suggestion adapter's listener, which searches it).
 */
public final class RowClickListener implements View.OnClickListener {
    public final Object owner;
    public final Object item;
    public final int kind;

    public RowClickListener(Object owner, Object item, int kind) {
        this.owner = owner;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 2: {
                Function1 onAddToShelf = ((ViewHistoryPageAdapter) this.owner).onAddToShelf;
                if (onAddToShelf != null) {
                    onAddToShelf.invoke(((BookInfoInBookShelf) this.item).getBookId());
                }
                return;
            }
            case 4: {
                CategoryAdapter adapter = (CategoryAdapter) this.owner;
                CategoryItem it = (CategoryItem) this.item;
                if (adapter.listener != null) {
                    adapter.listener.invoke(it.getId(), it.getName());
                }
                return;
            }
            case 5: {
                SearchSuggestionAdapter adapter = (SearchSuggestionAdapter) this.owner;
                if (adapter.listener != null) {
                    adapter.listener.invoke((String) this.item);
                }
                return;
            }
        }
    }
}
