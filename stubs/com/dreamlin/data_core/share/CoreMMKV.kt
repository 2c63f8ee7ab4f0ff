// Stand-in for the base library's CoreMMKV: Tencent MMKV can't load on the JVM, so SharedPreferences keep the values.
package com.dreamlin.data_core.share

import android.content.Context
import android.content.SharedPreferences

object CoreMMKV {

    lateinit var mmkv: Store

    fun init(context: Context) {
        mmkv = Store(context.getSharedPreferences("mmkv", 0))
    }

    class Store(private val prefs: SharedPreferences) {
        fun encode(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).commit()
        fun encode(key: String, value: String) = prefs.edit().putString(key, value).commit()
        fun decodeBool(key: String, defaultValue: Boolean) = prefs.getBoolean(key, defaultValue)
        fun decodeString(key: String, defaultValue: String) = prefs.getString(key, defaultValue)!!
    }
}
