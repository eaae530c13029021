/*
 * Builds a popup menu attached to an anchor view for a store page, with entries for home, mine,
 * messages and share. The popup's layout comes from getImplLayoutId, and onCreate looks up its
 * four text views and wires their click handlers. The home and mine entries both open
 * HomeActivity, post a different string on the "refresh" event channel, and close the current
 * activity. The share entry opens a share chooser whose selected position picks between sharing
 * this store's mini program page and sharing a fixed download link.
 */
package com.evsavik.ui.store.popupwindow

import android.app.Activity
import android.content.Intent
import android.widget.TextView

import com.evsavik.R
import com.evsavik.ui.home.HomeActivity
import com.evsavik.ui.widgets.QMUISharePop
import com.evsavik.wxapi.utils.WXShareUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.AttachPopupView

/**
 * storeId and storeName are read only by the share callback, while activity starts HomeActivity,
 * is finished after navigation, and hosts the share chooser.
 */
class MenuPop(val storeId: String, val storeName: String, val activity: Activity) : AttachPopupView(activity) {
    private lateinit var homeTv: TextView
    private lateinit var mineTv: TextView
    private lateinit var msgTv: TextView
    private lateinit var shareTv: TextView
    lateinit var onConfirmListener: OnConfirmListener

    interface OnConfirmListener {
        fun onConfirm(selectId: String)
    }

    override fun onCreate() {
        // super.onCreate runs first so the layout from getImplLayoutId is in place before initView
        // calls findViewById.
        super.onCreate()
        initView()
        initData()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.pop_menu
    }

    private fun initView() {
        initControls()
    }

    private fun initControls() {

        homeTv = findViewById(R.id.home_tv)
        mineTv = findViewById(R.id.mine_tv)
        msgTv = findViewById(R.id.msg_tv)
        shareTv = findViewById(R.id.share_tv)
        homeTv.setOnClickListener {
            activity.startActivity(Intent(this.context, HomeActivity::class.java))
            // Same channel as the mine entry below; only the payload, "home" here and "mine"
            // there, differs.
            LiveEventBus.get("refresh").post("home")
            // Finishing the hosting activity removes it from the back stack, so pressing back from
            // HomeActivity does not return to this store page.
            activity.finish()
        }
        mineTv.setOnClickListener {
            activity.startActivity(Intent(this.context, HomeActivity::class.java))
            LiveEventBus.get("refresh").post("mine")
            activity.finish()
        }
        msgTv.setOnClickListener {

        }

        shareTv.setOnClickListener {
            QMUISharePop().sharePopViewInit(activity, object : QMUISharePop.SharePopViewCB {
                override fun callback(position: Int) {
                    // position 0 shares the store as a mini program page, anything else shares the download link
                    if (position == 0) {
                        // storeId goes into the page path's query string, so storeId "42" yields
                        // pages/store/store?storeId=42.
                        WXShareUtils.shareWXProgress(activity, "pages/store/store?storeId=${storeId}", "", "商铺分享", storeName)
                    } else {
                        WXShareUtils.shareUrl(1,activity, "http://appdown.example/appdown/down/index.jsp", "示例精品购", "加入示例，享受生活")
                    }

                }
            })

        }
    }


    private fun initData() {
    }

}
