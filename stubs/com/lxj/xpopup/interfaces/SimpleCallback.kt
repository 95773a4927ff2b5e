// Stand-in for XPopup's SimpleCallback (not on Maven Central): only onDismiss.
package com.lxj.xpopup.interfaces

import com.lxj.xpopup.core.BasePopupView

open class SimpleCallback {
    open fun onDismiss(popupView: BasePopupView?) {}
}
