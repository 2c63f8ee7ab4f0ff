/*
 * Launches MainActivity under Robolectric and checks the first screen end to end. The test
 * application must be App, the first child must show the memory summary, and tapping the agree
 * button must store acceptance and hide the button.
 */
package com.whyd.dszjy

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.support.AppHelper
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Test
    fun launchesAndTakesTheAgreement() {
        assertTrue(RuntimeEnvironment.getApplication() is App)
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The content frame's first child is the vertical layout that MainActivity builds.
        val layout = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as ViewGroup
        assertEquals(AppHelper.describeMemory(activity), (layout.getChildAt(0) as TextView).text)
        // Index 5 is the text at 0 plus the five buttons in order, so this is the agree button. A
        // Button is a TextView, so the cast holds.
        val agree = layout.getChildAt(5) as TextView
        agree.performClick()
        assertTrue(AppHelper.isAgreementAccepted())
        assertEquals(View.GONE, agree.visibility)
    }
}
