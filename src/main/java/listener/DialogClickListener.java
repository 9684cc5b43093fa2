package listener;

import android.view.View;

import com.solbeno.bookdetail.dialog.ConfigJumpProgressDialog;

/**
 * The choices of ConfigJumpProgressDialog: which 0 starts from chapter 1, 1 resumes the progress.
 * The dialog's callback gets whether to resume, then the dialog closes.
 */
public final class DialogClickListener implements View.OnClickListener {
    public final ConfigJumpProgressDialog dialog;
    public final int which;

    public DialogClickListener(ConfigJumpProgressDialog dialog, int which) {
        this.dialog = dialog;
        this.which = which;
    }

    @Override
    public void onClick(View view) {
        if (dialog.callback != null) {
            dialog.callback.invoke(which == 1);
        }
        dialog.dismissAllowingStateLoss();
    }
}
