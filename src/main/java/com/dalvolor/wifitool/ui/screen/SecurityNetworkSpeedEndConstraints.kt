/*
 * Supplies ConstraintLayout constraints that place an element below a given reference and against
 * the parent's end edge, inset 14dp.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SecurityNetworkSpeedEndConstraints(private val title: ConstrainedLayoutReference) :
	(ConstrainScope) -> Unit {
	override fun invoke(constrainScope: ConstrainScope) {
		with(constrainScope) {
			// The 24dp gap is measured from the title reference's bottom edge.
			top.linkTo(title.bottom, 24.dp)
			end.linkTo(parent.end, 14.dp)
		}
	}
}
