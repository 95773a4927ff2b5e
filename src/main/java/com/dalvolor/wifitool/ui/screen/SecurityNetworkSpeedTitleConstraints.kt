/*
 * Constraints that place an element 20dp below a reference's bottom edge, flush with the parent's
 * start edge.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SecurityNetworkSpeedTitleConstraints(private val title: ConstrainedLayoutReference) :
	(ConstrainScope) -> Unit {
	override fun invoke(constrainScope: ConstrainScope) {
		with(constrainScope) {
			top.linkTo(title.bottom, 20.dp)
			// A zero margin aligns the start exactly with the parent.
			start.linkTo(parent.start, 0.dp)
		}
	}
}
