/*
 * Takes a coroutine scope but does nothing with it when invoked.
 */
package com.dalvolor.wifitool.ui.screen

import kotlinx.coroutines.CoroutineScope

object WifiFunctionScopeThree : (CoroutineScope) -> Unit {
    override fun invoke(scope: CoroutineScope) {

    }

}
