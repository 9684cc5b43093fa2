package ui.animation

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/**
 * The end of a cover animation (kind 1 opening, 0 closing): runs the holder's onFinished, which
 * the screen sets for each of them.
 */
class AnimationRunnable(private val holder: OpenAnimationHolder, val kind: Int) : AnimatorListenerAdapter(), Runnable {

    override fun onAnimationEnd(animation: Animator) = run()

    override fun run() {
        holder.onFinished?.invoke()
    }
}
