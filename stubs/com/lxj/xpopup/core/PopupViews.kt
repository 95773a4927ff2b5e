// Stand-in for XPopup's BottomPopupView and CenterPopupView (not on Maven Central): only the constructors the app calls.
package com.lxj.xpopup.core

import android.content.Context
import android.view.Gravity

/** A popup whose content sits at the bottom of the screen. */
open class BottomPopupView(context: Context) : BasePopupView(context, Gravity.BOTTOM)

/** A popup whose content sits in the middle of the screen. */
open class CenterPopupView(context: Context) : BasePopupView(context, Gravity.CENTER)
