/*
 * Inflates the agreement dialog layout and binds its agreement, content and reject texts into
 * final fields. inflate never lets the inflater attach; it adds the view itself when asked and
 * then runs bind on the layout's own root. bind finds the views one by one and names the first
 * missing one.
 */
package com.solbeno.start.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.start.R$id;
import com.solbeno.start.R$layout;

/** Typed references to the views of dialog_agreement: the text with its links, agree and reject. */
public final class DialogAgreementBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final TextView agreement;
    public final TextView agreementContent;
    public final TextView reject;

    public DialogAgreementBinding(LinearLayout rootView, TextView agreement, TextView agreementContent, TextView reject) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.agreementContent = agreementContent;
        this.reject = reject;
    }

    /**
     * The narrower return type gives callers the LinearLayout with no cast.
     */
    @Override
    public final LinearLayout getRoot() {
        return this.rootView;
    }

    public static DialogAgreementBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent still turns the root's layout_ attributes into layout params even though
        // nothing is attached here; with attachToParent true a null parent fails at addView.
        View root = inflater.inflate(R$layout.dialog_agreement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * id always holds the last id tried, so when the chain of lookups breaks it names the first
     * view that was not found.
     */
    public static DialogAgreementBinding bind(View view) {
        int id = R$id.agreement;
        TextView agreement = ViewBindings.findChildViewById(view, id);
        if (agreement != null) {
            id = R$id.agreement_content;
            TextView agreementContent = ViewBindings.findChildViewById(view, id);
            if (agreementContent != null) {
                id = R$id.reject;
                TextView reject = ViewBindings.findChildViewById(view, id);
                if (reject != null) {
                    // Reached only with all three found; the layout's top view must be a
                    // LinearLayout for the cast.
                    return new DialogAgreementBinding((LinearLayout) view, agreement, agreementContent, reject);
                }
            }
        }
        // getResourceName gives the package:type/name form of the failing id.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
