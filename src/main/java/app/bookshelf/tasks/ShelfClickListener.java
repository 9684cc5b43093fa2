package app.bookshelf.tasks;

import android.view.View;

import com.solbeno.bookshelf.model.BookInfoInBookShelf;
import com.solbeno.bookshelf.shelf.BookShelfPageAdapter;
import com.solbeno.bookshelf.shelf.LocalBookShelfFragment;

import kotlin.jvm.functions.Function1;

/**
 * The shelf's edit-mode buttons, chosen by kind: 0 deletes the selected books through the server,
 * 1 toggles select-all, 2 enters edit mode and 3 (done) leaves it.
 */
public final class ShelfClickListener implements View.OnClickListener {
    public final LocalBookShelfFragment fragment;
    public final int kind;

    public ShelfClickListener(LocalBookShelfFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        BookShelfPageAdapter adapter = this.fragment.pageAdapter;
        switch (this.kind) {
            case 0:
                this.fragment.getViewModel().deleteBookOnShelf(adapter.getSelectedBookIds());
                return;
            case 1:
                // Every loaded book takes the opposite of the current all-selected state.
                for (int i = 0; i < adapter.getItemCount(); i++) {
                    BookInfoInBookShelf book = adapter.peek(i);
                    if (book != null) {
                        book.setSelected(!adapter.allSelected);
                    }
                }
                adapter.notifyDataSetChanged();
                adapter.updateAllSelected();
                Function1 onItemSelected = adapter.onItemSelected;
                if (onItemSelected != null) {
                    onItemSelected.invoke(adapter.getSelectedBookIds());
                }
                return;
            default:
                // Rows rebind so that their check marks follow the mode.
                this.fragment.setEditMode(this.kind == 2);
                if (adapter != null) {
                    adapter.notifyDataSetChanged();
                }
        }
    }
}
