/*
 * Android runtime-permission checks and requests for callers that hold a Context or a
 * FragmentActivity. The location check reads the current grant state at once, while requests go
 * through PermissionX, which asks the user and answers later through the callbacks passed in.
 */
package com.dalvolor.common.util

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import com.permissionx.guolindev.PermissionX
import com.permissionx.guolindev.request.ForwardScope

object PermissionsUtil {
    /** Fine or coarse location is enough. */
    fun hasLocationPermission(context: Context): Boolean =
        listOf(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
            .any { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** Requests [permissions] through PermissionX; [onGranted] runs only when all are granted. */
    fun requestPermission(
        activity: FragmentActivity,
        permissions: Array<String>,
        onForwardToSettings: (scope: ForwardScope, deniedList: List<String>) -> Unit,
        onGranted: () -> Unit
    ) {
        // When not every permission is granted, the request callback does nothing, so any reaction
        // to a refusal has to come through onForwardToSettings.
        PermissionX.init(activity).permissions(*permissions)
            .onForwardToSettings { scope, deniedList -> onForwardToSettings(scope, deniedList) }
            .request { allGranted, _, _ -> if (allGranted) onGranted() }
    }
}
