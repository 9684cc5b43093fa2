package config;

import android.content.SharedPreferences;

import app.reader.theme.ReaderStyle;
import preference.PreferenceHolder;

/**
 * The reader's layout settings as last saved by prefs.ReadSettings.
 */
public final class ReaderConfig {
    private ReaderConfig() {
    }

    public static ReaderStyle getStyle() {
        ReaderStyle style = new ReaderStyle();
        SharedPreferences preferences = PreferenceHolder.getPreferences();
        style.textSizeDp = preferences.getInt("read_text_size", style.textSizeDp);
        style.nightMode = preferences.getBoolean("read_night_mode", style.nightMode);
        style.columnCount = preferences.getInt("read_turn_mode", style.columnCount);
        return style;
    }
}
