/*
 * Inflates the login layout and gathers its agreement check image, agreement tip, SMS-code text,
 * login text and the phone and code edit fields into final fields. inflate hands parent and
 * attachToParent straight to LayoutInflater, then finds six ids whose order in an array sets which
 * constructor argument each view fills.
 */
package com.solbeno.mine.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solbeno.mine.R$id;
import com.solbeno.mine.R$layout;

public final class FragmentLoginBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final AppCompatImageView agreeCheck;
    public final AppCompatTextView agreementTip;
    public final AppCompatTextView getSmsCode;
    public final AppCompatTextView login;
    public final AppCompatEditText phoneNum;
    public final AppCompatEditText smsCode;

    public FragmentLoginBinding(LinearLayout rootView, AppCompatImageView agreeCheck, AppCompatTextView agreementTip,
                                AppCompatTextView getSmsCode, AppCompatTextView login, AppCompatEditText phoneNum,
                                AppCompatEditText smsCode) {
        this.rootView = rootView;
        this.agreeCheck = agreeCheck;
        this.agreementTip = agreementTip;
        this.getSmsCode = getSmsCode;
        this.login = login;
        this.phoneNum = phoneNum;
        this.smsCode = smsCode;
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }

    public static FragmentLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent true the inflater returns parent itself rather than the new layout,
        // so the lookups below search all of parent's tree and the LinearLayout cast is applied to
        // parent.
        View view = inflater.inflate(R$layout.fragment_login, parent, attachToParent);
        // Indexes 4 and 5 must stay the two edit fields, cast to AppCompatEditText below; index 0
        // is cast to the image and 1 to 3 to text views.
        int[] ids = {R$id.agree_check, R$id.agreement_tip, R$id.get_sms_code, R$id.login, R$id.phone_num, R$id.sms_code};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(view, ids[i]);
            // Only the first missing id is reported; later ones are never searched.
            if (views[i] == null) {
                String resourceName = view.getResources().getResourceName(ids[i]);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
        return new FragmentLoginBinding((LinearLayout) view, (AppCompatImageView) views[0], (AppCompatTextView) views[1],
                (AppCompatTextView) views[2], (AppCompatTextView) views[3], (AppCompatEditText) views[4],
                (AppCompatEditText) views[5]);
    }
}
