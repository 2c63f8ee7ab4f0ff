/*
 * Builds the URLs of the app's web pages (privacy policy, user agreement, group page and bundled
 * asset pages). Each public page function passes its URL through withHeaders, which adds the
 * common request headers as query parameters. The privacy and agreement functions choose a
 * channel-specific file from GlobalInstance's device checks, and fall back to the generic file.
 */
package app.support

import com.dreamlin.data_core.interceptor.Common
import com.whyd.dszjy.global.GlobalInstance

object WebUrls {

    private const val dszjy = "dszjy"

    private const val privacyName = "-privacy.html"
    private const val agreementName = "-agreement.html"

    private val baseUrl = "https://privacy.example/app/privacy/dszjy/"

    /**
     * For example, privacyUrl ends in "dszjy/dszjy-privacy.html", and the Huawei variant ends in
     * "dszjy/dszjy-huawei-privacy.html".
     */
    val privacyUrl = "$baseUrl$dszjy$privacyName"
    val huaweiPrivacyUrl = "$baseUrl$dszjy-huawei$privacyName"
    val honorPrivacyUrl = "$baseUrl${dszjy}-honor$privacyName"
    val vivoPrivacyUrl = "$baseUrl$dszjy-vivo$privacyName"
    val xiaomiPrivacyUrl = "$baseUrl$dszjy-xiaomi$privacyName"
    val oppoPrivacyUrl = "$baseUrl$dszjy-oppo$privacyName"

    val agreementUrl = "$baseUrl$dszjy$agreementName"
    val huaweiAgreementUrl = "$baseUrl$dszjy-huawei$agreementName"
    val honorAgreementUrl = "$baseUrl${dszjy}-honor$agreementName"
    val vivoAgreementUrl = "$baseUrl$dszjy-vivo$agreementName"
    val xiaomiAgreementUrl = "$baseUrl$dszjy-xiaomi$agreementName"
    val oppoAgreementUrl = "$baseUrl$dszjy-oppo$agreementName"

    fun thirdPartyPageUrl() = withHeaders("file:////android_asset/web/third.html")

    // Appends the common request headers to the url as query parameters.
    fun withHeaders(url: String): String {
        // Each pair ends with "&", so the last character is always a spare "&" or, with no
        // headers, the lone "?" (or "&" after an existing query).
        var result = url + if ("?" in url) "&" else "?"
        Common.headers.forEach { (key, value) -> result = "$result${key}=$value&" }
        // For example, "a" with one header k=v becomes "a?k=v&" and then "a?k=v"; with no headers,
        // "a?" becomes "a" again.
        return result.substring(0 until result.length - 1)
    }

    /**
     * The first true check wins, so if several device checks match, the earlier branch decides; if
     * none match, the generic page is used.
     */
    fun channelPrivacyUrl() = withHeaders(when {
        GlobalInstance.instance.isHuawei() -> huaweiPrivacyUrl
        GlobalInstance.instance.isXiaomi() -> xiaomiPrivacyUrl
        GlobalInstance.instance.isVivo() -> vivoPrivacyUrl
        GlobalInstance.instance.isOppo() -> oppoPrivacyUrl
        GlobalInstance.instance.isHonor() -> honorPrivacyUrl
        else -> privacyUrl
    })

    fun channelAgreementUrl() = withHeaders(when {
        GlobalInstance.instance.isHuawei() -> huaweiAgreementUrl
        GlobalInstance.instance.isXiaomi() -> xiaomiAgreementUrl
        GlobalInstance.instance.isVivo() -> vivoAgreementUrl
        GlobalInstance.instance.isOppo() -> oppoAgreementUrl
        GlobalInstance.instance.isHonor() -> honorAgreementUrl
        else -> agreementUrl
    })

    fun groupPageUrl() = withHeaders("https://group.example/thirdPage.html")

    /**
     * The asset base URL ends with "/", so the file name is appended directly.
     */
    fun privacyPageUrl() = withHeaders("${ApiHolder.getAssetBaseUrl()}privacy.html")

    fun agreementPageUrl() = withHeaders("${ApiHolder.getAssetBaseUrl()}agreement.html")
}
