/*
 * Holds six views of one ranked book row, root included, all passed in by whoever builds it; it
 * has no inflate or bind of its own. getRoot returns the ConstraintLayout given as root, typed as
 * View.
 */
package com.solbeno.bookstore.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of view_rank_book_in_list; RankBookListAdapter looks its views up and builds it.
 */
public final class ViewRankBookInListBinding implements ViewBinding {
   public final AppCompatTextView author;
   public final AppCompatTextView description;
   public final AppCompatTextView extInfo;
   public final AppCompatTextView name;
   public final ConstraintLayout root;
   public final ShapeableImageView cover;

   /**
    * The root comes fifth, after the four text views and before the cover. Four arguments share
    * AppCompatTextView, so passing them in the wrong order compiles and fills the wrong views.
    */
   public ViewRankBookInListBinding(AppCompatTextView author, AppCompatTextView description, AppCompatTextView extInfo,
         AppCompatTextView name, ConstraintLayout root, ShapeableImageView cover) {
      this.author = author;
      this.description = description;
      this.extInfo = extInfo;
      this.name = name;
      this.root = root;
      this.cover = cover;
   }

   @Override
   public final View getRoot() {
      return this.root;
   }
}
