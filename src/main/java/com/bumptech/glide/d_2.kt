package com.bumptech.glide

import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.solbeno.util.UtilInitialize

/** Resource helpers on the app context: dp to px, colour, drawable and string by id. */
object d_2 {
    @JvmStatic
    fun h(dp: Int): Float = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, dp.toFloat(), UtilInitialize.appContext!!.resources.displayMetrics
    )

    @JvmStatic
    fun j(colorRes: Int): Int = ContextCompat.getColor(UtilInitialize.appContext!!, colorRes)

    @JvmStatic
    fun k(drawableRes: Int): Drawable? = ContextCompat.getDrawable(UtilInitialize.appContext!!, drawableRes)

    @JvmStatic
    fun q(stringRes: Int): String = UtilInitialize.appContext!!.getString(stringRes)
}
