/*
 * Shows the personal page: a greeting that uses the nickname, or a guest greeting with the user
 * id, then the id line, and the login or setting button depending on login state. The companion
 * helpers read all account data from the IAccount service, which they look up through ARouter at
 * "/account/path" on every call. refreshUserInfo runs after onCreateView sets the binding, and
 * again in onResume, so changes made in the login or setting screens show up on return. The login,
 * about and setting buttons each start their own activity.
 */
package com.solbeno.mine

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.solbeno.account.api.IAccount
import com.solbeno.activity.BaseFragment
import com.solbeno.mine.about.AboutActivity
import com.solbeno.mine.login.LoginActivity
import com.solbeno.mine.setting.SettingActivity
import com.solbeno.mine.databinding.FragmentMineBinding
import com.solbeno.util.UtilInitialize
import com.alibaba.android.arouter.launcher.ARouter

/**
 * @explain: 个人页面
 */
class MineFragment : BaseFragment() {
    /**
     * Assigned in onCreateView, and refreshUserInfo reads it, so refreshUserInfo must not run
     * before the view is created or the lateinit access throws.
     */
    lateinit var binding: FragmentMineBinding

    /**
     * @explain: 刷新用户信息
     */
    fun refreshUserInfo() {
        // A blank nickname, meaning empty or whitespace, counts as a guest, and a null nickname
        // reaches here as "". Such a user gets the guest string, a space and the id. Any other
        // nickname is put into the mine_hey_to_user format string.
        if (getUserName().isBlank()) {
            // UtilInitialize.context has to be set before this page is shown; if it is null, the
            // RuntimeException is thrown here.
            val utilContext = UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")
            binding.userName.text =
                "${utilContext.getString(R.string.mine_hey_to_guest)} ${getUserId()}"
        } else {
            val utilContext = UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")
            binding.userName.text =
                String.format(utilContext.getString(R.string.mine_hey_to_user), getUserName())
        }
        val utilContext = UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")
        // The id line is always filled. With a null user id it shows only the label and a trailing
        // space.
        binding.userId.text = "${utilContext.getString(R.string.mine_user_to_id)} ${getUserId()}"

        //需要同步更新个人信息
        binding.userName.visibility = if (isLoggedIn()) View.VISIBLE else View.INVISIBLE
        // Login and setting never show together: when logged in, login is GONE and setting is
        // VISIBLE, and when logged out the reverse holds. The user name is made INVISIBLE rather
        // than GONE, so it keeps its place in the layout.
        binding.login.visibility = if (isLoggedIn()) View.GONE else View.VISIBLE
        binding.setting.visibility = if (isLoggedIn()) View.VISIBLE else View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val dataBinding = FragmentMineBinding.inflate(inflater, container, false)
        binding = dataBinding

        //点击事件
        binding.login.setOnClickListener { activity?.startActivity(Intent(activity, LoginActivity::class.java)) }
        binding.about.setOnClickListener { activity?.startActivity(Intent(activity, AboutActivity::class.java)) }
        binding.setting.setOnClickListener { activity?.startActivity(Intent(activity, SettingActivity::class.java)) }

        //刷新个人信息
        refreshUserInfo()

        //设置状态栏颜色
        val utilContext = UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")
        // The colour is resolved through the util context, not the fragment's own context.
        setStatusBarColor(ContextCompat.getColor(utilContext, R.color.mine_status_bar_color))
        return dataBinding.root
    }

    /**
     * This refresh is what brings the page up to date after returning from LoginActivity or
     * SettingActivity.
     */
    override fun onResume() {
        super.onResume()
        //刷新个人信息
        refreshUserInfo()
    }

    companion object {
        /**
         * @explain: 判断用户是否登录
         */
        fun isLoggedIn(): Boolean {
            // Each call builds a new lookup, so the three helpers never share a cached IAccount.
            return (ARouter.getInstance().build("/account/path").navigation() as IAccount).isLogin
        }

        /**
         * @explain: 获取用户唯一标识
         */
        fun getUserId(): String {
            // A null id is mapped to "", which refreshUserInfo prints as is.
            return (ARouter.getInstance().build("/account/path").navigation() as IAccount).userId ?: ""
        }

        /**
         * @explain: 获取用户名称
         */
        fun getUserName(): String {
            return (ARouter.getInstance().build("/account/path").navigation() as IAccount).nickname ?: ""
        }
    }

}
