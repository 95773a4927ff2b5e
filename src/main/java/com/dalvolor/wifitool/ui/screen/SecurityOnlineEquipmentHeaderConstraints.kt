/*
 * Stateless constraints that pin an element to the parent's top-start corner, 13dp down and 14dp
 * in.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object SecurityOnlineEquipmentHeaderConstraints : (ConstrainScope) -> Unit {
	override fun invoke(constrainScope: ConstrainScope) {
		with(constrainScope) {
			top.linkTo(parent.top, 13.dp)
			start.linkTo(parent.start, 14.dp)
		}
	}

}
