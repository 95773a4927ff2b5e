/*
 * Places the element with its top on the name reference's bottom and its bottom on the parent's
 * bottom, which centers it in the space below name. Its start is set 24dp after the wifi
 * reference's end.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class WifiListNameConstraints(
    private val name: ConstrainedLayoutReference,
    private val wifi: ConstrainedLayoutReference
):(ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(name.bottom)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(wifi.end,24.dp)
    }

}
