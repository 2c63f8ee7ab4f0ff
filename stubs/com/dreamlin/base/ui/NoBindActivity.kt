// Stand-in for the base library's NoBindActivity.
package com.dreamlin.base.ui

import android.app.Activity
import android.app.Fragment

open class NoBindActivity : Activity() {

    fun navigateFragment(tag: String, factory: () -> Fragment) {
        val fragment = fragmentManager.findFragmentByTag(tag) ?: factory()
        fragmentManager.beginTransaction().replace(android.R.id.content, fragment, tag).commit()
    }
}
