/*
 * Handles two search-screen buttons, chosen by position. Position 0 acts as back: it clears the
 * query and hides the results when they are visible, and otherwise finishes the activity. Any
 * other value erases the stored search preferences and posts the reloaded history to the view
 * model.
 */
package app.search;

import android.content.SharedPreferences;
import android.view.View;

import app.prefs.SearchPrefs;

import com.solbeno.search.SearchFragment;
import com.solbeno.search.SearchViewModel;
import com.solbeno.search.databinding.FragmentSearchBinding;

import kotlin.jvm.internal.Intrinsics;

public final class SearchClickListener implements View.OnClickListener {
    public final int position;
    public final SearchFragment fragment;

    public SearchClickListener(SearchFragment searchFragment, int i) {
        this.position = i;
        this.fragment = searchFragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.position;
        SearchFragment searchFragment = this.fragment;
        switch (i) {
            case 0:
                FragmentSearchBinding fragmentSearchBinding = searchFragment.binding;
                // Starts true and becomes false unless the results list is exactly VISIBLE, so
                // INVISIBLE and GONE both count as not shown.
                boolean resultsShown = true;
                if (fragmentSearchBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Only while results are showing does this clear the
                // query instead of leaving.
                if (fragmentSearchBinding.searchResultRecycleView.getVisibility() != View.VISIBLE) {
                    resultsShown = false;
                }
                if (resultsShown) {
                    FragmentSearchBinding fragmentSearchBinding2 = searchFragment.binding;
                    if (fragmentSearchBinding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // An empty char array with range 0..0 sets the box to no text.
                    char[] charArray = "".toCharArray();
                    Intrinsics.checkNotNullExpressionValue(charArray, "this as java.lang.String).toCharArray()");
                    fragmentSearchBinding2.searchEditText.setText(charArray, 0, 0);
                    FragmentSearchBinding fragmentSearchBinding3 = searchFragment.binding;
                    if (fragmentSearchBinding3 != null) {
                        // GONE, so the hidden results take no space.
                        fragmentSearchBinding3.searchResultRecycleView.setVisibility(View.GONE);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                // Finishes the hosting activity; requireActivity throws IllegalStateException if
                // the fragment is not attached.
                searchFragment.requireActivity().finish();
                return;
            default:
                // The viewModel is checked before any preference is touched, so a missing
                // viewModel throws with nothing erased.
                SearchViewModel searchViewModel = searchFragment.viewModel;
                if (searchViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // clear removes every key in SearchPrefs.preferences, not only the history. apply
                // updates the in-memory values at once, so loadHistory on the next line already
                // sees the cleared state, even though the disk write happens later.
                SharedPreferences.Editor edit = SearchPrefs.preferences.edit();
                edit.clear();
                edit.apply();
                searchViewModel.getHistoryList().postValue(SearchPrefs.loadHistory());
                return;
        }
    }
}
