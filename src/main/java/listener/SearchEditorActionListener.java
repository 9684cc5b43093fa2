/*
 * Turns the keyboard's search key into a call to the fragment's requestSearch with the box's
 * current text, unchanged, including when it is empty.
 */
package listener;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.solbeno.search.SearchFragment;

/** The keyboard's search action searches for the text in the box. */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final SearchFragment fragment;

    public SearchEditorActionListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // Any other action returns false, left unconsumed, so the text view applies its default
        // handling.
        if (actionId != EditorInfo.IME_ACTION_SEARCH) {
            return false;
        }
        fragment.requestSearch(view.getText().toString());
        // True consumes the search action, so no default handling follows.
        return true;
    }
}
