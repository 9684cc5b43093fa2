package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.solbeno.search.db.SearchHistoryTypeToken;
import com.solbeno.util.UtilInitialize;

import java.util.ArrayList;
import java.util.List;

/**
 * The search history store: a preferences file of its own, so that clearing it leaves the account
 * alone. The words are kept as one JSON list under sp_search_list_key, newest first.
 */
public final class SearchPrefs {
    public static final SharedPreferences preferences =
            UtilInitialize.appContext.getSharedPreferences("search_history", Context.MODE_PRIVATE);

    /** The saved words; an empty list when none were saved. */
    public static List<String> loadHistory() {
        String json = preferences.getString("sp_search_list_key", null);
        if (json == null) {
            return new ArrayList<>();
        }
        return new Gson().fromJson(json, new SearchHistoryTypeToken().getType());
    }
}
