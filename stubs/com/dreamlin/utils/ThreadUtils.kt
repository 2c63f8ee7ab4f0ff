// Stand-in for the base library's ThreadUtils.
package com.dreamlin.utils

import android.os.Looper

object ThreadUtils {
    val mainThread: Thread get() = Looper.getMainLooper().thread
}
