/*
 * Builds the start screen in code: a memory summary, then buttons for customer chat, invite,
 * privacy policy, user agreement and agreeing. The policy buttons open WebActivity, and the agree
 * button stores acceptance through AppHelper.
 */
package com.whyd.dszjy

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import app.support.AppHelper
import app.support.InviteNavigator
import app.support.WebUrls
import com.dreamlin.base.ui.NoBindActivity
import com.dreamlin.extension.startActivity
import com.whyd.dszjy.common.component.WebActivity

class MainActivity : NoBindActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        layout.addView(TextView(this).apply { text = AppHelper.describeMemory(this@MainActivity) })
        // Each button is added to the layout as it is made, so children keep call order: the text
        // at 0 and buttons at 1 to 5, which MainActivityTest relies on.
        fun button(label: String, onClick: (View) -> Unit) = Button(this).also {
            it.text = label
            it.setOnClickListener(onClick)
            layout.addView(it)
        }
        button("在线客服") { AppHelper.openCustomerChat(this) }
        button("邀请") { InviteNavigator.openInviteFragment(this) }
        button("隐私政策") { openWeb("隐私政策", WebUrls.channelPrivacyUrl()) }
        button("用户协议") { openWeb("用户协议", WebUrls.channelAgreementUrl()) }
        button("同意") {
            AppHelper.acceptAgreement()
            it.visibility = View.GONE
        }.visibility = if (AppHelper.isAgreementAccepted()) View.GONE else View.VISIBLE
        setContentView(layout)
    }

    /**
     * The extra keys must match the ones WebActivity reads.
     */
    private fun openWeb(title: String, linkUrl: String) {
        startActivity(WebActivity::class.java, Bundle().apply {
            putString("title", title)
            putString("linkUrl", linkUrl)
        })
    }
}
