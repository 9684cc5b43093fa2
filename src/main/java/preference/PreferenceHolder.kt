package preference

import android.content.Context
import android.content.SharedPreferences
import com.solbeno.util.UtilInitialize

/** The app's shared preferences file (account, settings). */
object PreferenceHolder {
    @JvmStatic
    val preferences: SharedPreferences
        get() = UtilInitialize.appContext!!.getSharedPreferences("read_preferences", Context.MODE_PRIVATE)
}
