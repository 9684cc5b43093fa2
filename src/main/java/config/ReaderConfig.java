/*
 * Builds a fresh ReaderStyle from stored preferences on each call, keeping no state of its own, so
 * a changed preference shows up on the next call. Text size, night mode and page-turn mode fall
 * back to whatever a new ReaderStyle already holds, and the stored theme name picks one of three
 * theme classes.
 */
package config;

import android.content.SharedPreferences;

import app.reader.theme.BlueTheme;
import app.reader.theme.GreenTheme;
import app.reader.theme.ReaderStyle;
import app.reader.theme.SepiaTheme;
import preference.PreferenceHolder;

/**
 * The reader's layout settings as last saved by prefs.ReadSettings.
 */
public final class ReaderConfig {
    private ReaderConfig() {
    }

    public static ReaderStyle getStyle() {
        // A new style's own field values serve as the defaults, so a missing key keeps them.
        ReaderStyle style = new ReaderStyle();
        SharedPreferences preferences = PreferenceHolder.getPreferences();
        style.textSizeDp = preferences.getInt("read_text_size", style.textSizeDp);
        style.nightMode = preferences.getBoolean("read_night_mode", style.nightMode);
        style.turnPageMode = preferences.getInt("read_turn_mode", style.turnPageMode);
        // Any value other than the three names, including the empty default, leaves the theme the
        // new style started with; a stored "NightTheme" would keep it unchanged.
        String theme = preferences.getString("read_theme", "");
        // With the literal first, a null from getString does not throw.
        if ("GreenTheme".equals(theme)) {
            style.theme = new GreenTheme(null);
        } else if ("BlueTheme".equals(theme)) {
            style.theme = new BlueTheme(null);
        } else if ("SepiaTheme".equals(theme)) {
            style.theme = new SepiaTheme(null);
        }
        return style;
    }
}
