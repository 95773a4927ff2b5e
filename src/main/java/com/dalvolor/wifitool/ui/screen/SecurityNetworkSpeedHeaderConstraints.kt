/*
 * Stateless constraints that pin an element to the parent's top-start corner, 15dp down from the
 * top and 14dp in from the start.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object SecurityNetworkSpeedHeaderConstraints : (ConstrainScope) -> Unit {
    override fun invoke(constrainScope: ConstrainScope) {
        with(constrainScope) {
            top.linkTo(parent.top, 15.dp)
            start.linkTo(parent.start, 14.dp)
        }
    }
}
