/*
 * Handles taps on the settings screen by mode: 0 closes the screen, 1 logs out, and any other
 * value asks for confirmation before removing the account. Each time, the account service is
 * fetched from ARouter at "/account/path" and cast to IAccount. Logout and removal then follow the
 * same path. On success the account is initialised again, and only in that callback is the screen
 * finished, posted to the UI thread.
 */
package com.solbeno.mine.setting

import android.util.Log
import android.view.View
import com.alibaba.android.arouter.launcher.ARouter
import com.solbeno.account.api.IAccount
import com.solbeno.mine.setting.dialog.UnregisterConfirmDialog
import logging.LogConfig

class SettingClickListener(private val activity: SettingActivity, private val mode: Int = 0) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> { // 返回
                activity.finish()
            }
            1 -> { // 退出登录
                (ARouter.getInstance().build("/account/path").navigation() as IAccount).logout {
                    if (LogConfig.isDebug) {
                        Log.i("logout", "logout $it")
                    }
                    // If the call fails, nothing else happens and the screen stays open.
                    if (it) {
                        (ARouter.getInstance().build("/account/path").navigation() as IAccount).initAccount {
                            // 关闭设置页
                            activity.runOnUiThread { activity.finish() }
                        }
                    }
                }
            }
            else -> { // 注销用户
                // 先弹框二次确认
                val unregisterAction = ({
                    (ARouter.getInstance().build("/account/path").navigation() as IAccount).unregister {
                        if (LogConfig.isDebug) {
                            Log.i("logout", "unregister $it")
                        }
                        if (it) {
                            (ARouter.getInstance().build("/account/path").navigation() as IAccount).initAccount {
                                // 关闭设置页
                                activity.runOnUiThread { activity.finish() }
                            }
                        }
                    }
                })
                val fragmentManager = activity.supportFragmentManager
                val transaction = fragmentManager.beginTransaction()
                val tag = "UnregisterConfirmDialog"
                // A dialog already shown under this tag is removed in the same transaction, so
                // repeated taps leave only one confirmation dialog.
                val fragment = fragmentManager.findFragmentByTag(tag)
                if (fragment != null) {
                    transaction.remove(fragment)
                }
                transaction.addToBackStack(null)
                // The unregister call runs only when the dialog invokes confirmAction.
                UnregisterConfirmDialog().also { it.confirmAction = unregisterAction }.show(transaction, tag)
            }
        }
    }
}
