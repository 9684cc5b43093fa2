package browser.menu

import com.google.android.material.slider.Slider
import com.solbeno.browser.ui.dialog.BrowserMenuDialog

/** Letting go of the menu's chapter slider opens the chapter it points at. */
class SeekBarTouchListener(val dialog: BrowserMenuDialog) : Slider.OnSliderTouchListener {
    override fun onStartTrackingTouch(slider: Slider) {}

    override fun onStopTrackingTouch(slider: Slider) {
        dialog.onSeekChanged?.invoke(slider.value.toInt())
        dialog.dismissAllowingStateLoss()
    }
}
