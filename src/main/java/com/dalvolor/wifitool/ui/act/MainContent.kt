/*
 * Draws the main screen's bottom bar and keeps the selected tab in the activity-scoped
 * MainViewModel. A tap first asks the activity to switch the visible tab, then records the new
 * type, and that recomposes the label colours.
 */
package com.dalvolor.wifitool.ui.act

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.dalvolor.common.util.ktx.clickableNoRipple
import com.dalvolor.wifitool.ui.theme.color_99FFFFFF
import com.dalvolor.wifitool.ui.theme.color_FF292B33
import com.dalvolor.wifitool.ui.theme.color_FF42DFE2
import com.dalvolor.wifitool.ui.vm.MainViewModel
import com.dalvolor.wifitoolbutler.R

/** The bottom bar: one tab per [MainActivity.FragmentType], the current one highlighted. */
@Composable
fun MainContent(activity: MainActivity) {
    // Scoped to the activity, so this bar and any other code that uses the activity as owner share
    // one MainViewModel instance.
    val mainViewModel: MainViewModel = viewModel(viewModelStoreOwner = activity)
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(49.dp)
            .background(color_FF292B33)
    ) {
        // Tab order and count follow the enum's declaration order. A new entry also needs a label
        // in the when below, which the compiler enforces because that when is exhaustive.
        MainActivity.FragmentType.entries.forEach { type ->
            Box(
                modifier = Modifier
                    .weight(1f)
                    .fillMaxHeight()
                    .clickableNoRipple {
                        // The activity switches the tab first. The highlight follows only
                        // currentFragType, so a tab switched without setting it stays
                        // unhighlighted.
                        activity.setTabSelection(type)
                        mainViewModel.currentFragType.value = type
                    },
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = stringResource(
                        when (type) {
                            MainActivity.FragmentType.Scan -> R.string.main_nav_scan
                            MainActivity.FragmentType.Wifi -> R.string.main_nav_wifi
                            MainActivity.FragmentType.Mine -> R.string.main_nav_mine
                        }
                    ),
                    color = if (mainViewModel.currentFragType.value == type) color_FF42DFE2 else color_99FFFFFF,
                    fontSize = 14.sp
                )
            }
        }
    }
}
