/*
 * Row inviting the user to join an open group purchase. It shows the organiser's avatar and
 * nickname and how many people are still missing. Its join button opens JoinGroupActivity with the
 * goods and purchase ids. A stored token in the default MMKV store counts as logged in; without
 * one, the button opens the login navigation graph instead.
 */
package com.evsavik.ui.gooddetail.weights

import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.base.HBBaseContainerActivity
import com.evsavik.model.network.domain.response.purchase.PurchaseGapListBean
import com.evsavik.ui.mine.promotions.purchase.join.JoinGroupActivity
import com.tencent.mmkv.MMKV
import evsavik.com.framework.utils.ImageUtils

class PurchaseJoinView : LinearLayout {
    private lateinit var mLayout: LinearLayout
    private val listBean: PurchaseGapListBean.ListBean
    /**
     * This store is read only by checkIsLogin, under the key token.
     */
    val kv: MMKV = MMKV.defaultMMKV()

    @JvmOverloads
    constructor(context: Context, listBean: PurchaseGapListBean.ListBean) : super(context) {
        this.listBean = listBean
        initView()
    }

    private fun initView() {
        mLayout =
            LayoutInflater.from(context).inflate(R.layout.item_gooddetail_purchase_join, this, true) as LinearLayout
        // A null picture URL is passed on as an empty string, so the header loader still runs for
        // the avatar view.
        if (listBean.masterHeadPic != null) {
            ImageUtils().loadImageHeader(listBean.masterHeadPic, mLayout.findViewById(R.id.iv_head))
        } else {
            ImageUtils().loadImageHeader("", mLayout.findViewById(R.id.iv_head))
        }



        val useName: TextView = mLayout.findViewById(R.id.tv_use_name)
        useName.setText(listBean.masterNickName)

        val groupNum: TextView = mLayout.findViewById(R.id.tv_group_lack_num)
        // The text means gapSize more people are needed to form the group.
        groupNum.setText("还差" + listBean.gapSize + "人成团")

        mLayout.findViewById<TextView>(R.id.tv_join).setOnClickListener {
            if (!checkIsLogin()) {
                startLoginAty(false)
                return@setOnClickListener
            }
            context.startActivity(
                Intent(context, JoinGroupActivity::class.java)
                    .putExtra("GOODSID", listBean.goodsId)
                    .putExtra("PURCHASEID", listBean.id)
            )
        }

    }

    /**
     * Logged in means the token entry exists and is not empty.
     */
    fun checkIsLogin(): Boolean {
        return !kv.decodeString("token").isNullOrEmpty()
    }

    /**
     * backHome travels as the BACKHOME extra to the container activity, and the join button passes
     * false.
     */
    fun startLoginAty(backHome: Boolean) {
        context.startActivity(
            Intent(
                context, HBBaseContainerActivity::class.java
            ).putExtra("NAV_GRAPH", R.navigation.nav_login).putExtra("BACKHOME", backHome)
        )
    }
}
