/*
 * Base for activities that share a toolbar layout: onCreate reads the intent extras, inflates that
 * layout, puts the subclass's binding in its container, then runs initView and initData in that
 * order.
 */
package com.drameto.m_base.ui

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

import com.drameto.m_base.R

/**
 * Shows the page's binding in the container of activity_base_tool_bar, below its toolbar.
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity() {

    lateinit var mBinding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initParams(intent.extras)
        setContentView(R.layout.activity_base_tool_bar)
        // mBinding is assigned only here, so initParams, which runs first, must not touch it.
        mBinding = getViewBinding()
        findViewById<FrameLayout>(R.id.container).addView(
            mBinding.root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
        )
        initView()
        initData()
    }

    open fun initParams(bundle: Bundle?) {
    }

    abstract fun getViewBinding(): VB

    abstract fun initView()

    abstract fun initData()

    /**
     * Call only after onCreate has set the content view, since the toolbar is looked up by id.
     */
    fun isShowToolbar(show: Boolean) {
        findViewById<View>(R.id.toolbar).visibility = if (show) View.VISIBLE else View.GONE
    }
}
