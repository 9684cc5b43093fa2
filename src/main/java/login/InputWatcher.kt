package login

import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import com.solbeno.mine.login.LoginFragment

/**
 * Watches the login inputs: kind 0 the phone number (the code button is enabled only for 11 digits,
 * and not while the countdown runs), kind 1 the code (login is enabled once one is typed).
 */
class InputWatcher(private val fragment: LoginFragment, private val kind: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString() ?: ""
        if (kind == 0) {
            fragment.binding.getSmsCode.isEnabled =
                !fragment.smsTimer.running && text.length == 11 && TextUtils.isDigitsOnly(text)
        } else {
            fragment.binding.login.isEnabled = text.isNotEmpty()
        }
    }
}
