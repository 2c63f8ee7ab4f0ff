/*
 * Opens the invite money fragment in the given activity, doing nothing if the activity is null,
 * destroyed or finishing.
 */
package app.support

import com.dreamlin.base.ui.NoBindActivity
import com.whyd.dszjy.business.invite.InviteMoneyFragment

object InviteNavigator {

    fun openInviteFragment(activity: NoBindActivity?) {
        if (activity == null || activity.isDestroyed || activity.isFinishing) return
        activity.navigateFragment(InviteMoneyFragment::class.java.name, { InviteMoneyFragment() })
    }

}
