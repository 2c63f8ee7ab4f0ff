/*
 * Groups small app-wide helpers: a memory summary read from ActivityManager, opening the customer
 * chat page in WebActivity, numeric comparison of dotted version strings, and a stored agreement
 * flag. The flag's two methods share one MMKV key, so a value written by acceptAgreement is what
 * isAgreementAccepted reads.
 */
package app.support

import android.app.ActivityManager
import android.content.Context
import android.os.Bundle

import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.data_core.share.CoreMMKV
import com.dreamlin.extension.startActivity
import com.dreamlin.utils.ThreadUtils
import com.tencent.bugly.crashreport.CrashReport
import com.whyd.dszjy.common.component.WebActivity
import com.whyd.dszjy.global.GlobalInstance

object AppHelper {

    fun describeMemory(context: Context): String {
        // getSystemService returns a plain Any, so the type check guards the cast; if it fails,
        // the labels come back without numbers.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE)
        if (activityManager is ActivityManager) {
            val memoryInfo = ActivityManager.MemoryInfo()
            activityManager.getMemoryInfo(memoryInfo)
            // MemoryInfo values are bytes, and integer division by 1024 twice gives whole
            // megabytes, e.g. 3221225472 bytes becomes 3072MB.
            val used = memoryInfo.totalMem - memoryInfo.availMem
            return "总内存:" + memoryInfo.totalMem / 1024 / 1024 + "MB" + "\n" +
                    "已使用内存:" + used / 1024 / 1024 + "MB" + "\n" +
                    "可用内存:" + memoryInfo.availMem / 1024 / 1024 + "MB"
        }
        return "总内存：" + "\n" +
                "已使用内存" + "\n" +
                "可用内存:"
    }

    fun openCustomerChat(activity: NoBindActivity) {
        // The user id comes from GlobalInstance at call time, and WebUrls.withHeaders then appends
        // the common headers as extra query parameters.
        val url =
            "https://chat.example/chat.html?staffid=YOUR_STAFF_ID&groupid=YOUR_GROUP_ID&product=dszjy&productName=倒水最解压&userId=${GlobalInstance.instance.userId()}&appVersion=1.1.0"
        val bundle = Bundle().apply {
            putString("title", "在线客服")
            putString("linkUrl", WebUrls.withHeaders(url))
        }
        activity.startActivity(WebActivity::class.java, bundle)
    }

    /**
     * Returns 1, -1 or 0 by comparing numeric segments left to right, treating a missing segment
     * as 0, so "1.2" equals "1.2.0" and "1.10" against "1.9" gives 1.
     */
    fun compareVersions(version1: String, version2: String): Int {
        val parts1 = version1.split(".")
        val parts2 = version2.split(".")
        val maxParts = Math.max(parts1.size, parts2.size)
        for (i in 0 until maxParts) {
            // A segment that is not an integer is reported to Bugly and the result is -1,
            // whichever argument holds it.
            val part1 = try {
                if (parts1.size > i) parts1[i].toInt() else 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1
            }

            val part2 = try {
                if (parts2.size > i) parts2[i].toInt() else 0
            } catch (e: NumberFormatException) {
                e.printStackTrace()
                CrashReport.postCatchedException(e, ThreadUtils.mainThread)
                return -1
            }
            // The first unequal segment decides the result; later segments are never read.
            val diff = part1 - part2
            if (diff > 0) return 1
            else if (diff < 0) return -1
        }
        return 0
    }

    fun acceptAgreement() {
        CoreMMKV.mmkv.encode("keyAgree", true)
    }

    /**
     * Reads false until acceptAgreement has stored true under the same key.
     */
    fun isAgreementAccepted(): Boolean {
        return CoreMMKV.mmkv.decodeBool("keyAgree", false)
    }

}
