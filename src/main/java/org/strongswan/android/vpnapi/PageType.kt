package org.strongswan.android.vpnapi

import java.io.Serializable

/** The outcome a result page shows. */
enum class PageType : Serializable {
    SUCCESS, ERROR, DIS_SUCCESS
}
