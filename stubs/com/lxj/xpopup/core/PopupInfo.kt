// Stand-in for XPopup's PopupInfo (not on Maven Central): only the options the app sets.
package com.lxj.xpopup.core

import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

class PopupInfo {
    var isDismissOnBackPressed = true
    var isDismissOnTouchOutside = true
    var hasShadowBg = true
    var popupAnimation: PopupAnimation? = null
    var xPopupCallback: SimpleCallback? = null
    var isDestroyOnDismiss = false
}
