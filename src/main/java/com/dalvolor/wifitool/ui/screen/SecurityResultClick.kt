/*
 * Click handler that logs an analytics event, sets the shared playing flag to false, then switches
 * the shared page state to the result page.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.runtime.MutableState
import com.dalvolor.wifitool.firebase.FireBaseManager

internal class SecurityResultClick(
	private val isPlayingState: MutableState<Boolean>,
	private val securityPageState: MutableState<SecurityPage>
) : () -> Unit {
	override fun invoke() {
		FireBaseManager.logEvent("Security_result")
		isPlayingState.value = false
		securityPageState.value = SecurityPage.Result
	}

}
