// Stand-in for the base library's NetHelper; hands on to Retrofit.
package com.dreamlin.data_core.helper

import retrofit2.Retrofit

object NetHelper {
    inline fun <reified T> newRetrofit(baseUrl: String): T =
        Retrofit.Builder().baseUrl(baseUrl).build().create(T::class.java)
}
