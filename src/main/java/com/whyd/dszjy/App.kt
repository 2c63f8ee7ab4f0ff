/*
 * Opens the CoreMMKV store at startup, before any screen reads stored values.
 */
package com.whyd.dszjy

import android.app.Application
import com.dreamlin.data_core.share.CoreMMKV

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        CoreMMKV.init(this)
    }
}
