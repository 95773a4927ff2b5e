/*
 * A no-op action for places that require a callback but should do nothing.
 */
package com.dalvolor.wifitool.ui.screen

object WifiConnectionEmptyAction: () -> Unit {
    override fun invoke() {}

}
