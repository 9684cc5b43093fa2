/*
 * Finds the twenty views of activity_book_detail by ID and keeps them in typed final fields.
 * inflate builds the layout with no parent and hands its root to bind. bind looks up each ID below
 * that root in a fixed order, stops at the first one absent, and passes the filled array to the
 * private constructor. The constructor casts each slot by its position, and the root must be a
 * CoordinatorLayout.
 */
package com.solbeno.bookdetail.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.solbeno.bookdetail.R$id;
import com.solbeno.bookdetail.R$layout;
import com.solbeno.bookdetail.view.CustomScrollView;

/**
 * Typed references to the views of activity_book_detail: the book's header in the app bar, the
 * first chapter's preview and the bottom bar (add to shelf, read, catalog).
 */
public final class ActivityBookDetailBinding implements ViewBinding {
    public final CoordinatorLayout rootView;
    public final AppCompatTextView addBookShelf;
    public final View addBookShelfBg;
    public final AppBarLayout appBar;
    public final AppCompatTextView author;
    public final AppCompatImageView backIcon;
    public final ConstraintLayout bookDetail;
    public final AppCompatTextView catalog;
    public final View catalogBg;
    public final AppCompatTextView chapterContent;
    public final AppCompatTextView chapterName;
    public final AppCompatImageView coverView;
    public final AppCompatTextView desc;
    public final AppCompatTextView name;
    public final CustomScrollView readContentSv;
    public final AppCompatTextView score;
    public final Flow starFlow;
    public final AppCompatTextView startRead;
    public final View startReadBg;
    public final Flow tagFlow;
    public final AppCompatTextView title;

    /**
     * views must follow the order of bind's ids, from index 0 (add_book_shelf) to 19 (title). A
     * reordered array throws ClassCastException where the types differ, and silently binds the
     * wrong view where they match.
     */
    private ActivityBookDetailBinding(CoordinatorLayout rootView, View[] views) {
        this.rootView = rootView;
        this.addBookShelf = (AppCompatTextView) views[0];
        // The three background slots (1, 7 and 17) stay plain View, so their fields need no cast.
        this.addBookShelfBg = views[1];
        this.appBar = (AppBarLayout) views[2];
        this.author = (AppCompatTextView) views[3];
        this.backIcon = (AppCompatImageView) views[4];
        this.bookDetail = (ConstraintLayout) views[5];
        this.catalog = (AppCompatTextView) views[6];
        this.catalogBg = views[7];
        this.chapterContent = (AppCompatTextView) views[8];
        this.chapterName = (AppCompatTextView) views[9];
        this.coverView = (AppCompatImageView) views[10];
        this.desc = (AppCompatTextView) views[11];
        this.name = (AppCompatTextView) views[12];
        this.readContentSv = (CustomScrollView) views[13];
        this.score = (AppCompatTextView) views[14];
        this.starFlow = (Flow) views[15];
        this.startRead = (AppCompatTextView) views[16];
        this.startReadBg = views[17];
        this.tagFlow = (Flow) views[18];
        this.title = (AppCompatTextView) views[19];
    }

    @Override
    public final CoordinatorLayout getRoot() {
        return this.rootView;
    }

    public static ActivityBookDetailBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root comes back unattached, so the caller
        // must put getRoot() on screen itself.
        return bind(inflater.inflate(R$layout.activity_book_detail, null, false));
    }

    public static ActivityBookDetailBinding bind(View view) {
        // In the order of the fields that the constructor fills.
        int[] ids = {R$id.add_book_shelf, R$id.add_book_shelf_bg, R$id.app_bar, R$id.author, R$id.back_icon,
                R$id.book_detail, R$id.catalog, R$id.catalog_bg, R$id.chapter_content, R$id.chapter_name,
                R$id.cover_view, R$id.desc, R$id.name, R$id.read_content_sv, R$id.score, R$id.star_flow,
                R$id.start_read, R$id.start_read_bg, R$id.tag_flow, R$id.title};
        // There is one slot per ID, filled at the same index so that the constructor's positions
        // line up.
        View[] views = new View[ids.length];
        // Stops at the first missing view and names it in the exception.
        for (int i = 0; i < ids.length; i++) {
            // Only descendants of view are searched, so an ID that matched the root itself would
            // not count.
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (views[i] == null) {
                // getResourceName turns the int ID into its full package:id/name form, so the
                // message shows which view the layout lacks.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(ids[i])));
            }
        }
        // Any root other than a CoordinatorLayout throws ClassCastException here, after all twenty
        // lookups have succeeded.
        return new ActivityBookDetailBinding((CoordinatorLayout) view, views);
    }
}
