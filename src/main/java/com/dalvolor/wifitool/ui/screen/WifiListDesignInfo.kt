package com.dalvolor.wifitool.ui.screen

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.constraintlayout.compose.Measurer
import androidx.constraintlayout.compose.designInfoProvider

class WifiListDesignInfo(
    private val measurer: Measurer
): (SemanticsPropertyReceiver) -> Unit {
    override fun invoke(receiver: SemanticsPropertyReceiver) {
        // Gives design tooling access to the measurer's computed constraint layout.
        receiver.designInfoProvider = measurer
    }

}
