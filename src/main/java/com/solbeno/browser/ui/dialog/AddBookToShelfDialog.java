/*
 * A dialog fragment that shows one book from a ChapterList (cover, name, author and score) and
 * offers an add button and a cancel button. The caller sets nightMode before the view is built to
 * get dark colors, and sets onAddListener and dismissListener to learn which button was pressed.
 * onCreate closes the dialog when it has no book. onCreateView looks up every required view,
 * applies colors and data, and wires both clicks. onStart then pins the window to the bottom at
 * full width over a transparent background.
 */
package com.solbeno.browser.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Space;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.solbeno.util.BookUtils;
import com.solbeno.util.ResourceUtils;
import com.google.android.material.imageview.ShapeableImageView;
import com.solbeno.browser.R$color;
import com.solbeno.browser.R$id;
import com.solbeno.browser.R$layout;
import com.solbeno.browser.R$string;
import com.solbeno.browser.model.ChapterList;
import com.solbeno.util.UtilInitialize;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class AddBookToShelfDialog extends DialogFragment {

    /**
     * Read only in onCreateView, so it must be set before the view is created; changing it later
     * does not recolor views already shown.
     */
    public boolean nightMode;

    public static final int DEFAULT_MODE = 0;

    /**
     * The book shown; it is null only through the no-argument constructor.
     */
    public final ChapterList chapterList;


    /**
     * Called on the add button before the dialog closes; may be left null.
     */
    public Function0<Unit> onAddListener;
    /**
     * Only the cancel button calls this, after closing; closing by the add button or by other
     * means does not call it.
     */
    public Function0<Unit> dismissListener;

    public AddBookToShelfDialog(ChapterList chapterList) {
        this.chapterList = chapterList;
    }

    /** The system's constructor when it recreates the dialog: it has no book, and onCreate closes it. */
    public AddBookToShelfDialog() {
        this(null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (chapterList == null) {
            dismiss();
        }
    }


    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Not attached to the container here; the dialog attaches the returned root itself.
        View view = inflater.inflate(R$layout.dialog_add_book_to_shelf, container, false);
        // each lookup updates id so a missing view can be reported by name
        int id = R$id.add_book_to_shelf;
        // Each lookup that fails falls through to the end of the method, where id still names the
        // view that was missing.
        AppCompatTextView addBookToShelf = ViewBindings.findChildViewById(view, id);
        if (addBookToShelf != null) {
            id = R$id.bg_view;
            View bgView = ViewBindings.findChildViewById(view, id);
            if (bgView != null) {
                id = R$id.book_name;
                AppCompatTextView bookName = ViewBindings.findChildViewById(view, id);
                if (bookName != null) {
                    id = R$id.cancel;
                    AppCompatTextView cancel = ViewBindings.findChildViewById(view, id);
                    if (cancel != null) {
                        id = R$id.catalog;
                        AppCompatTextView catalog = ViewBindings.findChildViewById(view, id);
                        if (catalog != null) {
                            id = R$id.cover;
                            ShapeableImageView cover = ViewBindings.findChildViewById(view, id);
                            if (cover != null) {
                                id = R$id.score;
                                AppCompatTextView score = ViewBindings.findChildViewById(view, id);
                                if (score != null) {
                                    id = R$id.title;
                                    AppCompatTextView title = ViewBindings.findChildViewById(view, id);
                                    if (title != null) {
                                        id = R$id.top_space;
                                        Space topSpace = ViewBindings.findChildViewById(view, id);
                                        if (topSpace != null) {
                                            // The cast holds only while the layout's root element
                                            // is a ConstraintLayout.
                                            ConstraintLayout root = (ConstraintLayout) view;
                                            // Day colors come from the layout itself; night mode
                                            // overrides only the title, the book name, the panel
                                            // background and the cancel button.
                                            if (nightMode) {
                                                title.setTextColor(ResourceUtils.getColor(R$color.read_bg_font_color_d5d5d5));
                                                bookName.setTextColor(ResourceUtils.getColor(R$color.read_bg_font_color_d5d5d5));
                                                bgView.setBackgroundTintList(ColorStateList.valueOf(ResourceUtils.getColor(R$color.read_bg_setting_bg_212121)));
                                                cancel.setBackgroundTintList(ColorStateList.valueOf(ResourceUtils.getColor(R$color.read_bg_setting_bg_1af4f5f7)));
                                                cancel.setTextColor(ColorStateList.valueOf(ResourceUtils.getColor(com.solbeno.design.R$color.less_minor_text)));
                                            }
                                            ChapterList model = chapterList;
                                            // Glide.with(cover) ties the request to the lifecycle
                                            // of the screen that holds the cover view.
                                            Glide.with(cover).load(model.getCover()).apply(BookUtils.coverOptions).into(cover);
                                            bookName.setText(model.getBookName());
                                            // The catalog text view shows the author.
                                            catalog.setText(model.getAuthor());
                                            // The score suffix is read through the shared util
                                            // context, which must be set before this dialog is
                                            // shown or the throw below fires.
                                            Context context = UtilInitialize.context;
                                            if (context == null) {
                                                throw new RuntimeException("util context has not init!!! ");
                                            }
                                            // The score is followed directly by the localized
                                            // suffix string, with no space added between them.
                                            score.setText(model.getScore() + context.getString(R$string.browser_score));

                                            cancel.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The dialog closes first, so the listener runs
                                                    // after dismissal has been requested.
                                                    dismiss();
                                                    if (dismissListener != null) {
                                                        dismissListener.invoke();
                                                    }
                                                }
                                            });
                                            addBookToShelf.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {
                                                    // The add callback runs, then the dialog closes;
                                                    // the add callback leaves once the book is added.
                                                    if (onAddListener != null) {
                                                        onAddListener.invoke();
                                                    }
                                                    dismiss();
                                                }
                                            });
                                            return root;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric id of the first missing view into its readable name
        // for the message.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onStart() {
        super.onStart();

        // getDialog can be null, for example when the fragment is not shown as a dialog, so the
        // window is styled only when one exists.
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                // Full width with height fitted to the content, anchored at the bottom edge of the
                // screen.
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // A transparent window background lets only the layout's own backgrounds, such as
                // bgView, show.
                window.setBackgroundDrawableResource(com.solbeno.design.R$color.transparent);
            }
        }
    }
}
