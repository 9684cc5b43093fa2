package ui.animation

import android.animation.ValueAnimator
import com.solbeno.bookshelf.animation.BookOpenAnimationView

class BookOpenAnimationListener(private val view: BookOpenAnimationView) :
    ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        // When not opening the animated value is inverted, so progress runs back from 1 to 0.
        view.progress = if (view.opening) {
            (animation.animatedValue as Float)
        } else {
            1f - (animation.animatedValue as Float)
        }

        view.postInvalidate()
    }
}
