/*
 * Constraints that align an element's top with another reference's top and pin it 14dp from the
 * parent's end.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class SecurityOnlineEquipmentContentConstraints(private val content: ConstrainedLayoutReference) :
	(ConstrainScope) -> Unit {

	override fun invoke(constrainScope: ConstrainScope) {
		with(constrainScope) {
			// No margin is given, so the two tops line up exactly.
			top.linkTo(content.top)
			end.linkTo(parent.end, 14.dp)
		}
	}

}
