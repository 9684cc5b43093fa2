/*
 * Shows the agreement dialog with its agree and reject actions in one fragment transaction, first
 * removing any dialog already tagged agreement_dialog so only one stays attached.
 */
package com.solbeno.start.dialog;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.functions.Action;

public abstract class AgreementDialogKt {
    public static final void show(FragmentActivity activity, Action onAgree, Action onReject) {
        FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction beginTransaction = supportFragmentManager.beginTransaction();
        // Drop any agreement dialog that is still attached before showing a new one
        Fragment findFragmentByTag = supportFragmentManager.findFragmentByTag("agreement_dialog");
        if (findFragmentByTag != null) {
            beginTransaction.remove(findFragmentByTag);
        }
        // Putting the transaction on the back stack lets a back press reverse it, removing the
        // dialog.
        beginTransaction.addToBackStack(null);
        AgreementDialog agreementDialog = new AgreementDialog();
        // Callbacks are set before show so they are in place when the transaction commits.
        agreementDialog.onAgree = onAgree;
        agreementDialog.onReject = onReject;
        agreementDialog.show(beginTransaction, "agreement_dialog");
    }
}
