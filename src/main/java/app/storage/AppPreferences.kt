package app.storage

import android.content.Context
import android.content.SharedPreferences
import com.solbeno.util.UtilInitialize

/** The app's own preferences file (agreement, first start), apart from the account's, which a re-login clears. */
object AppPreferences {
    @JvmStatic
    val sharedPreferences: SharedPreferences
        get() = UtilInitialize.appContext!!.getSharedPreferences("app_preferences", Context.MODE_PRIVATE)
}
