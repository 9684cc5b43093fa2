/*
 * Binds the thirteen views of the end-of-book screen under its LinearLayout root. inflate creates
 * the layout with no parent and hands it to bind. bind looks up each view in a fixed order and
 * builds the binding through the private constructor. A missing view stops the lookups and throws
 * with that view's resource name, so a returned binding always has every field set.
 */
package com.solbeno.browser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.solbeno.browser.R;

/** The views of activity_browser_finish that BrowserFinishActivity binds. */
public final class ActivityBrowserFinishBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView backIcon;
    public final AppCompatTextView readFinish;
    public final AppCompatTextView readFinishTip;
    public final AppCompatTextView backToShelf;
    public final AppCompatTextView backToStore;
    public final ShapeableImageView cover;
    public final AppCompatTextView bookName;
    public final AppCompatTextView author;
    public final AppCompatTextView score;
    public final AppCompatTextView bookStatus;
    public final AppCompatTextView chapterName;
    public final AppCompatTextView chapterContent;
    public final AppCompatTextView continueRead;

    /**
     * Private, so bind is the only way to get an instance, and every view it receives has passed
     * its null check.
     */
    private ActivityBrowserFinishBinding(LinearLayout rootView, AppCompatImageView backIcon, AppCompatTextView readFinish, AppCompatTextView readFinishTip, AppCompatTextView backToShelf, AppCompatTextView backToStore, ShapeableImageView cover, AppCompatTextView bookName, AppCompatTextView author, AppCompatTextView score, AppCompatTextView bookStatus, AppCompatTextView chapterName, AppCompatTextView chapterContent, AppCompatTextView continueRead) {
        this.rootView = rootView;
        this.backIcon = backIcon;
        this.readFinish = readFinish;
        this.readFinishTip = readFinishTip;
        this.backToShelf = backToShelf;
        this.backToStore = backToStore;
        this.cover = cover;
        this.bookName = bookName;
        this.author = author;
        this.score = score;
        this.bookStatus = bookStatus;
        this.chapterName = chapterName;
        this.chapterContent = chapterContent;
        this.continueRead = continueRead;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root gets no LayoutParams from its layout_ attributes; the
     * container it is later added to supplies them.
     */
    public static ActivityBrowserFinishBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_browser_finish, null, false));
    }

    public static ActivityBrowserFinishBinding bind(View rootView) {
        // The 0 only satisfies definite assignment; id is set before every break.
        int id = 0;
        // Leaving the block by break skips the return, so control reaches the throw with id on the
        // missing view; without a score view, for example, id holds R.id.score.
        missing:
        {
            id = R.id.back_icon;
            // findChildViewById looks only below the root, so a root carrying one of these IDs
            // does not count.
            AppCompatImageView backIcon = ViewBindings.findChildViewById(rootView, id);
            if (backIcon == null) break missing;
            id = R.id.read_finish;
            AppCompatTextView readFinish = ViewBindings.findChildViewById(rootView, id);
            if (readFinish == null) break missing;
            id = R.id.read_finish_tip;
            AppCompatTextView readFinishTip = ViewBindings.findChildViewById(rootView, id);
            if (readFinishTip == null) break missing;
            id = R.id.back_to_shelf;
            AppCompatTextView backToShelf = ViewBindings.findChildViewById(rootView, id);
            if (backToShelf == null) break missing;
            id = R.id.back_to_store;
            AppCompatTextView backToStore = ViewBindings.findChildViewById(rootView, id);
            if (backToStore == null) break missing;
            // The generic result is cast to the variable's type here, so a view of another type
            // under this ID throws ClassCastException at this assignment.
            id = R.id.cover;
            ShapeableImageView cover = ViewBindings.findChildViewById(rootView, id);
            if (cover == null) break missing;
            id = R.id.book_name;
            AppCompatTextView bookName = ViewBindings.findChildViewById(rootView, id);
            if (bookName == null) break missing;
            id = R.id.author;
            AppCompatTextView author = ViewBindings.findChildViewById(rootView, id);
            if (author == null) break missing;
            id = R.id.score;
            AppCompatTextView score = ViewBindings.findChildViewById(rootView, id);
            if (score == null) break missing;
            id = R.id.book_status;
            AppCompatTextView bookStatus = ViewBindings.findChildViewById(rootView, id);
            if (bookStatus == null) break missing;
            id = R.id.chapter_name;
            AppCompatTextView chapterName = ViewBindings.findChildViewById(rootView, id);
            if (chapterName == null) break missing;
            id = R.id.chapter_content;
            AppCompatTextView chapterContent = ViewBindings.findChildViewById(rootView, id);
            if (chapterContent == null) break missing;
            id = R.id.continue_read;
            AppCompatTextView continueRead = ViewBindings.findChildViewById(rootView, id);
            if (continueRead == null) break missing;
            // Cast to LinearLayout; a different root type throws ClassCastException.
            return new ActivityBrowserFinishBinding((LinearLayout) rootView, backIcon, readFinish, readFinishTip, backToShelf, backToStore, cover, bookName, author, score, bookStatus, chapterName, chapterContent, continueRead);
        }
        // getResourceName gives the package:type/entry text for the message, naming continue_read,
        // for example, when that lookup failed.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
