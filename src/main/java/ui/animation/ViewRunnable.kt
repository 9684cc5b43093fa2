package ui.animation

import android.animation.Animator
import com.solbeno.bookshelf.animation.BookOpenAnimationView

/**
 * Posted to the overlay once its bitmap and rects are set (kind 1 opening, 0 closing): shows it
 * and runs the animation, [listener] hearing its end.
 */
class ViewRunnable(
    private val view: BookOpenAnimationView,
    private val listener: Animator.AnimatorListener,
    val kind: Int
) : Runnable {

    override fun run() {
        view.prepareAnimation()
        view.startAnimation(listener)
    }
}
