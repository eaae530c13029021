/*
 * Builds the screen where a user applies to return or exchange items from one order, chosen by the
 * TYPE extra ("1" return with refund, "2" exchange) and the MAINSN order number. Startup asks the
 * view model for the order's items and reason list, then inflates one card per item with a select
 * toggle, reason picker, remark box and quantity counter. Card listeners write the user's choices
 * back into skuBeans, which the submit handler validates. Selected photos are uploaded one by one,
 * and their URLs collect in listPhoto until every photo has returned. Only then is the JSON
 * application posted, and success opens the detail screen for the new record.
 */
package com.evsavik.ui.order.aftersale.apply

import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.alibaba.fastjson.JSONArray
import com.alibaba.fastjson.JSONException
import com.alibaba.fastjson.JSONObject
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityReturnRefundApplyBinding
import com.evsavik.model.network.domain.response.backorder.ApplyRefundReturnBean
import com.evsavik.model.network.domain.response.backorder.BackOrderAddBean
import com.evsavik.model.network.domain.response.image.UploadBean
import com.evsavik.pirctureselector.FullyGridLayoutManager
import com.evsavik.pirctureselector.GlideEngine
import com.evsavik.pirctureselector.GridImageAdapter
import com.evsavik.ui.gooddetail.weights.CartNumControllerView
import com.evsavik.ui.order.aftersale.detail.RefundReturnDetailActivity
import com.evsavik.ui.order.aftersale.popupwindow.ReasonPop
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.luck.picture.lib.tools.SdkVersionUtils
import com.lxj.xpopup.XPopup

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

import java.lang.ref.WeakReference

import okhttp3.MediaType
import okhttp3.RequestBody

/**
 * 申请退换货
 */
class ApplyRefundReturnActivity : HBBaseActivity<ActivityReturnRefundApplyBinding, ApplyRefundReturnViewModel>() {
    /**
     * Read from the TYPE extra; "1" and "2" select the toolbar title and the reason heading on
     * each card, and the value is also sent as the request's type.
     */
    var type: String =""
    var mainSn: String =""
    /**
     * Stays null until the item data arrives; item cards and the submit handler both depend on it,
     * and card listeners change its items in place.
     */
    var skuBeans: ApplyRefundReturnBean? = null
    var picAdapter: GridImageAdapter ?=null
    /**
     * Reason texts from the server, handed to every ReasonPop that a card opens.
     */
    private var refundCaseList: List<String> = ArrayList<String>()
    /**
     * Holds the position of the most recently picked reason across all cards, not per item.
     */
    var reasonIndex = 0

    /**
     * URLs returned by the upload calls, in the order the responses arrive, which may differ from
     * the order of the grid.
     */
    private val listPhoto: ArrayList<String> = arrayListOf()

    /**
     * Called from initializeViewsAndData only after type has been read, so the title check below
     * sees the real value; a type other than "1" or "2" leaves the title unset.
     */
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this@ApplyRefundReturnActivity)[ToolbarViewModel::class.java]
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)

        if (type == "1") {//退货退款
            viewModel.toolbarViewModel.titleText.set("退货申请")
        }
        if (type == "2") {//换货
            viewModel.toolbarViewModel.titleText.set("换货申请")
        }
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_return_refund_apply
    }

    override fun provideViewModelId(): Int {
        return 3
    }

    /**
     * The extras are read before initToolbar and initData because both use type and mainSn.
     */
    override fun initializeViewsAndData() {
        type = intent.getStringExtra("TYPE").orEmpty()
        mainSn = intent.getStringExtra("MAINSN").orEmpty()

        initToolbar()
        initPicSelect()
        initData()
        initView()
    }

    private fun initView() {
        // Checks run in this order: every selected item needs a reason, and any reason other than
        // the "interest changed" text also needs a remark and at least one photo. At least one
        // item must be selected. The first failure shows a tip and stops the submit.
        binding.tvSubmit.setOnClickListener {
            // Both flags are reset on each tap so that a previous attempt cannot leave them set.
            needUpload = false
            selectGood = 0
            // Taps before the item data has arrived do nothing.
            val skuBeans = skuBeans ?: return@setOnClickListener
            for (bean in skuBeans.skus) {//遍历商品
                if (bean.isSelect) {//如果选中此商品
                    selectGood++
                    if (bean.reason!!.isEmpty()) {
                        QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择原因", 1500)
                        return@setOnClickListener
                    }
                    // Only this exact reason string skips the remark and photo requirement; any
                    // other reason sets needUpload.
                    if (bean.reason != "兴趣改变（不喜欢了）"){
                        needUpload = true
                        if (bean.remark!!.isEmpty()) {
                            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请填写问题说明", 1500)
                            return@setOnClickListener
                        }
                    }

                }
            }

            if (selectGood==0){
                QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请选择商品", 1500)
                return@setOnClickListener
            }
            // Photos are required only when some selected item has a reason that needs proof, so a
            // submit whose selected items all use the exempt reason can go ahead with an empty
            // grid.
            if (needUpload) {
                if (picAdapter!!.data.isEmpty()) {
                    QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请上传退货商品图片", 1500)
                    return@setOnClickListener
                }
            }

            /**
             * 如果列表中有图片,则遍历传图片
             * 如果没有，则不传图片
             */
            if (picAdapter!!.data.isNotEmpty()) {
                // Clearing first matters because the upload callback compares the list size with
                // the grid size to decide when to submit.
                listPhoto.clear()
                loadingDialog.show()
                // Uploads the compressed file when one exists and the original path otherwise;
                // each upload answers through uploadCommand, which triggers the actual submit.
                for (i in picAdapter!!.data) {
                        if (i.isCompressed){
                            viewModel.upload(i.compressPath)
                        }else{
                            viewModel.upload(i.path)
                        }
                }
            } else {
                // With no photos there is nothing to wait for, so the application is posted at
                // once with an empty backImgs.
                submit()
            }
        }
    }

    /**
     * Assembles the request from the selected items and the uploaded URLs, then hands it to
     * viewModel.add; the answer comes back through backOrderCommand or msgCommand.
     */
    private fun submit() {
        val jsonObject = JSONObject()//信息体
        val jsonArray = JSONArray()//商品数组
        //添加商品数据
        val skuBeans = skuBeans
        for (i in 0 until skuBeans!!.skus.size) {
            val jsonSku = JSONObject()
            if (skuBeans.skus[i].isSelect) {//判断商品是否被选中
                // Child i of skusLayout is the card for skus[i], because updateView adds the cards
                // in the same order as the list; the quantity is read from that card's counter.
                val cartNumControllerView: CartNumControllerView = binding.skusLayout.getChildAt(i).findViewById(R.id.numberAddSubView)
                jsonSku["orderItemsId"] = skuBeans.skus[i].orderItemsId
                jsonSku["skuId"] = skuBeans.skus[i].skuId
                jsonSku["num"] = cartNumControllerView.value
                jsonSku["backReason"] = skuBeans.skus[i].reason
                jsonSku["backRemark"] = skuBeans.skus[i].remark
                jsonArray.add(jsonSku)
            }
        }

        try {
            jsonObject["sn"] = mainSn
            jsonObject["type"] = type
            // Joins the URLs with commas and then drops the trailing one, e.g. ["a","b"] gives
            // "a,b," and then "a,b"; with no URLs the empty string is sent.
            var strPic = ""
            for (pic in listPhoto) {//封装图片
                strPic = "$strPic$pic,"
            }

            /**
             * 去掉最后一个逗号
             */
            jsonObject["backImgs"] =
                if (strPic.isEmpty()) strPic else strPic.substring(0, strPic.length - 1)
            jsonObject["skus"] = jsonArray
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        // The JSON text is sent as an application/json request body.
        val requestBody = RequestBody.create(MediaType.parse("application/json"), jsonObject.toString())
        viewModel.add(requestBody)
    }

    private fun initData() {
        // Asks for the order's items and reasons; the reply arrives through applyRefundCommand,
        // which is registered just below.
        viewModel.addInfo(mainSn,type)

        // The reasons are stored before updateView runs, so any popup opened from a card sees the
        // current list.
        viewModel.applyRefundCommand = BindingCommand(object : BindingConsumer<ApplyRefundReturnBean>{
            override fun call(t: ApplyRefundReturnBean) {
                // Item cards are only built once this data arrives. The submit handler
                // ignores taps until skuBeans has been set here.
                skuBeans = t//获取订单商品数据
                binding.statusImg.setBackgroundResource(R.drawable.bg_backorder_apply)//申请退款

                /**
                 *  刷新页面
                 */
                refundCaseList = t.reasons
                updateView()  //刷新商品数据
            }
        })

        // Fires once for each successful upload; when the URL count reaches the number of pictures
        // in the grid, the last response starts submit. If any upload fails, msgCommand dismisses
        // the dialog and the count never reaches that number, so nothing is posted.
        viewModel.uploadCommand = BindingCommand(object : BindingConsumer<UploadBean>{
            override fun call(t: UploadBean) {
                listPhoto.add(t.url)
                if (listPhoto.size == picAdapter!!.data.size) {
                    submit()
                }
            }
        })


        // On success, the new record id is passed as BACKORDERID to the detail screen, and this
        // screen closes so Back does not return to a submitted form.
        viewModel.backOrderCommand = BindingCommand(object : BindingConsumer<BackOrderAddBean> {
            override fun call(t: BackOrderAddBean) {
                loadingDialog.dismiss()
                val bundle = Bundle()
                bundle.putString("BACKORDERID", t.backOrderId.toString())
                viewModel.startActivity(RefundReturnDetailActivity::class.java,bundle)
                finish()
            }
        })

        // Handles error messages from any request: it closes the loading dialog and shows the
        // message.
        viewModel.msgCommand = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                if (loadingDialog != null) {
                    loadingDialog.dismiss()
                }
                // For this code the tip uses the back-pressing variant; every other code shows a
                // plain failure tip.
                if (t.code == "8607") {
                    QMUITips()
                        .showTipsWithBackPressed(this@ApplyRefundReturnActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                } else {
                    QMUITips().showTips(this@ApplyRefundReturnActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                }
            }
        })

    }

    /**
     * Builds one card per item, in list order, which the index lookups in submit and in the reason
     * callback rely on.
     */
    private fun updateView() {
        val skuBeans = skuBeans
        for (i in 0 until skuBeans!!.skus.size) {
            initSkuView(i)
        }
    }

    /**
     * Inflates a card for skus[index] and wires its listeners. Each listener captures index and
     * writes to that item's entry in skuBeans, and the card is added to skusLayout last.
     */
    private fun initSkuView(index: Int) {
        val skuItemView: View = layoutInflater.inflate(R.layout.layout_refund_good_info, null)
        val containerLayout: LinearLayout = skuItemView as LinearLayout

        val container: RelativeLayout = containerLayout.findViewById(R.id.cb_gov_container)
        val checkbox: CheckBox = containerLayout.findViewById(R.id.cb_gov)

        val goodImgView: ImageView = containerLayout.findViewById(R.id.good_img)
        val goodBrandName: TextView = containerLayout.findViewById(R.id.good_brandName)
        val goodName: TextView = containerLayout.findViewById(R.id.product_name)
        val goodSku: TextView = containerLayout.findViewById(R.id.good_sku)
        val priceTv: TextView = containerLayout.findViewById(R.id.tv_price_gov)
        val cartNumControllerView: CartNumControllerView = containerLayout.findViewById(R.id.numberAddSubView)
        val maxNumTv: TextView = containerLayout.findViewById(R.id.max_num_tv)
        val xiaoMeiTv: TextView = containerLayout.findViewById(R.id.tv_xiaomei)
        cartNumControllerView.onNumberChangeListener = object : CartNumControllerView.OnNumberChangeListener {
            override fun onNumberChange(num: Int) {
            }
        }

        ImageUtils().loadImage(skuBeans!!.skus[index].goodsImg, goodImgView)
        goodBrandName.text = skuBeans!!.skus[index].brandName
        goodName.text = skuBeans!!.skus[index].skuName
        goodSku.text = skuBeans!!.skus[index].specs
        priceTv.text = getString(R.string.rmb) + skuBeans!!.skus[index].price
        // The counter starts at 1 with a minimum of 1, and the item's maxNum is passed as
        // refundMaxValue; e.g. maxNum 3 shows "最多可退3件".
        cartNumControllerView.value = 1
        cartNumControllerView.minValue = 1
        cartNumControllerView.refundMaxValue = skuBeans!!.skus[index].maxNum
        maxNumTv.text = "最多可退" + skuBeans!!.skus[index].maxNum + "件"
        val reasonLayout: LinearLayout = containerLayout.findViewById(R.id.reason_layout)//退货原因布局
        val reasonEnter: LinearLayout = containerLayout.findViewById(R.id.refund_case_item)//退货原因入口
        val refundCaseTv: TextView = containerLayout.findViewById(R.id.express_method)//退货原因
        val refundRemarkEd: EditText = containerLayout.findViewById(R.id.comment_id)//问题说明
        val reasonTitle: TextView = containerLayout.findViewById(R.id.reason_title_tv)//退货原因标题
        /**
         * 判断类型
         */
        if (type=="1"){
            reasonTitle.text="退货原因"
        }else{
            reasonTitle.text="换货原因"
        }

        /**
         * 选中点击
         */
        container.setOnClickListener {
            // Toggles the item's isSelect along with the checkbox, and shows the reason section
            // only while the item is selected. Deselecting keeps any reason or remark already
            // entered, but submit ignores items that are not selected.
            val skuBean = skuBeans!!.skus[index]
            if (skuBean.isSelect) {
                skuBean.isSelect = false
                reasonLayout.visibility = View.GONE
                checkbox.isChecked = false
            } else {
                skuBean.isSelect = true
                reasonLayout.visibility = View.VISIBLE
                checkbox.isChecked = true
            }
        }
        /**
         * 弹出退货原因列表
         */
        reasonEnter.setOnClickListener {
            // A new popup is created on every tap, using the current reason list and type.
            val pop = ReasonPop(this@ApplyRefundReturnActivity, refundCaseList, type)
            XPopup.Builder(this@ApplyRefundReturnActivity)
                .hasStatusBarShadow(false)
                .asCustom(pop)
                .show()
            // The listener is set after show(), so it must be in place before the user picks a
            // reason. The picked text is written to this card's item, then shown on the card found
            // again through skusLayout at the same index.
            pop.onCallBackListener = object : ReasonPop.OnCallBackListener {
                override fun callback(pos: Int, reason: String) {
                    reasonIndex = pos
                    skuBeans!!.skus[index].reason = reason
                    val orderSkusReasonTv: TextView = binding.skusLayout.getChildAt(index).findViewById(R.id.express_method)
                    orderSkusReasonTv.text = skuBeans!!.skus[index].reason
                }
            }
        }

        /**
         * 说明
         */
        refundRemarkEd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Copies the current text into the item's remark on each edit, so an emptied box
            // leaves an empty remark and submit rejects it when a remark is required.
            override fun afterTextChanged(s: Editable) {
                if (s.toString().length > 0) {
                    skuBeans!!.skus[index].remark=s.toString()
                }else{
                    skuBeans!!.skus[index].remark=""
                }
            }
        })

        // Only the value 1 shows this label; any other value hides it.
        if (skuBeans!!.skus[index].isXiaomei==1) {
            xiaoMeiTv.visibility = View.VISIBLE
        }else{
            xiaoMeiTv.visibility = View.GONE
        }

        // Cards are added one after another, so the order of the children matches the index in the
        // sku list.
        binding.skusLayout.addView(containerLayout)
    }

    /**
     * Set by the submit handler: needUpload records whether photos are required, and selectGood
     * counts the selected items.
     */
    private var needUpload = false
    private var selectGood = 0

    /**
     * Sets up a four-column photo grid with a limit of 3 images; the add tile opens the gallery
     * through onAddPicClickListener.
     */
    private fun initPicSelect() {
        val manager = FullyGridLayoutManager(this, 4, 1, false)
        binding.recycler.layoutManager = manager
        binding.recycler.addItemDecoration(GridSpacingItemDecoration(4, 10, false))
        picAdapter = GridImageAdapter(ContextUtils.context, onAddPicClickListener)
        picAdapter!!.setSelectMax(3)
        binding.recycler.adapter = picAdapter

        // Tapping a picture opens a full-screen preview of the whole selection, starting at that
        // position.
        picAdapter!!.setOnItemClickListener { v: View?, position: Int ->
            val selectList = picAdapter!!.data
            if (selectList.isNotEmpty()) {
                PictureMimeType.getMimeType(selectList[position].mimeType)
                PictureSelector.create(this)
                    .themeStyle(R.style.picture_default_style)
                    .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .isNotPreviewDownload(false)
                    .imageEngine(GlideEngine.createGlideEngine())
                    .openExternalPreview(position, selectList)
            }
        }
    }

    /**
     * Opens the image gallery for 1 to 3 pictures, with camera and compression enabled. The result
     * returns to onActivityResult under request code 188, so the two values must stay the same.
     */
    private val onAddPicClickListener = GridImageAdapter.onAddPicClickListener {
        //打开相册选择图片
        PictureSelector.create(this@ApplyRefundReturnActivity)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideEngine.createGlideEngine())
                .isWeChatStyle(true)//设置是否选择微信的样式
                .isMaxSelectEnabledMask(true)//达到最大数量时是否显示遮罩
                .maxSelectNum(3)// 最大图片选择数量
                .minSelectNum(1)// 最小选择数量
                .imageSpanCount(4)// 每行显示个数
                .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
                // The served PictureSelector 2.7.3 has no Android Q width/height switches
                // (closeAndroidQChangeWH / closeAndroidQChangeVideoWH); it reads the sizes itself.
                .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)// 设置屏幕显示方向
                .isPreviewImage(true)// 是否可预览图片
                .isCamera(true)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .isCompress(true)// 是否压缩
                .compressQuality(80)// 图片压缩后输出质量 0~ 100
                .synOrAsy(true)//同步true或异步false 压缩
                .forResult(188)//结果回调onActivityResult code
    }

    /**
     * Only RESULT_OK is handled, so a cancelled gallery leaves the grid as it was.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                188 -> {
                    // The new selection replaces the grid's whole list rather than adding to it,
                    // and the log lines only record each file's paths and sizes.
                    val selectList = PictureSelector.obtainMultipleResult(data)
                    for (media in selectList) {
                        Log.i("pictureselector", "是否压缩:" + media.isCompressed)
                        Log.i("pictureselector", "压缩:" + media.compressPath)
                        Log.i("pictureselector", "原图:" + media.path)
                        Log.i("pictureselector", "是否裁剪:" + media.isCut)
                        Log.i("pictureselector", "裁剪:" + media.cutPath)
                        Log.i("pictureselector", "是否开启原图:" + media.isOriginal)
                        Log.i("pictureselector", "原图路径:" + media.originalPath)
                        Log.i("pictureselector", "Android Q 特有Path:" + media.androidQToPath)
                        Log.i("pictureselector", "宽高: " + media.width + "x" + media.height)
                        Log.i("pictureselector", "Size: " + media.size)
                    }
                    picAdapter!!.setList(selectList)
                    picAdapter!!.notifyDataSetChanged()
                }
                // A result for request 200 reruns initData, which asks for the items again and
                // registers all four callbacks again.
                200 -> {
                    initData()
                }
            }
        }
    }

    /**
     * Puts a picker result into the grid while holding the adapter only weakly, so the callback
     * does not keep the adapter alive.
     */
    private class MyResultCallback(adapter: GridImageAdapter) : OnResultCallbackListener<LocalMedia> {
        private val mAdapterWeakReference: WeakReference<GridImageAdapter> = WeakReference(adapter)
        override fun onResult(result: List<LocalMedia>) {
            for (media in result) {
                Log.i("pictureselector", "是否压缩:" + media.isCompressed)
                Log.i("pictureselector", "压缩:" + media.compressPath)
                Log.i("pictureselector", "原图:" + media.path)
                Log.i("pictureselector", "是否裁剪:" + media.isCut)
                Log.i("pictureselector", "裁剪:" + media.cutPath)
                Log.i("pictureselector", "是否开启原图:" + media.isOriginal)
                Log.i("pictureselector", "原图路径:" + media.originalPath)
                Log.i("pictureselector", "Android Q 特有Path:" + media.androidQToPath)
                Log.i("pictureselector", "宽高: " + media.width + "x" + media.height)
                Log.i("pictureselector", "Size: " + media.size)
            }
            // When the adapter has already been collected, the result is dropped.
            if (mAdapterWeakReference.get() != null) {
                mAdapterWeakReference.get()!!.setList(result)
                mAdapterWeakReference.get()!!.notifyDataSetChanged()
            }
        }

        override fun onCancel() {
            Log.i("pictureselector", "PictureSelector Cancel")
        }

    }

}
