package com.solbeno.util

import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat

/** Resource helpers on the app context: dp to px, colour, drawable and string by id. */
object ResourceUtils {
    @JvmStatic
    fun dpToPx(dp: Int): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), UtilInitialize.appContext!!.resources.displayMetrics
    )

    @JvmStatic
    fun getColor(colorRes: Int): Int = ContextCompat.getColor(UtilInitialize.appContext!!, colorRes)

    @JvmStatic
    fun getDrawable(drawableRes: Int): Drawable? = ContextCompat.getDrawable(UtilInitialize.appContext!!, drawableRes)

    @JvmStatic
    fun getString(stringRes: Int): String = UtilInitialize.appContext!!.getString(stringRes)
}
