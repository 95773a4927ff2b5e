/*
 * Centers the element vertically by tying top and bottom to the parent. Its start is placed 14dp
 * in from the parent's start.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object WifiListFirstRowConstraints : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.start.linkTo(scope.parent.start,14.dp)
    }

}
