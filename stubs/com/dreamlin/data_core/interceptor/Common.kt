// Stand-in for the base library's Common: the common request headers.
package com.dreamlin.data_core.interceptor

object Common {
    val headers: MutableMap<String, String> = linkedMapOf()
}
