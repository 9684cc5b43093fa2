/*
 * Handles the agreement dialog's buttons. Kind 0 runs onAgree, closes the dialog and records in
 * shared preferences that the agreement need not be shown again. Any other kind runs onReject and
 * closes the dialog without saving anything.
 */
package app.start.agreement;

import android.content.SharedPreferences;
import android.view.View;

import com.solbeno.start.dialog.AgreementDialog;

import app.functions.Action;
import app.storage.AppPreferences;

public final class AgreementClickListener implements View.OnClickListener {
    public final int kind;
    public final AgreementDialog dialog;

    public AgreementClickListener(AgreementDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Callbacks are optional; a null action is skipped and the dialog still closes.
                Action action = this.dialog.onAgree;
                if (action != null) {
                    action.invoke();
                }
                this.dialog.dismissAllowingStateLoss();
                SharedPreferences sharedPreferences = AppPreferences.getSharedPreferences();
                SharedPreferences.Editor edit = sharedPreferences.edit();
                edit.putBoolean("sp_need_show_agreement", false);
                edit.apply();
                // The first-start version is written only when it is missing or not positive. An
                // unset key reads as 0 and becomes 3, while a stored 2 is left as it is.
                if (sharedPreferences.getInt("sp_first_start_up_version", 0) <= 0) {
                    SharedPreferences.Editor edit2 = sharedPreferences.edit();
                    edit2.putInt("sp_first_start_up_version", 3);
                    edit2.apply();
                }
                return;
            }
            default: {
                Action action = this.dialog.onReject;
                if (action != null) {
                    action.invoke();
                }
                this.dialog.dismissAllowingStateLoss();
                return;
            }
        }
    }
}
