package watcher;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.solbeno.search.SearchFragment;

/**
 * Watches the search box: a blank box hides the suggestions and the results; other text becomes
 * the suggestion adapter's keyword and is asked for suggestions.
 */
public final class SearchTextWatcher implements TextWatcher {
    public final SearchFragment fragment;
    public final int kind;

    public SearchTextWatcher(SearchFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        String keyword = s.toString();
        if (keyword.trim().isEmpty()) {
            fragment.binding.searchSuggestRecycleView.setVisibility(View.GONE);
            fragment.binding.searchResultRecycleView.setVisibility(View.GONE);
            return;
        }
        fragment.getSuggestionAdapter().keyword = keyword;
        fragment.viewModel.searchSuggestion(keyword);
    }
}
