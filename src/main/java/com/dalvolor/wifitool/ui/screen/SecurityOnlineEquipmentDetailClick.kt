/*
 * Click handler that logs an analytics event and opens the device screen for the network name held
 * by the view model.
 */
package com.dalvolor.wifitool.ui.screen

import com.dalvolor.wifitool.firebase.FireBaseManager
import com.dalvolor.wifitool.ui.act.DeviceActivity
import com.dalvolor.wifitool.ui.act.SecurityActivity
import com.dalvolor.wifitool.ui.vm.SecurityViewModel

class SecurityOnlineEquipmentDetailClick(
	private val context: SecurityActivity,
	private val securityViewModel: SecurityViewModel
) : () -> Unit {
	override fun invoke() {
		FireBaseManager.logEvent("Security_result_detail")
		// wifiName is read when the click fires, so the current value is passed, not the value at
		// construction.
		DeviceActivity.create(context, securityViewModel.wifiName.value)
	}

}
