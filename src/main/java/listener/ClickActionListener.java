package listener;

import android.widget.TextView;
import android.view.View;

import com.solbeno.util.ResourceUtils;
import com.solbeno.bookdetail.R;
import com.solbeno.util.ToastUtilKt;

/**
 * Taps on the detail page that need no page state: action 0 opens or folds the description;
 * 1 and 2 (the add-to-shelf button of a book already there) tell that it is on the shelf.
 */
public final class ClickActionListener implements View.OnClickListener {
    /** The description's lines while folded, as the layout sets them. */
    private static final int FOLDED_LINES = 3;

    public final int action;

    public ClickActionListener(int action) {
        this.action = action;
    }

    @Override
    public void onClick(View view) {
        if (action == 0) {
            TextView desc = (TextView) view;
            desc.setMaxLines(desc.getMaxLines() == FOLDED_LINES ? Integer.MAX_VALUE : FOLDED_LINES);
        } else {
            ToastUtilKt.showToast(ResourceUtils.getString(R.string.book_detail_already_add_book_shelf));
        }
    }
}
