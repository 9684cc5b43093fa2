package com.solbeno.mine.setting.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Space;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.viewbinding.ViewBindings;

import com.solbeno.mine.R$color;
import com.solbeno.mine.R$id;
import com.solbeno.mine.R$layout;

import click.DialogClickListener;

import kotlin.jvm.functions.Function0;

/**
 * 注销用户时使用的弹窗
 */
public final class UnregisterConfirmDialog extends DialogFragment {
    public Function0 confirmAction;

    /**
     * Every required child must be present, or this throws instead of returning a view.
     */
    @Override
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R$layout.mine_unregister_confirm, container, false);
        // id always holds the last looked-up id, so the exception names the first missing view.
        // The check order is bg_view, cancel, confirm, title, top_space, unregister_tip.
        int id = R$id.bg_view;
        if (ViewBindings.findChildViewById(view, id) != null) {
            id = R$id.cancel;
            View cancel = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
            if (cancel != null) {
                id = R$id.confirm;
                View confirm = (AppCompatTextView) ViewBindings.findChildViewById(view, id);
                if (confirm != null) {
                    id = R$id.title;
                    if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                        id = R$id.top_space;
                        if ((Space) ViewBindings.findChildViewById(view, id) != null) {
                            id = R$id.unregister_tip;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                // The second argument tells the two listeners apart: 0 for
                                // confirm, 1 for cancel.
                                confirm.setOnClickListener(new DialogClickListener(this, 0));
                                cancel.setOnClickListener(new DialogClickListener(this, 1));
                                return root;
                            }
                        }
                    }
                }
            }
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Runs after super.onStart, when the dialog window exists. It pins the dialog to the bottom,
     * full width and content height, with a transparent window background.
     */
    @Override
    public final void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setGravity(Gravity.BOTTOM);
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                window.setBackgroundDrawableResource(R$color.transparent);
            }
        }
    }

}
