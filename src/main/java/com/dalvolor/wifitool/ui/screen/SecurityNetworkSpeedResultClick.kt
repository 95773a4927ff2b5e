/*
 * Click handler that logs an analytics event and then opens the network test screen from the given
 * activity.
 */
package com.dalvolor.wifitool.ui.screen

import com.dalvolor.wifitool.firebase.FireBaseManager
import com.dalvolor.wifitool.ui.act.NetworkTestActivity
import com.dalvolor.wifitool.ui.act.SecurityActivity

class SecurityNetworkSpeedResultClick(private val context: SecurityActivity) : () -> Unit {
	override fun invoke() {
		FireBaseManager.logEvent("Security_result_test")
		NetworkTestActivity.create(context)
	}
}
