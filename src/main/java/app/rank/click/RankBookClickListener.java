/*
 * Click handler for a ranked book entry. It routes to the book detail screen and passes the book's
 * id under the key bookId.
 */
package app.rank.click;

import android.view.View;

import com.solbeno.bookstore.channel.item.RankBookDataAdapter;
import com.solbeno.bookstore.model.BookInfoInRank;

import app.common.Singletons;

public final class RankBookClickListener implements View.OnClickListener {
    public final int kind;
    public final RankBookDataAdapter adapter;
    public final BookInfoInRank bookInfo;

    /**
     * kind picks a branch in onClick, so every value leads to the same route.
     */
    public RankBookClickListener(RankBookDataAdapter adapter, BookInfoInRank bookInfo, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.bookInfo = bookInfo;
    }

    @Override
    public final void onClick(View view) {
        // Both kinds open the book detail page.
        switch (this.kind) {
            case 0:
                // The route is built fresh on each click from the path and bookInfo's current id,
                // and navigation is then started on the result.
                Singletons.build("/bookdetail/activity").withString("bookId", this.bookInfo.getId()).navigation();
                return;
            default:
                Singletons.build("/bookdetail/activity").withString("bookId", this.bookInfo.getId()).navigation();
                return;
        }
    }
}
