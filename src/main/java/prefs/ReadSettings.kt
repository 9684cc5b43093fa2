package prefs

import app.reader.theme.ReaderStyle
import preference.PreferenceHolder

/** Remembers the reader's font size, theme, night mode and turn mode (read back by config.ReaderConfig). */
object ReadSettings {
    fun save(style: ReaderStyle) {
        PreferenceHolder.preferences.edit()
            .putInt("read_text_size", style.textSizeDp)
            .putBoolean("read_night_mode", style.nightMode)
            .putInt("read_turn_mode", style.turnPageMode)
            .putString("read_theme", style.theme.javaClass.simpleName)
            .apply()
    }
}
