/*
 * Robolectric tests that pin what the app.support helpers return. They cover service creation,
 * memory text, web links built from stored ids and common headers, version order, stored agreement
 * and fragment opening. Common.headers is a process-wide map, so clearHeaders empties it after
 * every test; otherwise headers from one test would end up in URLs checked by another.
 */
package app.support

import android.app.ActivityManager
import android.content.ContextWrapper
import android.os.Looper
import android.view.ViewGroup
import android.webkit.WebView
import com.dreamlin.data_core.interceptor.Common
import com.dreamlin.data_core.share.CoreMMKV
import com.whyd.dszjy.MainActivity
import com.whyd.dszjy.business.invite.InviteMoneyFragment
import com.whyd.dszjy.common.component.WebActivity
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBuild

@RunWith(RobolectricTestRunner::class)
class AppSupportTest {

    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * setup() runs create through resume, so the activity is live and its screen is built.
     */
    private fun mainActivity() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    @After
    fun clearHeaders() = Common.headers.clear()

    @Test
    fun servicesAreMadeByRetrofitOnce() {
        // Retrofit's create returns a java.lang.reflect.Proxy, and assertSame shows that the
        // second call returns the cached instance.
        assertTrue(Proxy.isProxyClass(ApiHolder.apiService().javaClass))
        assertSame(ApiHolder.apiService(), ApiHolder.apiService())
        assertTrue(Proxy.isProxyClass(ApiHolder.altService().javaClass))
        assertSame(ApiHolder.altService(), ApiHolder.altService())
    }

    @Test
    fun describeMemory() {
        // Bytes divide by 1048576: 3221225472 gives 3072 MB total, 1073741824 gives 1024 MB
        // available, and used is 3072 − 1024 = 2048.
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 3221225472; availMem = 1073741824 })
        assertEquals("总内存:3072MB\n已使用内存:2048MB\n可用内存:1024MB", AppHelper.describeMemory(app))
        // With no ActivityManager available, the expected text has labels only and no numbers.
        val noService = object : ContextWrapper(app) {
            override fun getSystemService(name: String): Any? = null
        }
        assertEquals("总内存：\n已使用内存\n可用内存:", AppHelper.describeMemory(noService))
    }

    @Test
    fun customerChatShowsTheLinkInWebActivity() {
        // Headers go in as a then b, and the link must end with userId, appVersion and then the
        // headers in that insertion order.
        CoreMMKV.mmkv.encode("userId", "42")
        Common.headers["a"] = "1"
        Common.headers["b"] = "2"
        val activity = mainActivity()
        AppHelper.openCustomerChat(activity)
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(WebActivity::class.java.name, intent.component!!.className)
        val link = intent.getStringExtra("linkUrl")!!
        assertTrue(link, link.endsWith("userId=42&appVersion=1.1.0&a=1&b=2"))
        // Starts WebActivity from the captured intent to check that the title and link reach the
        // screen.
        val web = Robolectric.buildActivity(WebActivity::class.java, intent).setup().get()
        assertEquals("在线客服", web.title)
        // The WebView is the only child of the content frame because WebActivity passes it
        // straight to setContentView.
        val view = web.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as WebView
        assertEquals(link, shadowOf(view).lastLoadedUrl)
    }

    @Test
    fun compareVersions() {
        // Segments compare as numbers, so 10 beats 9, and "1.2" equals "1.2.0", as if missing
        // segments were zero.
        assertEquals(1, AppHelper.compareVersions("1.10", "1.9"))
        assertEquals(-1, AppHelper.compareVersions("1.9", "1.10"))
        assertEquals(0, AppHelper.compareVersions("1.2", "1.2.0"))
        assertEquals(-1, AppHelper.compareVersions("1.x", "1.0"))
        assertEquals(-1, AppHelper.compareVersions("1.0", "1.x"))
    }

    @Test
    fun agreementIsKept() {
        // It is false at first because each test starts with empty preferences. Re-initializing
        // CoreMMKV builds a new Store, showing the flag was committed and not just held in memory.
        assertFalse(AppHelper.isAgreementAccepted())
        AppHelper.acceptAgreement()
        CoreMMKV.init(app)
        assertTrue(AppHelper.isAgreementAccepted())
    }

    @Test
    fun inviteFragmentOnlyInALiveActivity() {
        val tag = InviteMoneyFragment::class.java.name
        val activity = mainActivity()
        InviteNavigator.openInviteFragment(activity)
        val finishing = mainActivity().apply { finish() }
        InviteNavigator.openInviteFragment(finishing)
        InviteNavigator.openInviteFragment(null)
        // Fragment commits run later on the main looper, so it is drained before the fragments are
        // looked up.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.fragmentManager.findFragmentByTag(tag) is InviteMoneyFragment)
        assertNull(finishing.fragmentManager.findFragmentByTag(tag))
    }

    @Test
    fun withHeaders() {
        // With no headers the URL is unchanged. Otherwise they are appended as a query in
        // insertion order.
        assertEquals("https://a.example/p", WebUrls.withHeaders("https://a.example/p"))
        Common.headers["a"] = "1"
        Common.headers["b"] = "2"
        assertEquals("https://a.example/p?a=1&b=2", WebUrls.withHeaders("https://a.example/p"))
    }

    @Test
    fun channelUrlsFollowTheMaker() {
        // The lowercased maker is inserted after the base for Huawei and Honor, while any other
        // maker gets the plain pages.
        val base = "https://privacy.example/app/privacy/dszjy/dszjy"
        ShadowBuild.setManufacturer("HUAWEI")
        assertEquals("$base-huawei-privacy.html", WebUrls.channelPrivacyUrl())
        assertEquals("$base-huawei-agreement.html", WebUrls.channelAgreementUrl())
        ShadowBuild.setManufacturer("Honor")
        assertEquals("$base-honor-privacy.html", WebUrls.channelPrivacyUrl())
        ShadowBuild.setManufacturer("Google")
        assertEquals("$base-privacy.html", WebUrls.channelPrivacyUrl())
        assertEquals("$base-agreement.html", WebUrls.channelAgreementUrl())
    }
}
