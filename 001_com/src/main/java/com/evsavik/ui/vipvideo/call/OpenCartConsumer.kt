/*
 * Opens the cart popup from a cart list response and turns the user's selection into an order
 * request. It gathers on-sale SKUs into a list that is passed to CartPop and shows the popup
 * through XPopup. It then attaches a listener whose checkOut builds a JSON array of the selected
 * items, hands it to the activity's doBuy, and closes the popup.
 */
package com.evsavik.ui.vipvideo.call

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.evsavik.model.network.domain.response.cart.CartListBean
import com.evsavik.model.network.domain.response.cart.Sku
import com.evsavik.ui.vipvideo.pop.CartPop
import com.lxj.xpopup.XPopup

import evsavik.com.framework.binding.command.BindingConsumer

import java.util.concurrent.CopyOnWriteArrayList

import okhttp3.MediaType
import okhttp3.RequestBody

class OpenCartConsumer(private val activity: LiveActivity) : BindingConsumer<CartListBean> {
    override fun call(t: CartListBean) {
        val cartSkus: MutableList<Sku> = CopyOnWriteArrayList<Sku>()
        // Only SKUs whose isSale equals 1 are shown in the popup.
        for (i in t.list.indices) {
            val skus: MutableList<Sku> = t.list[i].skus.toMutableList()
            for (j in skus.indices) {
                if (skus[j].isSale == 1) {
                    cartSkus.add(skus[j])
                }
            }
        }
        val cartPop: CartPop = CartPop(activity, cartSkus)
        XPopup.Builder(activity)
                .hasStatusBarShadow(false)
                .dismissOnTouchOutside(false)
                .asCustom(cartPop)
                .show()
        cartPop.onClickListener = object : CartPop.OnClickListener {

            override fun checkOut(skus: List<Sku>) {
                val list = JSONArray()
                for (s in skus) {
                    // Only selected SKUs are sent. Each becomes an object with skuId, num and
                    // pushUserId, and a null pushUserId is sent as an empty string.
                    if (s.isSelect) {
                        val obj = JSONObject()
                        try {
                            obj["skuId"] = s.skuId
                            obj["num"] = s.num
                            obj["pushUserId"] = if (s.pushUserId==null)"" else s.pushUserId
                            list.add(obj)
                        } catch (e: JSONException) {
                            e.printStackTrace()
                        }
                    }
                }
                //拿到要下单的数据
                val arr = RequestBody.create(MediaType.parse("application/json"), list.toString())
                // The same array reaches doBuy twice: as an application/json request body and as
                // the JSONArray itself.
                activity.doBuy(arr, list)
                cartPop.dismiss()
            }
        }
    }

}
