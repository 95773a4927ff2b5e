// Stand-in for XPopup's BasePopupView (not on Maven Central): only the members the app calls.
package com.lxj.xpopup.core

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry

/**
 * A popup laid over the activity's content. The first [show] inflates [getImplLayoutId] into it
 * (placed by [gravity]) and runs [onCreate]; its lifecycle is RESUMED while shown and ends at
 * dismiss when `isDestroyOnDismiss`, or else when the activity is destroyed.
 */
abstract class BasePopupView(context: Context, private val gravity: Int) : FrameLayout(context), LifecycleOwner {
    @JvmField
    var popupInfo: PopupInfo? = null
    private val registry = LifecycleRegistry(this)
    override val lifecycle: Lifecycle get() = registry

    protected open fun getImplLayoutId(): Int = 0

    protected open fun onCreate() {}

    open fun show(): BasePopupView {
        if (parent != null) return this
        val info = popupInfo ?: PopupInfo().also { popupInfo = it }
        var base = context
        while (base !is Activity) base = (base as ContextWrapper).baseContext
        val activity: Activity = base
        if (registry.currentState == Lifecycle.State.INITIALIZED) {
            val content = LayoutInflater.from(context).inflate(getImplLayoutId(), this, false)
            (content.layoutParams as LayoutParams).gravity = gravity
            // Taps on the content stay there; a tap on the rest is an outside tap.
            content.isClickable = true
            addView(content)
            onCreate()
            registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE)
            (activity as? LifecycleOwner)?.lifecycle?.addObserver(LifecycleEventObserver { _, event ->
                if (event == Lifecycle.Event.ON_DESTROY) registry.currentState = Lifecycle.State.DESTROYED
            })
            setOnClickListener { if (popupInfo?.isDismissOnTouchOutside != false) dismiss() }
            isFocusableInTouchMode = true
            // The back key goes to the popup while it has focus, as it would to a dialog.
            setOnKeyListener { _, keyCode, event ->
                if (keyCode != KeyEvent.KEYCODE_BACK) return@setOnKeyListener false
                if (event.action == KeyEvent.ACTION_UP && popupInfo?.isDismissOnBackPressed != false) dismiss()
                true
            }
        }
        setBackgroundColor(if (info.hasShadowBg) 0x80000000.toInt() else 0)
        activity.findViewById<ViewGroup>(android.R.id.content)
            .addView(this, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
        requestFocus()
        registry.currentState = Lifecycle.State.RESUMED
        return this
    }

    open fun dismiss() {
        val container = parent as? ViewGroup ?: return
        container.removeView(this)
        registry.currentState =
            if (popupInfo?.isDestroyOnDismiss == true) Lifecycle.State.DESTROYED else Lifecycle.State.CREATED
        popupInfo?.xPopupCallback?.onDismiss(this)
    }
}
