/*
 * Shows one page full-screen: the window title comes from the "title" extra, and a
 * JavaScript-enabled WebView loads the "linkUrl" extra.
 */
package com.whyd.dszjy.common.component

import android.os.Bundle
import android.webkit.WebView
import com.dreamlin.base.ui.NoBindActivity

class WebActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        title = intent.getStringExtra("title")
        setContentView(WebView(this).apply {
            settings.javaScriptEnabled = true
            // A missing link loads an empty URL.
            loadUrl(intent.getStringExtra("linkUrl") ?: "")
        })
    }
}
