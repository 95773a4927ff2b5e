/*
 * Shows the server list in a bottom popup, with the current server as one header row and the
 * remaining servers as rows below it. onCreate registers the two item layouts, binds each row's
 * flag, title, VIP badge and selected state, and sends clicks to the header or row click handler.
 * Both handlers share the same listModels list and RecyclerView with initData. Data comes from the
 * list passed in when it is non-empty, otherwise from every emission of ConsUtils.serverList, and
 * initData rebuilds the header and rows each time.
 */
package org.strongswan.android

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.drake.brv.utils.bindingAdapter
import com.drake.brv.utils.linear
import com.drake.brv.utils.setModels
import com.drake.brv.utils.setup
import com.lxj.xpopup.core.BottomPopupView
import org.strongswan.android.bean.VpnListHead
import org.strongswan.android.bean.VpnServerInfo

/**
 * list may be null or empty, and then the popup falls back to ConsUtils.serverList; runnable is
 * run by either click handler after the choice is stored and before the popup is dismissed.
 */
class PopServerList(context: Context, var list: MutableList<VpnServerInfo>?, var runnable: Runnable) :
    BottomPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.pop_server_list_layout
    }

    override fun onCreate() {
        super.onCreate()
        // The one row list shared by onBind, both click handlers and initData; initData changes it
        // in place, so all of them see the same items.
        val listModels=ArrayList<VpnServerInfo>()
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerView)
        recyclerView.linear().setup {
            // The layout id is also the itemViewType that the when in onBind and the click handler
            // branch on.
            addType<VpnServerInfo>(R.layout.server_list_item_layout)
            addType<VpnListHead>(R.layout.head_server_list_item_layout)
            onBind {
                when (itemViewType) {
                    R.layout.server_list_item_layout -> {
                        val model = getModel<VpnServerInfo>()
                        findView<ImageView>(R.id.flag).load(model.b04)
                        findView<TextView>(R.id.itemTitle).text=model.b02
                        // Only type 1 shows the VIP badge; the badge is set in both branches
                        // because a reused view may still show it from an earlier item.
                        if (model.type==1){
                            findView<ImageView>(R.id.imageVip).visibility = View.VISIBLE
                        }else{
                            findView<ImageView>(R.id.imageVip).visibility = View.GONE
                        }
                        // The title's selected state follows model.select, which initData and the
                        // click handlers set.
                        findView<TextView>(R.id.itemTitle).isSelected=model.select
                    }
                    R.layout.head_server_list_item_layout -> {
                        val model = getModel<VpnListHead>()
                        // Binding the header resets each row's select to whether its b01 equals
                        // the header's; this changes only the models, and rows show it on their
                        // next bind.
                        for (item in listModels) {
                            item.select = model.b01 == item.b01
                        }
                        findView<TextView>(R.id.itemTitle).text=model.b02
                        if (model.type==1){
                            findView<ImageView>(R.id.imageVip).visibility = View.VISIBLE
                        }else{
                            findView<ImageView>(R.id.imageVip).visibility = View.GONE
                        }
                        findView<TextView>(R.id.itemTitle).isSelected=model.select
                    }
                }
            }
            // Header and rows share the R.id.item click target, so the view type picks the
            // handler.
            onClick(R.id.item){
                if (itemViewType == R.layout.head_server_list_item_layout) {
                    PopServerListHeaderClick(recyclerView, listModels, this@PopServerList).invoke(this, it)
                } else {
                    PopServerListRowClick(listModels, recyclerView, this@PopServerList).invoke(this, it)
                }
            }
        }
        // A non-empty list is used once; a null or empty one falls back to observing
        // ConsUtils.serverList with this popup as lifecycle owner, running initData again on each
        // emission.
        if (list!=null){
            if (list?.isNotEmpty() == true){
                list?.let { servers->
                    initData(listModels,servers, recyclerView)
                }
            }else{
                ConsUtils.serverList.observe(this){
                    initData(listModels,it, recyclerView)
                }
            }
        }else{
            ConsUtils.serverList.observe(this){
                initData(listModels,it, recyclerView)
            }
        }
    }

    // The current server is shown as the header, the others as the list.
    private fun initData(listModels: ArrayList<VpnServerInfo>,
                         servers: MutableList<VpnServerInfo>, recyclerView: RecyclerView
    ) {
        // Cleared first so a repeated emission replaces the header and rows instead of appending
        // to them.
        recyclerView.bindingAdapter.clearHeader()
        listModels.clear()
        listModels.addAll(servers)
        // A non-numeric stored value makes toInt throw NumberFormatException. Example: with "7"
        // and server ids 3, 7 and 9, server 7 becomes the selected header and rows 3 and 9 stay
        // unselected.
        val currentVpnId = VpnPrefs.instance.getString("currentVpnId").toInt()
        val first=servers.firstOrNull{
            it.b01==currentVpnId
        }
        // If the current id matches no server, the header carries only that id, leaving b02, type
        // and b04 at VpnListHead's own defaults.
        if (first!=null){
            var h= VpnListHead(lifecycle)
            h.b01 = first.b01
            h.type= first.type
            h.select = true
            h.b02= first.b02
            h.b03= first.b03
            h.b04= first.b04
            recyclerView.bindingAdapter.addHeader(h)
            // Removing the matched server keeps it from showing both as header and as a row.
            listModels.remove(first)
        }else{
            var h= VpnListHead(lifecycle)
            h.b01 = currentVpnId
            recyclerView.bindingAdapter.addHeader(h)
        }
        // No row matches currentVpnId here unless the list holds that b01 twice, so this mostly
        // clears select values left from an earlier choice.
        for (item in listModels) {
            item.select = currentVpnId == item.b01
        }
        recyclerView.setModels(listModels)
    }

}
