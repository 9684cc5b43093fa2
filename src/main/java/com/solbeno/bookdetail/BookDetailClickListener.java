/*
 * A single listener class serves several views of the book detail screen. Each instance stores an
 * action id, and onClick dispatches on it to close the screen, open the browser, add the book to
 * the shelf or request its chapter list. It reads bookId and viewModel from the activity at click
 * time.
 */
package com.solbeno.bookdetail;

import android.view.View;

public final class BookDetailClickListener implements View.OnClickListener {
    public final int actionId;
    public final BookDetailActivity activity;

    /**
     * The int becomes actionId and never changes afterwards, so each action needs its own listener
     * instance.
     */
    public BookDetailClickListener(BookDetailActivity bookDetailActivity, int i) {
        this.actionId = i;
        this.activity = bookDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionId;
        BookDetailActivity bookDetailActivity = this.activity;
        // actionId selects which of the detail page's views this listener serves
        switch (i) {
            case 0:
                bookDetailActivity.finish();
                return;
            case 1:
                bookDetailActivity.goToBrowser();
                return;
            case 2:
                bookDetailActivity.goToBrowser();
                return;
            case 3:
                // bookId is read when the click happens, so the current value is used rather than
                // the value at construction time.
                String str = bookDetailActivity.bookId;
                BookDetailViewModel bookDetailViewModel = bookDetailActivity.viewModel;
                bookDetailViewModel.addBookShelf(str);
                return;
            case 4:
                String str2 = bookDetailActivity.bookId;
                BookDetailViewModel bookDetailViewModel2 = bookDetailActivity.viewModel;
                bookDetailViewModel2.addBookShelf(str2);
                return;
            case 5:
                String str3 = bookDetailActivity.bookId;
                BookDetailViewModel bookDetailViewModel3 = bookDetailActivity.viewModel;
                bookDetailViewModel3.getChapterList(str3);
                return;
            // Any id outside 0 to 5, negatives included, falls through to the chapter list
            // request, the same as 5.
            default:
                String str4 = bookDetailActivity.bookId;
                BookDetailViewModel bookDetailViewModel4 = bookDetailActivity.viewModel;
                bookDetailViewModel4.getChapterList(str4);
                return;
        }
    }
}
