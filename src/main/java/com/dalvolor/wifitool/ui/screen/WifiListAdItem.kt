package com.dalvolor.wifitool.ui.screen

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

import com.dalvolor.wifitool.ui.act.MainActivity

class WifiListAdItem(private val context: MainActivity): @Composable
LazyItemScope.() -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // The item scope goes unused; only the activity reaches the ad content.
        WifiAdContent(context)
    }

}
