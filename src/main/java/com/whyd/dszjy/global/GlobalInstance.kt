/*
 * A shared singleton that reads the signed-in user id from CoreMMKV, so App.onCreate must have run
 * first, and tests the device maker.
 */
package com.whyd.dszjy.global

import android.os.Build
import com.dreamlin.data_core.share.CoreMMKV

class GlobalInstance {

    companion object {
        val instance = GlobalInstance()
    }

    // "" when nobody is signed in.
    fun userId(): String = CoreMMKV.mmkv.decodeString("userId", "")

    /**
     * This uses equals with ignoreCase, so "HUAWEI" and "Huawei" both match.
     */
    fun isHuawei() = Build.MANUFACTURER.equals("huawei", true)

    fun isXiaomi() = Build.MANUFACTURER.equals("xiaomi", true)

    fun isVivo() = Build.MANUFACTURER.equals("vivo", true)

    fun isOppo() = Build.MANUFACTURER.equals("oppo", true)

    fun isHonor() = Build.MANUFACTURER.equals("honor", true)
}
