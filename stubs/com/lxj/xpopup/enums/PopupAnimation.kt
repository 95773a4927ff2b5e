// Stand-in for XPopup's PopupAnimation (not on Maven Central): only the value the app uses; the stand-in popups never animate.
package com.lxj.xpopup.enums

enum class PopupAnimation { NoAnimation }
