/*
 * A click listener whose onClick does nothing with the clicked view.
 */
package app.history;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        // NO-OP
    }
}
