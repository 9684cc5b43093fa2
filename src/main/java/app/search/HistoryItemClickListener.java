/*
 * Fills the search box with one stored history entry when it is clicked, places the cursor after
 * its last character, and runs a search for it. The entry is looked up by position at click time,
 * so the list must still hold a String at that index.
 */
package app.search;

import android.view.View;

import com.solbeno.search.SearchFragment;
import com.solbeno.search.databinding.FragmentSearchBinding;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class HistoryItemClickListener implements View.OnClickListener {
    public final SearchFragment fragment;
    public final List history;
    public final int position;

    public HistoryItemClickListener(SearchFragment fragment, List list, int i) {
        this.fragment = fragment;
        this.history = list;
        this.position = i;
    }

    @Override
    public final void onClick(View view) {
        SearchFragment fragment = this.fragment;
        List list = this.history;
        FragmentSearchBinding binding = fragment.binding;
        // A null binding means the lateinit property is unset, so this throws instead of
        // continuing.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Throws IndexOutOfBoundsException if the list has shrunk below position.
        CharSequence str = (CharSequence) list.get(this.position);
        binding.searchEditText.setText(str);
        FragmentSearchBinding binding2 = fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Selecting at the text's length places the cursor at its end; for "kotlin" that is offset
        // 6.
        binding2.searchEditText.setSelection(((String) list.get(this.position)).length());
        fragment.requestSearch((String) list.get(this.position));
    }
}
