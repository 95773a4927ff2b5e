/*
 * Constrains an element between the parent's top and the top of the connected reference, so it is
 * centered in that band by default bias. Its start sits 24dp after the wifi reference's end.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class WifiListConnectedConstraints(
    private val connected: ConstrainedLayoutReference,
    private val wifi: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(connected.top)
        scope.start.linkTo(wifi.end,24.dp)
    }

}
