/*
 * Handles the login screen's clicks, chosen by action. Action 0 requests an SMS code for the typed
 * number and starts the fragment's countdown. Action 1 logs in with the number and code. Any other
 * value flips the agreement check. The fragment's binding is read at click time, so listeners work
 * only after LoginFragment.onCreateView has assigned it.
 */
package com.solbeno.mine.login

import android.view.View
import com.solbeno.account.api.IAccount
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @explain: 登录界面的点击事件监听
 */
class LoginClickListener(val fragment: LoginFragment, val action: Int = 0) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            // The code is asked for the phone number before the countdown starts.
            0 -> {
                val phoneNum = fragment.binding.phoneNum.text.toString()
                (ARouter.getInstance().build("/account/path").navigation() as IAccount)
                    .requestSmsCode(phoneNum)
                // The countdown starts right after the request call, without waiting on any result
                // from it.
                fragment.smsTimer.start()
            }
            1 -> {
                // Nothing is submitted until the agreement is accepted.
                if (!fragment.binding.agreeCheck.isSelected) return
                val phoneNum = fragment.binding.phoneNum.text.toString()
                val smsCode = fragment.binding.smsCode.text.toString()
                (ARouter.getInstance().build("/account/path").navigation() as IAccount).loginByPhone(
                    phoneNum,
                    smsCode
                ) {
                    // The callback gets a Boolean, and only true closes the screen. runOnUiThread
                    // makes finish run on the main thread whichever thread calls back.
                    if (it) {
                        fragment.activity?.run { runOnUiThread { finish() } }
                    }
                }
            }
            else -> {
                // Each tap flips the selected state, so two taps restore it. LoginFragment wires
                // this with action 2.
                fragment.binding.agreeCheck.apply { this.isSelected = !this.isSelected }
            }
        }
    }

}
