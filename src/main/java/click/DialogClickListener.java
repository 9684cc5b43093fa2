package click;

import android.view.View;

import com.solbeno.mine.setting.dialog.UnregisterConfirmDialog;

/** The buttons of UnregisterConfirmDialog: kind 0 confirms (runs its action), 1 cancels; both close it. */
public final class DialogClickListener implements View.OnClickListener {
    public final UnregisterConfirmDialog dialog;
    public final int kind;

    public DialogClickListener(UnregisterConfirmDialog dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
        if (kind == 0 && dialog.confirmAction != null) {
            dialog.confirmAction.invoke();
        }
    }
}
