/*
 * Handles a click on the header row: marks the header selected and every row unselected, redraws
 * the list, saves the header's server as the current one in VpnPrefs, then runs the popup's
 * callback and dismisses it.
 */
package org.strongswan.android

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import org.strongswan.android.bean.VpnListHead
import org.strongswan.android.bean.VpnServerInfo

internal class PopServerListHeaderClick(
    private val recyclerView: RecyclerView,
    private val listModels: ArrayList<VpnServerInfo>,
    private val popup: PopServerList
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(vh: BindingAdapter.BindingViewHolder, viewId: Int) {
        // initData always adds one header before it sets any rows, so first() has an item whenever
        // the header can be clicked.
        val h =
            recyclerView.bindingAdapter.headers.first() as VpnListHead
        h.select = true
        for (item in listModels) {
            item.select = false
        }
        recyclerView.bindingAdapter.notifyDataSetChanged()
        // Store the header server as the current one
        val prefs = VpnPrefs.instance
        prefs.putString("vpnName", h.b02)
        prefs.putBoolean("isVip", h.type==1)
        prefs.putString("vpnImage", h.b04)
        // vpnId is written as an int through the raw SharedPreferences editor with a synchronous
        // commit, next to the string currentVpnId holding the same id.
        val editor = prefs.sharedPreferences().edit()
        editor.putInt("vpnId", h.b01)
        editor.commit()
        prefs.putString("currentVpnId", h.b01.toString())
        // Every preference is written before the callback runs and before the popup closes.
        popup.runnable.run()
        popup.dismiss()
    }
}
