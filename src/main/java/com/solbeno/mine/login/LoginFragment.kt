/*
 * Builds the login screen: the phone and code fields get InputWatcher listeners, and the get-code,
 * login and agreement controls get LoginClickListener with actions 0, 1 and 2. The agreement text
 * has its URL links replaced by ClickableUrlSpan. The ViewModel is created in onCreate, before any
 * view exists. smsTimer is built with the fragment, started by the click listener and cancelled in
 * onDestroyView.
 */
package com.solbeno.mine.login

import android.os.Bundle
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.method.LinkMovementMethod
import android.text.style.URLSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.solbeno.activity.BaseFragment
import com.solbeno.mine.R
import com.solbeno.mine.databinding.FragmentLoginBinding
import com.solbeno.mine.login.ui.LoginViewModel
import com.solbeno.util.UtilInitialize
import span.ClickableUrlSpan
import login.InputWatcher
import login.SmsCountdownTimer

/**
 * @explain: 登录界面
 */
class LoginFragment : BaseFragment() {
    lateinit var binding: FragmentLoginBinding
    lateinit var viewModel: LoginViewModel

    //计时器
    val smsTimer = SmsCountdownTimer(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // ViewModelProvider(this) scopes the model to this fragment, so the same instance is
        // returned across configuration changes.
        viewModel = ViewModelProvider(this)[LoginViewModel::class.java]
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        val loginBinding = FragmentLoginBinding.inflate(inflater, container, false)
        binding = loginBinding

        //监听手机号码
        binding.phoneNum.addTextChangedListener(InputWatcher(this, 0))
        val phoneNum = binding.phoneNum.text.toString()
        // Sets the starting state before any typing: "12345678901" (11 digits) enables the button,
        // while a 10-character or non-digit entry disables it. An empty field passes isDigitsOnly
        // but fails the length check.
        binding.getSmsCode.isEnabled = phoneNum.length == 11 && TextUtils.isDigitsOnly(phoneNum)
        // With no action given, the listener defaults to 0, the SMS request.
        binding.getSmsCode.setOnClickListener(LoginClickListener(this))

        //监听验证码
        binding.smsCode.addTextChangedListener(InputWatcher(this, 1))
        binding.login.setOnClickListener(LoginClickListener(this, 1))
        binding.agreeCheck.setOnClickListener(LoginClickListener(this, 2))

        //设置状态栏的颜色
        val utilContext = UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")
        setStatusBarColor(ContextCompat.getColor(utilContext, R.color.mine_status_bar_color))

        //使得文本有链接
        binding.agreementTip.movementMethod = LinkMovementMethod.getInstance()
        val text = binding.agreementTip.text
        // Text that is not Spannable keeps its links as they are.
        if (text is Spannable) {
            val end = text.length
            val spans = text.getSpans(0, end, URLSpan::class.java) // 替换原文本中的链接url解析
            val builder = SpannableStringBuilder(text).apply {
                // clearSpans strips every span from the copy, not just URLSpans, so only the link
                // ranges get a span back.
                clearSpans()
                spans.forEach {
                    // Positions come from the original text, because the copy no longer has spans
                    // to query.
                    val start = text.getSpanStart(it)
                    val finish = text.getSpanEnd(it)
                    // SPAN_EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge outside the
                    // clickable range.
                    setSpan(ClickableUrlSpan(it, 1), start, finish, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) // 让自定义ClickableUrlSpan取代URLSpan
                }
            }
            binding.agreementTip.text = builder
        }

        return loginBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        try {
            // Stops the countdown when the view is torn down; any exception from cancel is
            // ignored.
            smsTimer.cancel()
        } catch (e: Exception) {

        }
    }

}
