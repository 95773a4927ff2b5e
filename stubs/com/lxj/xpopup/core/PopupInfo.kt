// Stand-in for XPopup's PopupInfo (not on Maven Central): only the options the app sets (through b5.c_2).
package com.lxj.xpopup.core

import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

open class PopupInfo {
    var isDismissOnBackPressed = true
    var isDismissOnTouchOutside = true
    var hasShadowBg = true
    var popupAnimation: PopupAnimation? = null
    var xPopupCallback: SimpleCallback? = null
    var isDestroyOnDismiss = false
}
