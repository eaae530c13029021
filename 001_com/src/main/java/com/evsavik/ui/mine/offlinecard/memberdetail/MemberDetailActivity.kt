/*
 * Collects a member's profile (name, sex, birthday, ID number, region and street address) and
 * submits it as a new card, an update to an existing customer card, or a binding of a given card.
 * Intent extras decide the mode and prefill the form, either from a serialized Card or, when a
 * customerCardId is given, from member info the view model loads and delivers through
 * memberCommand. The region picker is fed by an address list arriving through addressCommand,
 * which is flattened into three index-aligned lists. On submit, required fields are checked, the
 * sex label is mapped to a code, and the request is chosen by which ids are set; each request's
 * result comes back through a BindingCommand assigned on the view model.
 */
package com.evsavik.ui.mine.offlinecard.memberdetail

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProviders
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.google.gson.Gson
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailMemberBinding
import com.evsavik.model.network.domain.response.customeraddress.AddressBean
import com.evsavik.model.network.domain.response.customeraddress.AddressBeanItem
import com.evsavik.model.network.domain.response.customercard.BindCardBean
import com.evsavik.model.network.domain.response.customercard.Card
import com.evsavik.model.network.domain.response.customercard.MemberInfoBean
import com.evsavik.ui.mine.helpcenter.parking.MyCarActivity
import com.evsavik.ui.mine.offlinecard.OfflineCardListActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.KeyboardUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.base.AppManager
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean
import org.json.JSONArray
import java.text.SimpleDateFormat
import java.util.ArrayList

/**
 * The layout and the data-binding variable for the view model are supplied by the two overrides at
 * the bottom.
 */
class MemberDetailActivity : HBBaseActivity<ActivityDetailMemberBinding, MemberDetailViewModel>() {
    companion object {
        /**
         * These key names match the literal extra names that initView reads.
         */
        const val STOREID = "STOREID"
        const val STORERULES = "STORERULES"
    }

    /**
     * Stays 0 when the STOREID extra is absent, so add and bind then send "0".
     */
    var storeId: Int = 0
    var resource: String = ""
    var storeRules: String = ""

    /**
     * A non-empty value puts the screen in edit mode: the tip is hidden, member info is loaded,
     * and submit goes to updateCard.
     */
    var customerCardId: String = ""

    /**
     * Filled from the Card extra; a non-empty cardId with an empty customerCardId makes submit
     * call bindCard.
     */
    var cardId: String = ""
    var cardCode: String = ""
    var cardTypeName: String = ""

    /**
     * The picker returns an index into this list, and submit maps the chosen label back to a code,
     * so the label order and text must stay in step with the when block in submit.
     */
    val genders = ArrayList<String>()
    /**
     * Keeps its previous value when sexTv holds none of the three labels.
     */
    private var sex = "0"

    /**
     * Set by the region picker to the id of the deepest level matched by name.
     */
    var selectAddressId: String = ""
    /**
     * options1Items holds the provinces, options2Items[i] the city names of province i, and
     * options3Items[i][j] the area names of city j in province i; all three share the same
     * indices.
     */
    private var addressBean = ArrayList<AddressBeanItem>()
    private var options1Items = ArrayList<AddressBeanItem>()
    private var options2Items = ArrayList<ArrayList<String>>()
    private var options3Items = ArrayList<ArrayList<ArrayList<String>>>()
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("会员资料")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    /**
     * customerCardId is read first because initData branches on it; member info loaded there can
     * overwrite the values initView took from the Card extra.
     */
    override fun initializeViewsAndData() {
        customerCardId = intent.getStringExtra("customerCardId") ?: ""
        initView()
        initData()
    }

    private fun initData() {
        // The address result arrives through addressCommand, which is assigned below.
        viewModel.address()
        resource = intent.getStringExtra("RESOURCE") ?: ""
        viewModel.addressCommand = BindingCommand(object : BindingConsumer<AddressBean> {
            override fun call(t: AddressBean) {
                // initJsonData appends to options2Items and options3Items without clearing them,
                // so they stay aligned with options1Items only when this callback runs once.
                addressBean = t as ArrayList<AddressBeanItem>
                initJsonData()
            }
        })
        viewModel.msg = BindingCommand(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // Server messages are shown as a 1500 ms info tip.
                QMUITips().showTips(this@MemberDetailActivity, QMUITips.ICON_TYPE_INFO, t.msg, 1500)
            }
        })
        if (customerCardId.isNotEmpty()) {
            binding.tvMemberTip.visibility = View.GONE
            //加载会员规则、会员详情
            viewModel.findMemberInfo(customerCardId)
            viewModel.memberCommand = BindingCommand(object : BindingConsumer<MemberInfoBean> {
                override fun call(t: MemberInfoBean) {
                    // The rules URL from the server replaces any STORERULES extra; the rules link
                    // opens whichever value is current.
                    storeRules = t.storeRules
                    binding.nameEdit.setText(t.customerInfo.memberName)
                    // The server value is shown as is; submit maps only the three picker labels to
                    // codes.
                    binding.sexTv.setText(t.customerInfo.sex)
                    binding.birthTv.setText(t.customerInfo.birthday)
                    // The ID field is written only when the server provides an ID, so a null value
                    // never reaches setText.
                    if (t.customerInfo.identityId != null) {
                        binding.ideEdit.setText(t.customerInfo.identityId)
                    }
                    binding.addTv.setText(t.customerInfo.province)
                    binding.addressEt.setText(t.customerInfo.contactAddress)
                }
            })
        } else {
            // Without a customer card, the member tip is shown instead of loading existing info.
            binding.tvMemberTip.visibility = View.VISIBLE
        }
    }

    private fun initView() {
        // Index order gives 男→0, 女→1 and 保密→2 after submit's mapping.
        genders.add("男")
        genders.add("女")
        genders.add("保密")
        if (intent != null) {
            // A missing BUNDLE extra gives null, leaving the card fields empty and the form blank.
            var bean = intent.getSerializableExtra("BUNDLE") as Card?
            storeId = intent.getIntExtra("STOREID",0)
            // Only a present extra overwrites the empty default.
            if (intent.getStringExtra("STORERULES") != null)
                storeRules = intent.getStringExtra("STORERULES")!!
            if (bean != null) {
                cardCode = bean.cardCode
                // The card id is kept as a string, so the empty check in submit tells bind mode
                // from add mode.
                cardId = bean.cardId.toString()
                cardTypeName = bean.cardTypeName
                binding.nameEdit.setText(bean.memberName)
                binding.sexTv.setText(bean.sex)
                binding.birthTv.setText(bean.birthday)
                if (bean.identityId != null) {
                    binding.ideEdit.setText(bean.identityId)
                }
                binding.addTv.setText(bean.province)
                binding.addressEt.setText(bean.contactAddress)
            }
        }

        // A single-column picker; options1 is the chosen index into genders, and the other indices
        // are ignored.
        binding.sexLayout.setOnClickListener {
            //性别选择
            val pvOptions = OptionsPickerBuilder(this@MemberDetailActivity, OnOptionsSelectListener { options1, options2, options3, v ->
                //返回的分别是三个级别的选中位置
                binding.sexTv.setText(genders[options1])
            })
                    .setTitleText("性别")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .setSubmitColor(R.color.text333333)
                    .setCancelColor(R.color.tv_common_good_price)
                    .build<String>()

            // Passing only one list makes this a one-level picker.
            pvOptions.setPicker(genders)//一级选择器
            pvOptions.show()

        }

        // The boolean array turns on only the year, month and day columns; a choice of 5 March
        // 2000 is written as "2000-03-05".
        binding.birthLayout.setOnClickListener {
            //出生日期
            val pvTime = TimePickerBuilder(this@MemberDetailActivity, OnTimeSelectListener { date, v ->
                val sdf = SimpleDateFormat("yyyy-MM-dd")
                binding.birthTv.setText(sdf.format(date).toString())
            })
                    .setTimeSelectChangeListener {
                    }//选中事件回调
                    .setType(booleanArrayOf(true, true, true, false, false, false))
                    .isDialog(true)
                    .addOnCancelClickListener {
                        //参与取消的点击事件
                    }
                    .setItemVisibleCount(5)
                    .setLineSpacingMultiplier(2.0f)//设置间距倍数,
                    .setSubmitColor(R.color.text333333)
                    .setCancelColor(R.color.tv_common_good_price)
                    .isAlphaGradient(true) //透明度渐变
                    .build()
            // Because isDialog(true) is set, the picker runs in a dialog; its container is
            // stretched to full width and anchored to the bottom, with a slide animation and a 0.3
            // dim.
            val dialog = pvTime.dialog
            if (dialog != null) {
                val params = FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.BOTTOM)
                params.leftMargin = 0
                params.rightMargin = 0
                pvTime.dialogContainerLayout.layoutParams = params
                val dialogWindow = dialog.window
                if (dialogWindow != null) {
                    dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                    dialogWindow.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                    dialogWindow.setDimAmount(0.3f) //背景变暗程度
                }
            }
            pvTime.show()

        }
        // Passes storeRules to RulesActivity under the "URL" key.
        binding.rulesTv.setOnClickListener {
            val bundle = Bundle()
            bundle.putString("URL", storeRules)
            viewModel.startActivity(RulesActivity::class.java, bundle)
        }

        //城市选择器
        binding.addLayout.setOnClickListener {
            showPickerView()
        }

        binding.tvSubmit.setOnClickListener {
            submit()
        }

    }

    /**
     * Name, sex, birthday and region are required; the ID number and street address may be empty.
     */
    private fun submit() {
        if (binding.nameEdit.text.toString().length == 0
                || binding.sexTv.text.toString().length == 0
                || binding.birthTv.text.toString().length == 0
                || binding.addTv.text.toString().length == 0) {//必填项
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "请完善资料", 1500)
        } else {
            // Turns the displayed label into the code the requests send.
            when (binding.sexTv.text.toString()) {
                "男" -> {
                    sex = "0"
                }
                "女" -> {
                    sex = "1"
                }
                "保密" -> {
                    sex = "2"
                }
            }
            // Both ids empty means add. A customerCardId means update, even when a cardId is also
            // set. Only a cardId means bind.
            if (cardId.isEmpty() && customerCardId.isEmpty()) {
                addCard()
            } else if (customerCardId.isNotEmpty()) {
                updateCard()
            } else {
                bindCard()
            }
        }
    }

    /**
     * The region is sent as the displayed "province-city-area" text, not as selectAddressId.
     */
    private fun updateCard() {
        viewModel.updateMemberInfo(customerCardId, binding.nameEdit.text.toString(),
                sex,
                binding.birthTv.text.toString(),
                binding.ideEdit.text.toString(),
                binding.addTv.text.toString(),
                binding.addressEt.text.toString())
        // On success a tip is shown and the screen goes back.
        viewModel.updateCardCommand = BindingCommand(object : BindingConsumer<BaseBean> {
            override fun call(t: BaseBean) {
                QMUITips().showTipsWithBackPressed(this@MemberDetailActivity, QMUITips.ICON_TYPE_SUCCESS, "成功", 1500)

            }

        })
    }

    /**
     * The store id is sent as a string, which is "0" when no STOREID extra was given.
     */
    private fun addCard() {
        viewModel.add(storeId.toString(), binding.nameEdit.text!!.toString(),
                sex,
                binding.birthTv.text!!.toString(),
                binding.ideEdit.text.toString(),
                binding.addTv.text.toString(),
                binding.addressEt.text!!.toString())
        // Posts "refresh" on the "refresh" channel so subscribed screens reload, then closes this
        // one.
        viewModel.addCardCommand = BindingCommand(object : BindingConsumer<BindCardBean> {
            override fun call(t: BindCardBean) {
                LiveEventBus.get("refresh").post("refresh")
                finish()
            }
        })

    }
    /**
     * Sends the card's id, code and type name together with the form values.
     */
    private fun bindCard() {
        viewModel.bindCard(cardId, cardCode, cardTypeName, storeId.toString(), binding.nameEdit.text!!.toString(),
                sex,
                binding.birthTv.text!!.toString(),
                binding.ideEdit.text.toString(),
                binding.addTv.text.toString(),
                binding.addressEt.text!!.toString())
        viewModel.bindCardCommand = BindingCommand(object : BindingConsumer<BindCardBean> {
            override fun call(t: BindCardBean) {
                // When RESOURCE is "advance", the screen shows a tip, goes back and posts
                // "success" on "bindCard". Otherwise it posts a refresh and closes the card list,
                // the car screen and this activity.
                if (!intent.getStringExtra("RESOURCE").isNullOrEmpty() && intent.getStringExtra("RESOURCE") == "advance") {
                    QMUITips().showTipsWithBackPressed(this@MemberDetailActivity, QMUITips.ICON_TYPE_SUCCESS, "成功", 1500)
                    LiveEventBus.get("bindCard").post("success")
                } else {
                    LiveEventBus.get("refresh").post("refresh")
                    AppManager.finishActivity(OfflineCardListActivity::class.java)
                    AppManager.finishActivity(MyCarActivity::class.java)
                    finish()
                }
            }

        })
    }


    private fun showPickerView() {
        // The keyboard is hidden first so it does not cover the picker.
        KeyboardUtils.hideKeyboard(this)
        val pvOptions = OptionsPickerBuilder(this@MemberDetailActivity,
                OnOptionsSelectListener { options1, options2, options3, v ->
                    //返回的分别是三个级别的选中位置
                    val opt1tx = if (options1Items.size > 0)
                        options1Items[options1].pickerViewText
                    else
                        ""

                    val opt2tx = if (options2Items.size > 0
                            && options2Items[options1].size > 0)
                        options2Items[options1][options2]
                    else
                        ""

                    val opt3tx = if (options2Items.size > 0
                            && options3Items[options1].size > 0
                            && options3Items[options1][options2].size > 0)
                        options3Items[options1][options2][options3]
                    else
                        ""

                    // A city without areas gives text such as "P-C-", ending in an empty area
                    // part.
                    val tx = "$opt1tx-$opt2tx-$opt3tx"
                    binding.addTv.setText(tx)


                    // Finds the id by name. It takes the matching area's id when the city has
                    // children, and the city's own id when it has none. If nothing matches,
                    // selectAddressId keeps its old value.
                    for (addressBeanItem in options1Items) {
                        if (addressBeanItem.name == opt1tx) {
                            for (children1 in addressBeanItem.children) {
                                if (children1.name == opt2tx) {
                                    if (children1.children != null) {
                                        for (children2 in children1.children) {
                                            if (children2.name == opt3tx) {
                                                selectAddressId = children2.id.toString()
                                            }
                                        }
                                    } else {//没有第三级
                                        selectAddressId = children1.id.toString()
                                    }

                                }

                            }

                        }

                    }

                })
                .setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .setSubmitColor(R.color.text333333)
                .setCancelColor(R.color.tv_common_good_price)

                .build<String>()

        // The three lists are passed as a three-level picker, and their shared indices link each
        // column to the one before it.
        pvOptions.setPicker(options1Items as List<String>, options2Items as List<List<String>>, options3Items)//三级选择器
        pvOptions.show()

    }

    /**
     * Builds the city and area name lists from the address tree, one entry per province, in
     * province order.
     */
    private fun initJsonData() {//解析数据
        options1Items = addressBean
        for (i in options1Items.indices) { //遍历省份
            val cityList = ArrayList<String>() //该省的城市列表（第二级）
            val provinceAreaList = ArrayList<ArrayList<String>>() //该省的所有地区列表（第三极）

            for (j in options1Items[i].children.indices) { //遍历该省份的所有城市
                cityList.add(options1Items[i].children[j].name)
            }
            options2Items.add(cityList)

            /**
             * 添加地区数据
             */
            for (j in options1Items[i].children.indices) {
                val cityAreaList = ArrayList<String>() //该城市的所有地区列表

                // A city with null children still gets an empty list, so options3Items[i][j]
                // exists for every city j.
                if (options1Items[i].children[j].children != null) {
                    for (x in options1Items[i].children[j].children!!.indices) {
                        cityAreaList.add(options1Items[i].children[j].children!![x].name)
                    }
                }
                provinceAreaList.add(cityAreaList)

            }

            options3Items.add(provinceAreaList)

        }

    }

    /**
     * Parses a JSON array string into AddressBean objects with Gson, one per element; on any
     * failure it shows a tip and returns the entries parsed so far.
     */
    fun parseData(result: String): ArrayList<AddressBean>//Gson 解析
    {
        val detail = ArrayList<AddressBean>()
        try {
            val data = JSONArray(result)
            val gson = Gson()
            val length = data.length()
            // An empty array gives 0..-1, so the loop body never runs and an empty list is
            // returned.
            for (i in 0..length-1) {
                val entity = gson.fromJson(data.optJSONObject(i).toString(), AddressBean::class.java)
                detail.add(entity)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            QMUITips().showTips(this, QMUITips.ICON_TYPE_FAIL, "解析地址失败", 1500)
        }
        return detail
    }

    override fun provideLayoutResourceId() = R.layout.activity_detail_member

    override fun provideViewModelId() = BR.viewModel
}
