/*
 * A ConstraintLayout that inflates its empty-state layout into itself and shows one tip, either an
 * empty-content message or a network-error message. A click handler on the whole view can trigger
 * a retry. Both setters fall back to a string resource when no text is given.
 */
package com.solbeno.design.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.solbeno.design.R
import com.solbeno.design.databinding.ViewEmptyContentBinding

class EmptyContentView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0, defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    /**
     * Passing this as the parent attaches the inflated layout as this view's child.
     */
    var binding: ViewEmptyContentBinding = ViewEmptyContentBinding.inflate(LayoutInflater.from(context), this)


    fun setEmptyTipContent(tipStr: String? = null, onRetry: (() -> Unit)? = null) {
        if (tipStr != null) {
            binding.tip.text = tipStr
        } else {
            // If the resource lookup fails, the failure is swallowed and the previous text stays.
            runCatching {
                binding.tip.text = resources.getString(R.string.no_content_tip)
            }
        }
        // A null onRetry leaves any earlier listener in place.
        if (onRetry != null) {

            binding.root.setOnClickListener {
                onRetry.invoke()
            }
        }
    }


    fun setNetErrorTipContent(netErrorStr: String? = null, onRetry: (() -> Unit)? = null) {

        if (netErrorStr != null) {
            binding.tip.text = netErrorStr
        } else {
            runCatching {
                binding.tip.text = resources.getString(R.string.net_error_retry_tip)
            }
        }

        if (onRetry != null) {
            binding.root.setOnClickListener {
                onRetry.invoke()
            }
        }
    }


}
