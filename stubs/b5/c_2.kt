// Stand-in for XPopup's PopupInfo under its R8 name b5.c_2 (not on Maven Central): the renamed options the app sets.
package b5

import com.lxj.xpopup.core.PopupInfo
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.interfaces.SimpleCallback

class c_2 : PopupInfo() {
    var a: Boolean
        get() = isDismissOnBackPressed
        set(value) { isDismissOnBackPressed = value }
    var b: Boolean
        get() = isDismissOnTouchOutside
        set(value) { isDismissOnTouchOutside = value }
    var c: Boolean
        get() = hasShadowBg
        set(value) { hasShadowBg = value }
    var d: PopupAnimation?
        get() = popupAnimation
        set(value) { popupAnimation = value }
    var e: SimpleCallback?
        get() = xPopupCallback
        set(value) { xPopupCallback = value }
    var f: Boolean
        get() = isDestroyOnDismiss
        set(value) { isDestroyOnDismiss = value }
}
