/*
 * Builds the agreement dialog's view: the agree and reject texts get AgreementClickListener
 * instances holding this dialog, and the content string's URLSpans are swapped for
 * ClickableUrlSpan before the text is shown with link handling on. onAgree and onReject are fields
 * for others to set.
 */
package com.solbeno.start.dialog

import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.functions.Action
import app.start.agreement.AgreementClickListener
import com.solbeno.start.R
import com.solbeno.start.databinding.DialogAgreementBinding
import span.ClickableUrlSpan

/** The agreement asked on the first start: agree (AgreementClickListener kind 0) or reject (kind 1). */
class AgreementDialog : DialogFragment() {
    /**
     * Null until assigned; this class never calls either callback itself, it only passes the
     * dialog to AgreementClickListener.
     */
    @JvmField
    var onAgree: Action? = null

    @JvmField
    var onReject: Action? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflates without attaching; the fragment machinery adds the returned root.
        val binding = DialogAgreementBinding.inflate(inflater, container, false)
        binding.agreement.setOnClickListener(AgreementClickListener(this, 0))
        binding.reject.setOnClickListener(AgreementClickListener(this, 1))
        // the links open the web page screen
        val text = SpannableString(getText(R.string.agreement_content_2))
        // getSpans returns an array, so setting and removing spans inside the loop does not change
        // what the loop visits.
        for (span in text.getSpans(0, text.length, URLSpan::class.java)) {
            // The new span wraps the URLSpan and covers exactly the same range.
            text.setSpan(ClickableUrlSpan(span, 2), text.getSpanStart(span), text.getSpanEnd(span), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            text.removeSpan(span)
        }
        binding.agreementContent.text = text
        // Without a LinkMovementMethod, taps on the text do not reach the clickable spans.
        binding.agreementContent.movementMethod = LinkMovementMethod.getInstance()
        return binding.root
    }
}
