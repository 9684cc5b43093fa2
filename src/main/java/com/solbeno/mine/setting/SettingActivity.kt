/*
 * Sets up the settings screen from its view binding, tints the status bar, and gives each row a
 * click listener. Back, logout and account removal share SettingClickListener, told apart by its
 * mode. The two agreement rows use IndexedClickListener with fixed indexes.
 */
package com.solbeno.mine.setting

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import com.solbeno.activity.BaseActivity
import com.solbeno.design.R.color
import com.solbeno.mine.databinding.ActivitySettingBinding
import com.solbeno.util.UtilInitialize
import listener.IndexedClickListener
import statusbar.StatusBarHelper

class SettingActivity : BaseActivity() {
    private lateinit var binding: ActivitySettingBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)
        // Throws if UtilInitialize.context is still null, so that setup must run before this
        // screen opens.
        val context = UtilInitialize.context ?: throw RuntimeException("util context has not init!!! ")
        StatusBarHelper.setStatusBarColor(this, ContextCompat.getColor(context, color.common_bg))
        binding.backId.setOnClickListener(SettingClickListener(this))
        binding.privacy.setOnClickListener(IndexedClickListener(8))
        binding.userService.setOnClickListener(IndexedClickListener(7))
        binding.exit.setOnClickListener(SettingClickListener(this, 1))
        binding.unregister.setOnClickListener(SettingClickListener(this, 2))
    }

}
