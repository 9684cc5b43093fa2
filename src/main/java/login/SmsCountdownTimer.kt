package login

import android.os.CountDownTimer
import com.solbeno.mine.R
import com.solbeno.mine.login.LoginFragment

/** After a code request: the code button shows the seconds left and stays disabled for a minute. */
class SmsCountdownTimer(private val fragment: LoginFragment) : CountDownTimer(60_000L, 1_000L) {
    var running = false

    override fun onTick(millisUntilFinished: Long) {
        running = true
        fragment.binding.getSmsCode.isEnabled = false
        fragment.binding.getSmsCode.text = "${(millisUntilFinished + 999) / 1000}s"
    }

    override fun onFinish() {
        running = false
        val phone = fragment.binding.phoneNum.text.toString()
        fragment.binding.getSmsCode.isEnabled = phone.length == 11 && phone.all { it.isDigit() }
        fragment.binding.getSmsCode.setText(R.string.mine_get_sms_code)
    }
}
