/*
 * Reacts to clicks on the reading-history screen's edit controls. It reads the fragment's
 * viewModel and pageAdapter fields at click time rather than capturing them, so it sees whatever
 * the fragment holds when the button is pressed.
 */
package app.history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.solbeno.bookshelf.BookShelfViewModel;
import com.solbeno.bookshelf.history.ViewHistoryFragment;
import com.solbeno.bookshelf.history.ViewHistoryPageAdapter;
import com.solbeno.bookshelf.model.BookInfoInBookShelf;

import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * One class serves several buttons, chosen by kind: 0 deletes the selected books, 1 leaves
 * edit mode, 2 enters it, and any other value toggles select-all.
 */
public final class HistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final ViewHistoryFragment fragment;

    public HistoryClickListener(ViewHistoryFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        ViewHistoryFragment viewHistoryFragment = this.fragment;
        switch (this.kind) {
            case 0:
                // A null viewModel means the lateinit property was never set, so an
                // UninitializedPropertyAccessException is thrown. With no adapter, an empty list
                // of IDs is passed to the view model.
                BookShelfViewModel bookShelfViewModel = viewHistoryFragment.viewModel;
                if (bookShelfViewModel != null) {
                    ViewHistoryPageAdapter viewHistoryPageAdapter = viewHistoryFragment.pageAdapter;
                    bookShelfViewModel.deleteBookOnReadHistory(
                            viewHistoryPageAdapter != null ? viewHistoryPageAdapter.getSelectedBookIds() : EmptyList.INSTANCE);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    // Never reached, because the call above always throws; it ends the branch
                    // under Java's flow rules.
                    throw null;
                }
            case 1:
                // The mode is changed before notifyDataSetChanged, so every row is rebound for the
                // new mode. The refresh is skipped when there is no adapter.
                viewHistoryFragment.showEditView(false);
                RecyclerView.Adapter viewHistoryPageAdapter2 = viewHistoryFragment.pageAdapter;
                if (viewHistoryPageAdapter2 != null) {
                    viewHistoryPageAdapter2.notifyDataSetChanged();
                    return;
                }
                return;
            case 2:
                viewHistoryFragment.showEditView(true);
                RecyclerView.Adapter viewHistoryPageAdapter3 = viewHistoryFragment.pageAdapter;
                if (viewHistoryPageAdapter3 != null) {
                    viewHistoryPageAdapter3.notifyDataSetChanged();
                    return;
                }
                return;
            default:
                // Sets every row to the opposite of allSelected; for example, when all rows are
                // selected, each becomes unselected. Rows for which peek returns null are skipped.
                // Note that notifyDataSetChanged runs once per item inside the loop.
                ViewHistoryPageAdapter viewHistoryPageAdapter4 = viewHistoryFragment.pageAdapter;
                if (viewHistoryPageAdapter4 != null) {
                    int itemCount = viewHistoryPageAdapter4.getItemCount();
                    for (int i = 0; i < itemCount; i++) {
                        BookInfoInBookShelf bookInfoInBookShelf = viewHistoryPageAdapter4.peek(i);
                        if (bookInfoInBookShelf != null) {
                            bookInfoInBookShelf.setSelected(!viewHistoryPageAdapter4.allSelected);
                        }
                        viewHistoryPageAdapter4.notifyDataSetChanged();
                    }
                    // allSelected is recomputed only after all rows change. Only then does the
                    // callback receive the new selected IDs, and it is skipped if no callback is
                    // set.
                    viewHistoryPageAdapter4.updateAllSelected();
                    Function1 function1 = viewHistoryPageAdapter4.onItemSelected;
                    if (function1 != null) {
                        function1.invoke(viewHistoryPageAdapter4.getSelectedBookIds());
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
