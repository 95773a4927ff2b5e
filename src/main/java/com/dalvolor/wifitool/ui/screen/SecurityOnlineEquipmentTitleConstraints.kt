/*
 * Constraints that place an element 12dp below a reference and 14dp from the parent's start edge.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SecurityOnlineEquipmentTitleConstraints(private val title: ConstrainedLayoutReference) :
	(ConstrainScope) -> Unit {

	override fun invoke(constrainScope: ConstrainScope) {
		with(constrainScope) {
			start.linkTo(parent.start, 14.dp)
			// The gap is taken from the reference's bottom edge, not its top.
			top.linkTo(title.bottom, 12.dp)
		}
	}

}
