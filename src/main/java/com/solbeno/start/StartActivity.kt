/*
 * Sets the start layout, then either shows the agreement dialog or goes on at once, by a stored
 * flag that reads as true while it was never written. The dialog's two callbacks lead to startMain
 * or to finish.
 */
package com.solbeno.start

import android.content.Intent
import android.os.Bundle
import com.solbeno.activity.BaseActivity
import com.solbeno.start.databinding.ActivityStartBinding
import com.solbeno.start.dialog.AgreementDialogKt
import app.storage.AppPreferences

/** The launcher: on the first start the agreement, then MainActivity with the intent's data (deep links). */
class StartActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityStartBinding.inflate(layoutInflater).root)
        if (AppPreferences.sharedPreferences.getBoolean("sp_need_show_agreement", true)) {
            AgreementDialogKt.show(this, { startMain() }, { finish() })
        } else {
            startMain()
        }
    }

    private fun startMain() {
        // Copying intent.data forwards the launch URI to MainActivity, and finish drops this
        // screen so back does not return to it.
        startActivity(Intent(this, MainActivity::class.java).setData(intent.data))
        finish()
    }
}
