package com.solbeno.start

import android.util.Log
import logging.LogConfig

/** A debug log line, written only while the log switch is on. */
fun dLog(message: String, tag: String = "MainActivity") {
    if (LogConfig.isDebug) Log.d(tag, message)
}
