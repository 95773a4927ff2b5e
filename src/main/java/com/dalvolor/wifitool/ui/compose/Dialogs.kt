/*
 * Two modal dialogs for the connect flow. Each is drawn only while its visibility input is true
 * and closes by calling back to the caller, which owns that flag. Both use DialogButtons for a
 * right-aligned cancel and confirm pair. The password dialog keeps its two fields in local state
 * keyed on the offered network name.
 */
package com.dalvolor.wifitool.ui.compose

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import com.dalvolor.common.util.ktx.clickableNoRipple
import com.dalvolor.wifitool.ui.theme.color_FF1D1E21
import com.dalvolor.wifitool.ui.theme.color_FF2781EB
import com.dalvolor.wifitool.ui.theme.color_FF595B66
import com.dalvolor.wifitool.ui.theme.color_FFFFFFFF
import com.dalvolor.wifitoolbutler.R

/**
 * Shown while `visible.first`: the network name (`visible.second`, editable) and its password.
 * Save closes the dialog and hands both to [onSave]; the agreement line runs [onMainClick].
 */
@Composable
fun EnterPasswordDialog(
    visible: Pair<Boolean, String>,
    onClose: () -> Unit,
    onMainClick: () -> Unit,
    onSave: (name: String, password: String) -> Unit
) {
    // Returns before any remember, so the fields leave composition while hidden, and reopening,
    // even for the same name, starts with an empty password.
    if (!visible.first) return
    // Keyed on the offered name, so if the caller changes visible.second while the dialog is open,
    // both the edited name and the typed password are reset.
    val name = remember(visible.second) { mutableStateOf(visible.second) }
    val password = remember(visible.second) { mutableStateOf("") }
    // Back or a tap outside calls onClose without saving.
    Dialog(onDismissRequest = onClose) {
        Column(
            modifier = Modifier
                .background(color_FFFFFFFF, RoundedCornerShape(10.dp))
                .padding(14.dp)
        ) {
            Text(text = stringResource(id = R.string.password_dialog_title), color = color_FF1D1E21, fontSize = 16.sp)
            Spacer(modifier = Modifier.height(10.dp))
            TextField(
                value = name.value,
                onValueChange = { name.value = it },
                label = { Text(text = stringResource(id = R.string.password_dialog_name)) },
                singleLine = true
            )
            // Masked only on screen; the state holds the plain text that is handed to onSave.
            TextField(
                value = password.value,
                onValueChange = { password.value = it },
                label = { Text(text = stringResource(id = R.string.password_dialog_password)) },
                visualTransformation = PasswordVisualTransformation(),
                singleLine = true
            )
            Spacer(modifier = Modifier.height(10.dp))
            Text(
                text = stringResource(id = R.string.password_dialog_agreement),
                color = color_FF2781EB,
                fontSize = 12.sp,
                modifier = Modifier.clickableNoRipple(onClick = onMainClick)
            )
            DialogButtons(R.string.password_dialog_cancel, onClose, R.string.password_dialog_save) {
                // Copied before onClose, so onSave gets exactly what was typed. No check is made,
                // and an empty password or a blank name passes through.
                val ssid = name.value
                val key = password.value
                onClose()
                onSave(ssid, key)
            }
        }
    }
}

/** Shown while [show]: asks to test the network speed; the test button closes it and runs [onMainClick]. */
@Composable
fun NetworkTestDialog(show: Boolean, dismiss: () -> Unit, onMainClick: () -> Unit) {
    // Drawn only while show is true, so the caller must clear it in dismiss or the dialog stays
    // open.
    if (!show) return
    Dialog(onDismissRequest = dismiss) {
        Column(
            modifier = Modifier
                .background(color_FFFFFFFF, RoundedCornerShape(10.dp))
                .padding(14.dp)
        ) {
            Text(text = stringResource(id = R.string.network_test_dialog_title), color = color_FF1D1E21, fontSize = 16.sp)
            DialogButtons(R.string.password_dialog_cancel, dismiss, R.string.network_test_dialog_start) {
                // dismiss runs before onMainClick, so the action starts after the dialog has
                // already been asked to close.
                dismiss()
                onMainClick()
            }
        }
    }
}

@Composable
private fun DialogButtons(@StringRes cancel: Int, onCancel: () -> Unit, @StringRes confirm: Int, onConfirm: () -> Unit) {
    // The top spacer belongs to the button row, so every dialog gets the same gap above its
    // buttons.
    Spacer(modifier = Modifier.height(14.dp))
    // End arrangement keeps both texts on the right, with cancel first and confirm after it.
    Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.End) {
        Text(
            text = stringResource(id = cancel),
            color = color_FF595B66,
            fontSize = 14.sp,
            modifier = Modifier.clickableNoRipple(onClick = onCancel)
        )
        Spacer(modifier = Modifier.width(24.dp))
        Text(
            text = stringResource(id = confirm),
            color = color_FF2781EB,
            fontSize = 14.sp,
            modifier = Modifier.clickableNoRipple(onClick = onConfirm)
        )
    }
}
