package com.dalvolor.wifitool.ui.act

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.compose.runtime.Composable
import androidx.fragment.app.FragmentActivity
import com.dalvolor.wifitool.ui.theme.WifiToolTheme

/**
 * Base of the app's screens: the content is [Content] in the app theme. Screens built on views
 * replace it with their own setContentView.
 */
abstract class AbstractActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            WifiToolTheme {
                Content()
            }
        }
    }

    @Composable
    open fun Content() {
    }
}
