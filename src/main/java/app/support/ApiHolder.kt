/*
 * Builds and caches the app's Retrofit ApiService clients and holds the local asset base URL that
 * WebUrls uses for bundled pages. Each client is made by NetHelper.newRetrofit inside a Kotlin
 * lazy delegate, so it is created on its first access and then reused.
 */
package app.support

import com.dreamlin.data_core.helper.NetHelper
import config.AppConfig
import api.ApiService

object ApiHolder {

    private const val dszjy = "dszjy"

    private val baseUrl = "https://group.example/$dszjy"

    private val assetBaseUrl = "file:////android_asset/web/"

    private val baseLazy: Lazy<ApiService> = lazy { createBaseService() }
    private val altServiceLazy: Lazy<ApiService> = lazy { createAltService() }
    /**
     * The test or production host is chosen only once, on first access, so a later change in
     * AppConfig.isTestEnv() does not affect the cached service.
     */
    private val apiServiceLazy: Lazy<ApiService> = lazy {
        NetHelper.newRetrofit(
            if (AppConfig.isTestEnv()) "http://api-test.example/shua-dszjy/"
            else "https://api.example/shua-dszjy/"
        )
    }

    fun altService(): ApiService = altServiceLazy.value

    fun apiService(): ApiService = apiServiceLazy.value

    // Retrofit wants a trailing slash.
    private fun createBaseService(): ApiService = NetHelper.newRetrofit("$baseUrl/")

    private fun createAltService(): ApiService = NetHelper.newRetrofit("$baseUrl/")

    fun getAssetBaseUrl(): String {
        return assetBaseUrl
    }
}
