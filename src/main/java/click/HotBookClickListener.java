package click;

import android.view.View;

import com.solbeno.search.model.HotSearchBookItem;

import java.util.List;

import app.common.Singletons;

/**
 * Click handler for a hot book of the search screen: opens the book detail route with the id of
 * the book at position.
 */
public final class HotBookClickListener implements View.OnClickListener {
    public final List<HotSearchBookItem> books;
    public final int position;

    public HotBookClickListener(List<HotSearchBookItem> books, int position) {
        this.books = books;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        Singletons.build("/bookdetail/activity").withString("bookId", books.get(position).getBookId()).navigation();
    }
}
