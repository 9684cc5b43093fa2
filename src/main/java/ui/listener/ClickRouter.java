/*
 * Click listener shared by several screens, where the kind says how to treat the target: the
 * target is cast to the type that kind expects, then the click either opens a book route through
 * ARouter or finishes an activity. A kind that does not match its target fails with
 * ClassCastException on click, not at construction. Kinds 0, 2, 5 and the default navigate; kinds
 * 1, 3, 4, 6 and 7 close a screen.
 */
package ui.listener;

import android.content.Intent;
import android.view.View;

import com.solbeno.bookstore.model.ChannelItemPageListItem;
import com.solbeno.bookstore.rank.ui.RankFragment;
import com.solbeno.browser.model.RecommendBook;
import com.solbeno.browser.recommend.BrowserFinishActivity;
import com.solbeno.category.SubCategoryListActivity;
import com.solbeno.category.model.BookInfoInCategory;
import com.solbeno.h5.WebActivity;
import com.solbeno.mine.about.AboutActivity;
import com.solbeno.search.model.SearchResultBookItem;

import com.alibaba.android.arouter.launcher.ARouter;

public final class ClickRouter implements View.OnClickListener {
    /**
     * Its runtime type must match the kind, e.g. kind 4 needs a SubCategoryListActivity.
     */
    public final Object target;
    public final int kind;

    public ClickRouter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ChannelItemPageListItem item = (ChannelItemPageListItem) this.target;
                String id = item.getItem().getId();
                // The detail route receives the book id as the string extra bookId.
                ARouter.getInstance().build("/bookdetail/activity").withString("bookId", id).navigation();
                return;
            }
            case 1: {
                RankFragment fragment = (RankFragment) this.target;
                // Closes the fragment's host activity, not only the fragment; requireActivity
                // throws if the fragment is not attached.
                fragment.requireActivity().finish();
                return;
            }
            case 2: {
                RecommendBook it = (RecommendBook) this.target;
                // Opens the reader at chapter 1. NEW_TASK allows starting from a non-activity
                // context, and CLEAR_TOP clears the screens above a reader already in the task
                // instead of stacking another one.
                ARouter.getInstance().build("/browser/activity")
                        .withString("bookId", it.getId())
                        .withInt("chapterId", 1)
                        .withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP)
                        .navigation();
                return;
            }
            case 3: {
                BrowserFinishActivity activity = (BrowserFinishActivity) this.target;
                activity.finish();
                return;
            }
            case 4: {
                SubCategoryListActivity activity = (SubCategoryListActivity) this.target;
                activity.finish();
                return;
            }
            case 5: {
                BookInfoInCategory it = (BookInfoInCategory) this.target;
                int bookId = it.getBookId();
                it.getChapterId();
                // The numeric id is turned into a string because the detail route reads bookId as
                // a string.
                ARouter.getInstance().build("/bookdetail/activity")
                        .withString("bookId", String.valueOf(bookId))
                        .navigation();
                return;
            }
            case 6: {
                WebActivity activity = (WebActivity) this.target;
                activity.finish();
                return;
            }
            case 7: {
                AboutActivity activity = (AboutActivity) this.target;
                activity.finish();
                return;
            }
            default: {
                // Every kind above 7, and any negative kind, ends here, so such a listener must
                // hold a SearchResultBookItem.
                SearchResultBookItem it = (SearchResultBookItem) this.target;
                String bookId = String.valueOf(it.getBookId());
                ARouter.getInstance().build("/bookdetail/activity")
                        .withString("bookId", bookId)
                        .navigation();
            }
        }
    }
}
