/*
 * Adds a fixed 29dp full-width gap as a lazy list item, but only while localWifiList has entries,
 * so an empty list gets no extra space.
 */
package com.dalvolor.wifitool.ui.screen

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.dalvolor.wifitool.model.LocalWifiModel

@Composable
private fun LazyItemScope.WifiListSpacer(
    localWifiList: SnapshotStateList<LocalWifiModel>
) {
    // Reading size from the SnapshotStateList makes this item recompose when entries are added or
    // removed.
    if (localWifiList.size > 0) {
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(29.dp)
        )
    }
}
