/*
 * Centers the element vertically in its parent and puts its end directly against the more
 * reference's start with no margin, so it sits immediately before that element.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class WifiListMoreConstraints(
    private val more: ConstrainedLayoutReference
): (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.top.linkTo(scope.parent.top)
        scope.bottom.linkTo(scope.parent.bottom)
        scope.end.linkTo(more.start)
    }

}
