/*
 * Builds the Mine tab in code as a single clickable TextView, with no layout file. A tap starts
 * WebViewActivity, passing the privacy_url string under the "url" extra.
 */
package com.dalvolor.wifitool.ui.frag

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalvolor.wifitoolbutler.R
import com.drameto.m_base.ui.WebViewActivity

/** The Mine tab: one entry that opens the privacy policy page. */
class MineFragment : Fragment() {
    companion object {
        /**
         * Each call returns a fresh instance that has no arguments.
         */
        fun create(): Fragment = MineFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View = TextView(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setText(R.string.mine_privacy_policy)
        textSize = 16f
        // These values are raw pixels, not dp, so the visible padding changes with screen density.
        setPadding(48, 48, 48, 48)
        setOnClickListener {
            startActivity(
                Intent(requireContext(), WebViewActivity::class.java)
                    .putExtra("url", getString(R.string.privacy_url))
            )
        }
    }
}
