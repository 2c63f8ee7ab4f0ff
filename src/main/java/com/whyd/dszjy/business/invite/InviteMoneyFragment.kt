/*
 * An empty framework Fragment that the tests look up by its class name as tag.
 */
package com.whyd.dszjy.business.invite

import android.app.Fragment

class InviteMoneyFragment : Fragment()
