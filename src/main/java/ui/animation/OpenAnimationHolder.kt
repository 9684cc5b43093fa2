package ui.animation

import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup
import com.solbeno.bookshelf.animation.BookOpenAnimationView

/**
 * The book-open overlay of a screen: one BookOpenAnimationView laid over [rootView], hidden until
 * a cover opens, with the cover's bitmap and what runs once an animation ends.
 */
class OpenAnimationHolder(rootView: ViewGroup) {
    val animationView = BookOpenAnimationView(rootView.context).apply {
        visibility = View.GONE
        rootView.addView(this, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    /** The opened cover, kept so that it can close back onto the shelf. */
    var coverBitmap: Bitmap? = null

    var onFinished: (() -> Unit)? = null
}
