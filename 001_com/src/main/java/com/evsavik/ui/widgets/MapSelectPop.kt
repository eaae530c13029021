/*
 * Bottom popup that lets the user pick one of two map apps and opens the ParkLot's position in the
 * chosen one. onCreate binds the views and wires the click listeners, then copies lat, lon and
 * name from the ParkLot. The submit handler later reads those three fields to build a deep-link
 * URI. Each launcher first checks that its target package is installed; if not, it shows a tip for
 * 1500 ms and returns.
 */
package com.evsavik.ui.widgets

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import com.evsavik.R
import com.evsavik.model.network.domain.response.park.ParkLot
import com.lxj.xpopup.core.BottomPopupView

class MapSelectPop(context: Context,private val parkLot: ParkLot) : BottomPopupView(context) {
    override fun onCreate() {
        super.onCreate()
        initView()
        // Runs before any click can reach the launchers, so the lateinit fields they read are set
        // by then.
        initData()
    }


    private fun initView(){
        initControls()
    }

    private lateinit var baiduCB:CheckBox
    private lateinit var baiduLl:LinearLayout
    private lateinit var gaodeCB:CheckBox
    private lateinit var gaodeLl:LinearLayout
    private lateinit var submitTv:TextView
    /**
     * Public lateinit: reading these before onCreate throws UninitializedPropertyAccessException.
     */
    lateinit var lat:String
    lateinit var lon:String
    lateinit var name:String

    private fun initControls(){
        baiduCB = findViewById<CheckBox>(R.id.cb_baidu)
        gaodeCB = findViewById<CheckBox>(R.id.cb_gaode)
        baiduLl = findViewById<LinearLayout>(R.id.ll_baidu)
        gaodeLl = findViewById<LinearLayout>(R.id.ll_gaode)
        submitTv = findViewById<TextView>(R.id.submit_tv)
        // Row clicks make the two boxes act as a radio pair, so selecting one row unchecks the
        // other.
        baiduLl.setOnClickListener {
            baiduCB.isChecked = true
            gaodeCB.isChecked = false
        }
        gaodeLl.setOnClickListener {
            baiduCB.isChecked = false
            gaodeCB.isChecked = true
        }
        // Each box is tested on its own; with neither checked nothing happens, and the popup is
        // not dismissed here.
        submitTv.setOnClickListener {
            if (baiduCB.isChecked){
                goToBaiduMap()
            }
            if (gaodeCB.isChecked){
                goToGaodeMap()
            }
        }
    }

    private fun initData(){
        lat = parkLot.lat
        lon = parkLot.lon
        name = parkLot.name
    }

    private fun isInstalled(packageName:String):Boolean{
        val packageManager = context.packageManager
        // Flag 0 asks for basic package info only; the loop returns true at the first matching
        // package name.
        val packageInfos = packageManager.getInstalledPackages(0)
        packageInfos?.forEach {
            if (it.packageName == packageName)
                return true
        }
        return false
    }

    /**
     * 百度地图
     */
    private fun goToBaiduMap(){
        if(!isInstalled("com.baidu.BaiduMap")){
            QMUITips().showTips(context,QMUITips.ICON_TYPE_INFO,"请先安装百度地图客户端",1500L)
            return
        }
        val intent = Intent()
        // Coordinates go in as lat,lon with coord_type gcj02; the name is URL encoded.
        val uri = "baidumap://map/marker?location=$lat,$lon&title=${Uri.encode(name)}" +
                "&traffic=on&src=${context.packageName}&coord_type=gcj02"
        intent.data = Uri.parse(uri)
        context.startActivity(intent)
    }

    /**
     * 高德地图
     */
    private fun goToGaodeMap(){
        if(!isInstalled("com.autonavi.minimap")){
            QMUITips().showTips(context,QMUITips.ICON_TYPE_INFO,"请先安装高德地图客户端",1500L)
            return
        }
        // Uri.encode keeps a name such as "A&B" from splitting the query, since it becomes
        // "A%26B".
        val uri = StringBuffer("androidamap://viewMap?sourceApplication=")
            .append("amap")//第三方app名称
            .append("&lat=").append(lat)
            .append("&lon=").append(lon)
            .append("&poiname=").append(Uri.encode(name))
            .append("&dev=").append(0)
        val intent = Intent(Intent.ACTION_VIEW,Uri.parse(uri.toString()))
        // Setting the package sends the view intent only to that app.
        intent.`package` = "com.autonavi.minimap"
        context.startActivity(intent)
    }

    /**
     * The layout must contain the five ids bound in initControls.
     */
    override fun getImplLayoutId(): Int = R.layout.popup_map_select
}
