@file:JvmName("ToastUtil")

package com.solbeno.util

/** "text".showToast(): a short toast, shown on the main thread. */
fun String.showToast() = ToastUtilKt.showToast(this)
