/*
 * Bottom-anchored dialog that offers a default jump and a jump to a given reading progress, with
 * the progress shown in a formatted tip. The caller passes the progress to the constructor and
 * must assign callback before the fragment is created, because onCreate dismisses an instance that
 * has none. onCreateView checks each required child, fills in the tip and attaches a
 * DialogClickListener with 0 to the default choice and 1 to the progress choice. onStart then
 * sizes the window.
 */
package com.solbeno.bookdetail.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.solbeno.bookdetail.R$id;
import com.solbeno.bookdetail.R$layout;
import com.solbeno.bookdetail.R$string;
import com.solbeno.util.UtilInitialize;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;

import listener.DialogClickListener;

public final class ConfigJumpProgressDialog extends DialogFragment {
    public static final int DEFAULT_DIALOG_STATE = 0;
    /**
     * Set from outside after construction; onCreate reads it, so it must already be assigned by
     * then.
     */
    public Function1 callback;
    /**
     * Not kept in saved state: the no-argument constructor sets it to 0.
     */
    public final int progress;

    public ConfigJumpProgressDialog(int progress) {
        this.progress = progress;
    }

    /** The system's constructor when it recreates the dialog: it has no callback, and onCreate closes it. */
    public ConfigJumpProgressDialog() {
        this(0);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            dismiss();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R$layout.dialog_detail_jump_progress, container, false);
        // i always holds the id being checked, so the exception at the end reports the first
        // missing child. For example, if bg_view and jump_default exist but jump_progress does
        // not, i is jump_progress when the chain stops.
        int i = R$id.bg_view;
        if (ViewBindings.findChildViewById(view, i) != null) {
            i = R$id.jump_default;
            AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
            if (appCompatTextView != null) {
                i = R$id.jump_progress;
                AppCompatTextView appCompatTextView2 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                if (appCompatTextView2 != null) {
                    i = R$id.jump_progress_tip;
                    AppCompatTextView appCompatTextView3 = (AppCompatTextView) ViewBindings.findChildViewById(view, i);
                    if (appCompatTextView3 != null) {
                        ConstraintLayout root = (ConstraintLayout) view;

                        int resId = R$string.book_detail_jump_progress_tip;
                        // The tip string comes from the application context held by
                        // UtilInitialize, not from this fragment; if that context is still null,
                        // creating the view throws a RuntimeException.
                        Context context = UtilInitialize.appContext;
                        if (context == null) {
                            throw new RuntimeException("util context has not init!!! ");
                        }
                        String format = context.getString(resId);
                        // The copied one-element array passes progress as the only format
                        // argument; with progress 40, the tip shows the format's text with 40 in
                        // place of its integer specifier.
                        String config = String.format(format, Arrays.copyOf(new Object[]{Integer.valueOf(progress)}, 1));
                        appCompatTextView3.setText(config);
                        appCompatTextView.setOnClickListener(new DialogClickListener(this, 0));
                        appCompatTextView2.setOnClickListener(new DialogClickListener(this, 1));
                        return root;
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                // Together they give a full-width panel at the bottom.
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                // Clearing the decor view's padding keeps the content flush with the window edges
                // instead of being inset.
                window.getDecorView().setPadding(0, 0, 0, 0);
                window.setBackgroundDrawableResource(com.solbeno.design.R$color.transparent);
            }
        }
    }
}
