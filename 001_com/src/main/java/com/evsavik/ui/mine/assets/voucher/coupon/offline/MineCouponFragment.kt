/*
 * Shows the offline coupons of one customer card in a list and opens a QR dialog when a coupon is
 * used. newInstance stores the card id and status in the arguments, and getters read them back. On
 * setup the list is wired and the coupons are requested. The view model hands the response to
 * couponCommand, which switches between the success and empty states and feeds the adapter. A
 * "refresh_offline_receive" bus event repeats the request. Each row is drawn either as a single
 * scaled image or as a normal coupon card, depending on whether listImg holds JSON.
 */
package com.evsavik.ui.mine.assets.voucher.coupon.offline

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.fastjson.JSON
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseFragment
import com.evsavik.databinding.FragmentCouponMineBinding
import com.evsavik.model.network.domain.response.customercard.CouponBean
import com.evsavik.ui.mine.assets.voucher.coupon.buycoupons.record.BuyCouponsRecordActivity
import com.evsavik.ui.widgets.OfflineCouponQrDialog
import com.evsavik.utils.BigDecimalUtil
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ImageUtils
import evsavik.com.framework.utils.TDevice

class MineCouponFragment : HBBaseFragment<FragmentCouponMineBinding, MineCouponViewModel>(){
    /**
     * Read from the arguments on every access; `!!` throws if the fragment was built without
     * newInstance or the key is missing.
     */
    val customerCardId : String get() = requireArguments().getString("CUSTOMERCARDID")!!
    val status : String get() = requireArguments().getString("STATUS")!!

    var adapter =CouponAdapter()

    companion object {
        // The keys written here must match the ones the customerCardId and status getters read.
        fun newInstance(customerCardId: String,status:String): MineCouponFragment {
            return MineCouponFragment().apply { arguments = Bundle().apply { putString("CUSTOMERCARDID", customerCardId); putString("STATUS", status) } }
        }
    }
    override fun provideLayoutResourceId(): Int =R.layout.fragment_coupon_mine

    override fun provideViewModelId(): Int  = BR.viewModel

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(context)
        binding.rv.adapter = adapter

        binding.tvRecord.setOnClickListener {
            viewModel.startActivity(BuyCouponsRecordActivity::class.java)
        }
        // Registered once per view, so each event reloads the coupons once.
        LiveEventBus.get("refresh_offline_receive").observe(viewLifecycleOwner,
            Observer<Any> {
                // Only a payload equal to the key string itself triggers a reload; any other value
                // posted on this channel is ignored.
                if(it =="refresh_offline_receive"){
                    initData()
                }
            })
    }

    private fun initData() {
        viewModel.coupon(customerCardId)
        // A new consumer replaces the previous one on every reload, so only the latest one
        // receives responses.
        viewModel.couponCommand =  BindingCommand(object : BindingConsumer<CouponBean> {
            override fun call(t: CouponBean) {
               // When the list is empty, the adapter is not given new data and only the empty
               // state is shown.
               if(t.coupons.size>0){
                   viewModel.showSuccess()
                   adapter.setNewData(t.coupons)
               }else{
                   viewModel.showEmpty()
               }
            }

        })
    }

    /**
     * Inner class, so its click handlers can use the fragment's customerCardId, context and scope.
     */
    inner class CouponAdapter : BaseQuickAdapter<CouponBean.CouponsBean, BaseViewHolder>(R.layout.item_offline_coupon) {
        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, bean: CouponBean.CouponsBean) {
            val rl_coupon = helper.getView<RelativeLayout>(R.id.rl_coupon)
            val coupon_count_tv = helper.getView<TextView>(R.id.coupon_count_tv)
            val use_time = helper.getView<TextView>(R.id.use_time)
            val coupon_bg_layout = helper.getView<LinearLayout>(R.id.coupon_bg_layout)
            val btn_goodInfo_operate = helper.getView<TextView>(R.id.btn_goodInfo_operate)
            val arrow_img = helper.getView<ImageView>(R.id.arrow_img)
            val explanation_layout = helper.getView<LinearLayout>(R.id.explanation_layout)
            val extra_info = helper.getView<LinearLayout>(R.id.extra_info)
            val use_info = helper.getView<TextView>(R.id.use_info)
            val conditions2_tv = helper.getView<TextView>(R.id.conditions2_tv)
            val coupon_cate_img = helper.getView<ImageView>(R.id.coupon_cate_img)
            val money_sign_tv = helper.getView<TextView>(R.id.money_sign_tv)
            val iv_prom = helper.getView<ImageView>(R.id.iv_prom)
            // promImg is used only when it looks like a JSON object with a "url" field; plain or
            // empty values leave iv_prom untouched.
            if(bean.promImg.isNotEmpty()){
                if(bean.promImg.contains("{")){
                    val imgJson = JSON.parseObject(bean.promImg)
                    ImageUtils().loadImage(imgJson.getString("url"), iv_prom)
                }
            }

            // A coupon with a list image is shown only as that image, scaled to the screen width
            if(bean.listImg.isNotEmpty()){
                if(bean.listImg.contains("{")){
                    iv_prom.visibility = View.GONE
                    money_sign_tv.visibility = View.GONE
                    coupon_count_tv.visibility = View.GONE
                    use_time.visibility = View.GONE
                    btn_goodInfo_operate.visibility = View.GONE
                    arrow_img.visibility = View.GONE
                    explanation_layout.visibility = View.GONE
                    use_info.visibility = View.GONE
                    coupon_cate_img.visibility = View.GONE

                    conditions2_tv.visibility = View.VISIBLE
                    val imgJson = JSON.parseObject(bean.listImg)
                    // picWidth and picHeight arrive as strings and are parsed to doubles before
                    // the aspect ratio is taken.
                    val width :Double = imgJson.getString("picWidth").toDouble()
                    val height :Double =imgJson.getString("picHeight").toDouble()
                    val ysb :Double = BigDecimalUtil.div(width,height)
                    val kd : Double = TDevice().screenWidth.toDouble()
                    // The height keeps the picture's aspect ratio. For example, picWidth 750 and
                    // picHeight 300 give a ratio of 2.5, so on a 1080-px-wide screen the layout
                    // becomes 1080 by 432.
                    val cc : Double = BigDecimalUtil.div(kd,ysb)
                    var layoutParams = coupon_bg_layout.layoutParams
                    layoutParams.width  =  kd.toInt()
                    layoutParams.height =  cc.toInt()
                    coupon_bg_layout.layoutParams = layoutParams
                    ImageUtils().loadImgToBG(imgJson.getString("url"), coupon_bg_layout)
                    coupon_bg_layout.setOnClickListener {
                        var dg : OfflineCouponQrDialog ;
                        // The dialog gets customerCardId for type "1", the coupon's checkWords for
                        // other types, and neither when isQrcodeShow is not "1". imgUrl is passed
                        // in every case.
                        if(bean.isQrcodeShow =="1"){
                            if(bean.couponType =="1"){
                                 dg = OfflineCouponQrDialog(context!!,customerCardId ,"",bean.imgUrl,scope)
                            }else {
                                 dg = OfflineCouponQrDialog(context!!,"",bean.checkWords ,bean.imgUrl,scope)
                            }
                        }else{
                            dg = OfflineCouponQrDialog(context!!,"","" ,bean.imgUrl,scope)
                        }
                        dg.show()

                    }
                // Skips all of the normal-card binding below, so this row keeps the image
                // background and this click listener until it is rebound as a normal card.
                return
                }
            }

            // A recycled row may have shown an image coupon: undo what that branch changed.
            iv_prom.visibility = View.VISIBLE
            money_sign_tv.visibility = View.VISIBLE
            use_time.visibility = View.VISIBLE
            btn_goodInfo_operate.visibility = View.VISIBLE
            explanation_layout.visibility = View.VISIBLE
            use_info.visibility = View.VISIBLE
            coupon_cate_img.visibility = View.VISIBLE
            // Undoes the fixed size and background set by the image branch. The click listener is
            // removed so a tap on a normal card opens nothing.
            coupon_bg_layout.layoutParams = coupon_bg_layout.layoutParams.apply { width = ViewGroup.LayoutParams.MATCH_PARENT; height = ViewGroup.LayoutParams.WRAP_CONTENT }
            coupon_bg_layout.setBackgroundResource(R.color.white)
            coupon_bg_layout.setOnClickListener(null)
            coupon_count_tv.text = bean.couponAmount
            conditions2_tv.text =  bean.couponName
            use_info.text = bean.couponDesc
            // Only types "5" and "4" get a category badge. Every other type hides the badge that
            // was made visible above.
            when(bean.couponType){
                "5" ->{
                    coupon_cate_img.setImageResource(R.drawable.experience_coupon)
                }
                "4" ->{ coupon_cate_img.setImageResource(R.drawable.demo_coupon) }
                else  ->{
                    coupon_cate_img.visibility = View.GONE
                }

            }

            // Types "1" and "2" show an amount with a currency sign. For other types the name goes
            // in the sign's place, and the amount is made INVISIBLE so it still holds its space.
            if(bean.couponType =="1" || bean.couponType =="2" ){
                coupon_count_tv.visibility = View.VISIBLE
                conditions2_tv.visibility = View.VISIBLE
                coupon_count_tv.text = bean.couponAmount
                money_sign_tv.text = "¥"
                conditions2_tv.text = bean.couponName
            }else{
                coupon_count_tv.visibility = View.INVISIBLE
                conditions2_tv.visibility = View.GONE
                money_sign_tv.text = bean.couponName
            }

            // A coupon with imgUrl has no expandable details: the arrow is hidden and tapping the
            // explanation opens the image dialog instead.
            if(bean.imgUrl.length >0){
                arrow_img.visibility =View.GONE
            }else{
                arrow_img.visibility =View.VISIBLE
            }

            explanation_layout.setOnClickListener({
                if(bean.imgUrl.length >0){
                    OfflineCouponQrDialog(context!!,"","",bean.imgUrl,scope).show()
                }else{
                    // The expanded flag is kept on the bean, so it is read from the data object;
                    // the arrow icon is switched to match the new state.
                    if(bean.isExpand){
                        extra_info.visibility = View.GONE
                        arrow_img.setBackgroundResource(R.drawable.icon_coupon_arrow_down)
                    }else{
                        extra_info.visibility = View.VISIBLE
                        arrow_img.setBackgroundResource(R.drawable.icon_coupon_arrow)
                    }
                    bean.isExpand = !bean.isExpand
                }

            })
            // A fixed label is placed before couponDate, which is shown as received.
            use_time.text ="截止时间："+bean.couponDate
            btn_goodInfo_operate.text ="立即使用"
            btn_goodInfo_operate.setOnClickListener {

                // Same choice of dialog arguments as in the image branch: card id for type "1",
                // checkWords for other types, neither when the QR code is hidden.
                var dg :OfflineCouponQrDialog ;
                if(bean.isQrcodeShow =="1"){
                    if(bean.couponType =="1"){
                        dg = OfflineCouponQrDialog(context!!,customerCardId ,"",bean.imgUrl,scope)
                    }else {
                        dg = OfflineCouponQrDialog(context!!,"",bean.checkWords ,bean.imgUrl,scope)
                    }
                }else{
                    dg = OfflineCouponQrDialog(context!!,"","" ,bean.imgUrl,scope)
                }
                dg.show()
            }

        }

    }
}
