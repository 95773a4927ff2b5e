/*
 * Handles a click on a server row: marks the clicked server selected among the rows, and the
 * header only if it has the same b01, redraws, saves the clicked server to VpnPrefs under the same
 * keys the header click uses, then runs the popup's callback and dismisses the popup.
 */
package org.strongswan.android

import androidx.recyclerview.widget.RecyclerView
import com.drake.brv.BindingAdapter
import com.drake.brv.utils.bindingAdapter
import org.strongswan.android.bean.VpnListHead
import org.strongswan.android.bean.VpnServerInfo

internal class PopServerListRowClick(
    private val listModels: ArrayList<VpnServerInfo>,
    private val recyclerView: RecyclerView,
    private val popup: PopServerList
) : Function2<BindingAdapter.BindingViewHolder, Int, Unit> {
    override fun invoke(vh: BindingAdapter.BindingViewHolder, viewId: Int) {
        val model = vh.getModel<VpnServerInfo>()
        var serverSelect = false
        // Each row's select comes from its own b01 comparison, so only rows with the clicked b01
        // end up selected. Example: rows 3, 7 and 9 with 9 clicked leave 3 and 7 false and 9 true.
        for (item in listModels) {
            serverSelect = model.b01 == item.b01
            item.select = serverSelect
        }
        val h =
            recyclerView.bindingAdapter.headers.first() as VpnListHead
        // The header stays highlighted only if it holds the clicked b01; otherwise the highlight
        // moves to the row.
        h.select = h.b01 == model.b01
        recyclerView.bindingAdapter.notifyDataSetChanged()
        // Store the clicked server as the current one
        val prefs = VpnPrefs.instance
        prefs.putString("vpnName", model.b02)
        prefs.putBoolean("isVip", model.type == 1)
        prefs.putString("vpnImage", model.b04)
        // vpnId is stored as an int with a synchronous commit, while currentVpnId below keeps the
        // same id as a string.
        val editor = prefs.sharedPreferences().edit()
        editor.putInt("vpnId", model.b01)
        editor.commit()
        prefs.putString("currentVpnId", model.b01.toString())
        popup.runnable.run()
        popup.dismiss()
    }}
