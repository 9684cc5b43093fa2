/*
 * Click listener for a ranked book that opens the book detail route with the book's id as the
 * string extra bookId. The kind selects a branch, but each branch makes the same navigation, so
 * every kind value gives the same result.
 */
package ui.listener;

import android.view.View;

import com.solbeno.bookstore.model.BookInfoInRank;

import com.alibaba.android.arouter.launcher.ARouter;

public final class RankBookClickListener implements View.OnClickListener {
    public final BookInfoInRank bookInfo;
    public final int kind;

    public RankBookClickListener(BookInfoInRank bookInfo, int kind) {
        this.kind = kind;
        this.bookInfo = bookInfo;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The id is already a string, so it goes into the route unchanged.
                String id = this.bookInfo.getId();
                ARouter.getInstance().build("/bookdetail/activity")
                        .withString("bookId", id)
                        .navigation();
                return;
            }
            case 1: {
                String id = this.bookInfo.getId();
                ARouter.getInstance().build("/bookdetail/activity")
                        .withString("bookId", id)
                        .navigation();
                return;
            }
            default: {
                String id = this.bookInfo.getId();
                this.bookInfo.getChapterId();
                ARouter.getInstance().build("/bookdetail/activity")
                        .withString("bookId", id)
                        .navigation();
            }
        }
    }
}
