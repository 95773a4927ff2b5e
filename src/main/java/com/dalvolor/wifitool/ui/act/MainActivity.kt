/*
 * Hosts three tab fragments in one container and switches tabs by hiding all of them and showing
 * the chosen one in a single transaction, adding each fragment the first time it is picked. The
 * chosen tab is mirrored into MainViewModel.currentFragType, and two Compose views draw the main
 * content and a full-screen layer. Tunnel signals from ConsUtils set the view model's switch
 * state, and event-bus messages about Wi-Fi connections open the password page or dialog, show a
 * toast and refresh the list. A "form" extra of 1 picks the Wi-Fi tab, and a goToVpnPage value of
 * true picks the Scan tab.
 */
package com.dalvolor.wifitool.ui.act

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.dalvolor.wifitool.WifiToolApp
import com.dalvolor.wifitool.databinding.ActivityMianBinding
import com.dalvolor.wifitool.firebase.FireBaseManager
import com.dalvolor.wifitool.mdr.KvManger
import com.dalvolor.wifitool.model.LocalWifiModel
import com.dalvolor.wifitool.repository.DataRepository
import com.dalvolor.wifitool.ui.frag.MineFragment
import com.dalvolor.wifitool.ui.frag.WifiFragment
import com.dalvolor.wifitool.ui.screen.WifiFullScreen
import com.dalvolor.wifitool.ui.theme.WifiToolTheme
import com.dalvolor.wifitool.ui.vm.MainViewModel
import com.dalvolor.wifitoolbutler.R
import com.drameto.ad_model.AdConfigs
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import org.strongswan.android.ConsUtils
import org.strongswan.android.NewVpnFragment
import org.strongswan.android.service.VpnUnConnectService

class MainActivity : AbstractActivity() {

    companion object {
        /**
         * Starts this activity from the given one and passes 0 for both animations, so the switch
         * has no transition.
         */
        fun create(context: Activity) {
            context.startActivity(Intent(context, MainActivity::class.java))
            context.overridePendingTransition(0, 0)
        }
    }

    /**
     * Holds the last "form" extra read from an intent; only the value 1 changes the tab.
     */
    private var form = 0;

    private val mainViewModel by viewModels<MainViewModel>()
    private val mainViewBinding by lazy {
        ActivityMianBinding.inflate(LayoutInflater.from(this))
    }

    /**
     * Fragments already added to the container; setTabSelection checks this list so each fragment
     * is added once and afterwards only shown or hidden.
     */
    private val fragments = mutableListOf<Fragment>()
    val vpnFragment = NewVpnFragment.create()
    private val wifiFragment = WifiFragment.create()
    private val mineFragment = MineFragment.create()

    /**
     * In setTabSelection, Scan maps to vpnFragment, Wifi to wifiFragment and Mine to mineFragment.
     */
    enum class FragmentType {
        Scan,
        Wifi,
        Mine
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mainViewBinding.root)
        // initializeView selects the Scan tab first, so an intent asking for Wi-Fi switches away
        // from it with a second transaction.
        initializeView()
        intent?.apply {
            // getInt gives 0 when the extra is missing, and also stores the value in form before
            // the comparison, so form changes even when it is not 1; with no extras the safe call
            // yields null, which is not 1, and form is kept.
            if (extras?.getInt("form", 0)?.also { form = it } == 1) {
                setTabSelection(FragmentType.Wifi)
                mainViewModel.currentFragType.value = FragmentType.Wifi
            }
        }
        initializeObserver()
        ConsUtils.goToVpnPage.observe(this) {
            // The value may be null; null and false do nothing, and only true moves to the Scan
            // tab.
            if (it ?: false) {
                gotoVpnFragment()
            }
        }
        // The VPN is off when the main screen opens, and a foreground service may start only now.
        VpnUnConnectService.start(this)
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //监听到侧滑或者返回直接返回到桌面，主 activity 不需要 finish
            moveTaskToBack(true)
            return false
        }

        return super.onKeyDown(keyCode, event)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        intent.apply {
            // Same check as in onCreate, for an activity that already exists; it reads the new
            // intent passed in here.
            if (extras?.getInt("form", 0)?.also { form = it } == 1) {
                setTabSelection(FragmentType.Wifi)
                mainViewModel.currentFragType.value = FragmentType.Wifi
            }
        }
    }


    /**
     * Every call hides all three fragments, adds the chosen one on first use, shows it and
     * commits. The first time Wifi is chosen, initializeAd also runs, so it runs once per activity
     * instance. A null is posted on "wifi_page" whenever Wifi is chosen, even if it was already
     * showing.
     */
    fun setTabSelection(type: FragmentType) {
        val transaction = supportFragmentManager.beginTransaction()
        hideFragments(transaction)
        when (type) {
            FragmentType.Scan -> {
                if (!fragments.contains(vpnFragment)) {
                    fragments.add(vpnFragment)
                    transaction.add(mainViewBinding.container.id, vpnFragment)
                }
                // hideFragments has just set this flag to true, and only the Scan branch sets it
                // back to false, so it stays true while Wifi or Mine is shown.
                AdConfigs.vpnFragmentIsHidde = false
                transaction.show(vpnFragment)
            }

            FragmentType.Wifi -> {
                if (!fragments.contains(wifiFragment)) {
                    initializeAd()
                    fragments.add(wifiFragment)
                    transaction.add(mainViewBinding.container.id, wifiFragment)
                }
                transaction.show(wifiFragment)
                // Reaching Wifi or Mine clears fromLauncher; the Scan branch leaves it unchanged.
                AdConfigs.fromLauncher = false
            }
            FragmentType.Mine -> {
                if (!fragments.contains(mineFragment)) {
                    fragments.add(mineFragment)
                    transaction.add(mainViewBinding.container.id, mineFragment)
                }
                transaction.show(mineFragment)
                AdConfigs.fromLauncher = false
            }
        }
        // commit schedules the transaction instead of running it at once, so the fragments' hidden
        // state changes a little later on the main thread.
        transaction.commit()
        if (type == FragmentType.Wifi) {
            LiveEventBus.get<Any>("wifi_page").post(null)
        }
    }

    /**
     * Hiding all three each time means that, after the chosen one is shown, exactly one fragment
     * is visible.
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        AdConfigs.vpnFragmentIsHidde = true
        transaction.hide(vpnFragment)
        transaction.hide(wifiFragment)
        transaction.hide(mineFragment)
    }

    private fun initializeObserver() {
        // Both collectors run in lifecycleScope, so they stop when the activity is destroyed; a
        // false value leaves the switch state unchanged.
        lifecycleScope.launch {
            ConsUtils.disconnectedSignal.collect {
                if (it) {
                    mainViewModel.switchStatus.update {
                        it.copy(switchOpen = false)
                    }
                }
            }
        }
        lifecycleScope.launch {
            ConsUtils.connectedSignal.collect {
                if (it) {
                    mainViewModel.switchStatus.update {
                        it.copy(switchOpen = true)
                    }
                }
            }
        }
        // Any payload opens the connect page; the value itself is not read.
        LiveEventBus.get<Any>("ENTER_PASSWORD_TO_CONNECT").observe(this) {
            mainViewModel.showWifiConnectPage()
        }
        // The payload is (connected: Boolean, LocalWifiModel). A success on a network not yet
        // marked available starts an availability check. A failure opens the password dialog for
        // that network's ssid.
        LiveEventBus.get<Pair<*, *>>("WIFI_SWITCH_CONNECTED").observe(this) {
            if (it.first as Boolean && !(it.second as LocalWifiModel).isAvailable) {
                lifecycleScope.launch {
                    DataRepository.checkWifiIsAvailable(this@MainActivity, it.second as LocalWifiModel)
                }
            } else if (!(it.first as Boolean)) {
                mainViewModel.showEnterPasswordDialog.value = Pair(true, (it.second as LocalWifiModel).ssid)
            }

            // Runs for both outcomes, after the branch above: for example, a failure both opens
            // the password dialog and shows the failed toast.
            val txt =
                if (it.first as Boolean) resources.getString(R.string.common_wifi_connect_success) else resources.getString(
                    R.string.common_wifi_connect_failed
                )
            Toast.makeText(WifiToolApp.appContext, txt, Toast.LENGTH_SHORT).show()

            DataRepository.lastLocation = null
            DataRepository.updateWifiList()
        }
    }

    /**
     * composeView draws MainContent with this activity, and composeContainer draws WifiFullScreen.
     */
    private fun initializeView() {
        setTabSelection(FragmentType.Scan)
        mainViewBinding.composeView.setContent {
            WifiToolTheme {
                MainContent(this@MainActivity)
            }
        }
        mainViewBinding.composeContainer.setContent {
            WifiFullScreen()
        }
    }

    fun gotoVpnFragment() {
        setTabSelection(FragmentType.Scan)
        // Keeps currentFragType in step with the shown tab, as the intent path does.
        mainViewModel.currentFragType.value = FragmentType.Scan
    }

    override fun onResume() {
        super.onResume()

        // Resyncs the flag with the fragment's real hidden state, since setTabSelection writes the
        // flag before its commit takes effect.
        AdConfigs.vpnFragmentIsHidde = vpnFragment.isHidden
    }

    /**
     * Selects the Scan tab and records it in the view model before asking the VPN fragment to
     * connect.
     */
    fun connectVpn() {
        setTabSelection(FragmentType.Scan)
        mainViewModel.currentFragType.value = FragmentType.Scan
        vpnFragment.connectVpn()
    }

    private fun initializeAd() {
        // When the stored flag is not true, user_new is logged and true is stored, so every later
        // call logs user_old; Star_sum is logged each time.
        val isUserOfNew = KvManger.getBoolean("IS_USER_OF_NEW")
        FireBaseManager.logEvent("Star_sum")
        if (isUserOfNew) {
            FireBaseManager.logEvent("user_old")
        } else {
            FireBaseManager.logEvent("user_new")
            KvManger.put("IS_USER_OF_NEW", true)
        }
    }

    override fun onPause() {
        super.onPause()
        // Posting null replaces the last value, so when the observer becomes active again it gets
        // null, which does not switch tabs.
        ConsUtils.goToVpnPage.postValue(null)
    }
}
