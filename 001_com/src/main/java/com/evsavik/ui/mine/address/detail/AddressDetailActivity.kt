/*
 * Lets the user add a new shipping address or edit an existing one, depending on the TYPE extra
 * (ADD or EDIT, with ADDRESSID in edit mode). On start it asks the view model for the region tree
 * and, when editing, for the saved address. Results come back through BindingCommand callbacks
 * that fill the form or build the picker data. The region tree is flattened into three
 * index-aligned name lists for a three-level picker, and the chosen names are mapped back to a
 * region id. Saving validates the form in order and passes the fields to the view model's save.
 */
package com.evsavik.ui.mine.address.detail

import android.content.Intent
import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.lifecycle.ViewModelProviders
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailAddressBinding
import com.evsavik.model.network.domain.response.customeraddress.AddressBean
import com.evsavik.model.network.domain.response.customeraddress.AddressBeanItem
import com.evsavik.model.network.domain.response.customeraddress.AddressDetailBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.KeyboardUtils
import com.evsavik.utils.RegexUtils
import com.evsavik.utils.StringUtils
import com.evsavik.vm.ToolbarViewModel
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

class AddressDetailActivity : HBBaseActivity<ActivityDetailAddressBinding, AddressDetailViewModel>() {
    override fun provideViewModelId(): Int = BR.viewModel
    override fun provideLayoutResourceId(): Int = R.layout.activity_detail_address

    companion object {
        const val ADD = "ADD"
        const val EDIT = "EDIT"
        const val TYPE = "TYPE"
        const val ADDRESSID = "ADDRESSID"
    }

    /**
     * Region id sent on save; only the picker callback sets it.
     */
    var selectAddressId = ""
    /**
     * Stays empty when adding, so save receives an empty id; in edit mode it holds the ADDRESSID
     * extra.
     */
    var addressId = ""
    /**
     * Unmasked phone from the loaded detail; the field itself only shows the starred form.
     */
    var oldPhone = ""
    /**
     * Phone actually submitted: the field text with spaces removed, or oldPhone when the field
     * still holds a star.
     */
    var newPhone = ""

    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        if (intent.getStringExtra(TYPE) == ADD){
            viewModel.toolbarViewModel.titleText.set("添加新地址")
        }else{
            viewModel.toolbarViewModel.titleText.set("修改地址")
        }
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        //点击选择区域
        binding.clRecevingArea.setOnClickListener {
            showPickerView()
        }
        //点击添加地址
        binding.tvAddAddress.setOnClickListener { saveAddress() }

        //点击手机号清空
        if (binding.etRecevingPhone.text.toString().contains("*")){
            binding.etRecevingPhone.setOnClickListener {
                binding.etRecevingPhone.setText("")
            }
        }
        binding.etRecevingPhone.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Spaces are stripped, so a typed value like "12 34" is checked and saved as
                // "1234".
                newPhone = s.toString().replace(" ", "")
            }
        })

    }

    private fun showPickerView() {
        KeyboardUtils.hideKeyboard(this)
        val pvOptions = OptionsPickerBuilder(this, OnOptionsSelectListener { options1, options2, options3, _ ->
            //返回的分别是三个级别的选中位置
            val tx: String = if (options1Items.size > 0) options1Items[options1].pickerViewText else ""
            // Each level falls back to an empty string when it has no entries, so a region without
            // a third level yields text like "A-B-".
            val optionsitem: String = if (options2Items.size > 0 && options2Items[options1].size > 0) options2Items[options1][options2] else ""
            val opt3:String = if (options2Items.size > 0 &&
                    options3Items[options1].size > 0 &&
                    options3Items[options1][options2].size > 0
            ) options3Items[options1][options2][options3] else ""
            val str = "$tx-$optionsitem-$opt3"
            binding.etRecevingArea.setText(str)
            // Walks the tree by name to find the id. A second-level entry with null children
            // supplies its own id; otherwise the matching third-level entry does. If several
            // entries share a name the last match wins, and if none matches, selectAddressId keeps
            // its previous value.
            for (x in options1Items){
                if (x.name == tx){
                    for (o in x.children){
                        if (o.name == optionsitem){
                            if (o.children != null){
                                for (thirdoptionsitem in o.children){
                                    if (thirdoptionsitem.name == opt3){
                                        selectAddressId = thirdoptionsitem.id.toString()
                                    }
                                }
                            }else{
                                selectAddressId = o.id.toString()
                            }

                        }
                    }
                }
            }
        }).setTitleText("城市选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .setSubmitColor(R.color.text333333)
                .setCancelColor(R.color.tv_common_good_price)
                .build<Any>()

        // The three lists must be index-aligned, as initJsonData builds them; before the region
        // tree arrives they are empty.
        pvOptions.setPicker(options1Items, options2Items, options3Items)
        pvOptions.show()

    }

    private fun initData() {
        //地址管理
        viewModel.address()
        // EDIT also needs ADDRESSID; the !! throws if the extra is missing.
        if (intent.getStringExtra(TYPE) == EDIT){
            addressId = intent.getStringExtra(ADDRESSID)!!
            getAddressData(addressId)
        }
        //设置获取传过来的数据
        viewModel.addressCommand = BindingCommand(object : BindingConsumer<AddressBean>{
            override fun call(t: AddressBean) {
                addressBean = t!!
                initJsonData()
            }
        })
        viewModel.baseCommand = BindingCommand(object :BindingConsumer<BaseBean>{
            override fun call(t: BaseBean) {
                QMUITips().showTipsWithBackPressed(this@AddressDetailActivity,QMUITips.ICON_TYPE_SUCCESS,"保存地址成功",1500L)
                // RESULT_OK with an empty intent tells the caller only that a save succeeded.
                setResult(RESULT_OK,Intent())
            }
        })
        viewModel.msgCommand = BindingCommand(object :BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@AddressDetailActivity,QMUITips.ICON_TYPE_FAIL,t.msg,1500L)
            }
        })
    }

    /**
     * 保存地址
     * 收货人名字不能为空 电话号码不能为空 收货区域不能为空 收货详细地址不能为空
     */

    private fun saveAddress() {
        // A star means the masked number was not retyped, so the stored original is submitted
        // instead.
        if (binding.etRecevingPhone.text.toString().contains("*")){
            newPhone = oldPhone
        }
        // Checks run in this order, and the first failure shows an info tip and returns without
        // saving.
        if (binding.etRecevingName.text.toString().length == 0){
            QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"收货人不能为空",1500L)
            return
        }
        // Lengths are measured with StringUtils.length: more than 30 fails for the name, more than
        // 100 for the detail address.
        if (StringUtils.length(binding.etRecevingName.text.toString()) > 30) {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "输入收货人姓名过长", 1500L)
            return
        }
        if (newPhone.length == 0){
            QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"手机号码不能为空",1500L)
            return
        }
        if (!RegexUtils.checkMobile(newPhone)){
            QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"手机号码错误",1500L)
            return
        }
        if (binding.etRecevingArea.text.toString().length == 0){
            QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"请选择收货区域",1500L)
            return
        }
        if (binding.etRecevingDetail.text.toString().length == 0){
            QMUITips().showTips(this,QMUITips.ICON_TYPE_INFO,"请填写详细地址",1500L)
            return
        }
        if (StringUtils.length(binding.etRecevingDetail.text.toString()) > 100) {
            QMUITips().showTips(this, QMUITips.ICON_TYPE_INFO, "输入地址过长", 1500L)
            return
        }
        // The last argument encodes the default checkbox as "0" when checked and "1" otherwise,
        // the same mapping getAddressData uses when loading.
        viewModel.save(addressId, kv.decodeString("customerId"),binding.etRecevingName.text.toString(),
                binding.etRecevingDetail.text.toString(),newPhone,selectAddressId,if (binding.cbDef.isChecked) {"0"} else{"1"})

    }

    private var addressBean = arrayListOf<AddressBeanItem>()
    //选项1
    private var options1Items = arrayListOf<AddressBeanItem>()
    //选项2
    private var options2Items: java.util.ArrayList<java.util.ArrayList<String>> = java.util.ArrayList<java.util.ArrayList<String>>()
    //选项3
    private var options3Items: java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>> = java.util.ArrayList<java.util.ArrayList<java.util.ArrayList<String>>>()

    /**
     * For each first-level entry i, options2Items[i] gets its children's names, and
     * options3Items[i][j] gets the names of child j's children, or an empty list when that child's
     * children are null. Example: a province with cities X (children p, q) and Y (null children)
     * appends [X, Y] and [[p, q], []]. Entries are appended, not replaced.
     */
    private fun initJsonData() {
        options1Items = addressBean
        for (x in options1Items) {
            val options2Items_01: java.util.ArrayList<String> = java.util.ArrayList<String>()
            val options3Items_01: java.util.ArrayList<java.util.ArrayList<String>> = java.util.ArrayList<java.util.ArrayList<String>>()
            for (Z in x.children){
                options2Items_01.add(Z.name)
            }
            options2Items.add(options2Items_01)
            for (Z in x.children){
                val options3Items_01_01: java.util.ArrayList<String> = java.util.ArrayList<String>()
                if (Z.children != null){
                    for (F in Z.children){
                        options3Items_01_01.add(F.name)
                    }
                }
                options3Items_01.add(options3Items_01_01)
            }
            options3Items.add(options3Items_01)

        }

    }
    //详情
    private fun getAddressData(id:String){
        // Requests the saved address; the callback fills the form with the phone starred and keeps
        // the raw number in oldPhone.
        viewModel.detail(id)
        viewModel.detailCommand = BindingCommand(object :BindingConsumer<AddressDetailBean>{
            override fun call(t: AddressDetailBean) {
                binding.etRecevingName.setText(t!!.receiverName)
                binding.etRecevingPhone.setText(StringUtils.toStarPhone(t.receiverPhone))
                binding.etRecevingArea.setText(t.area)
                binding.etRecevingDetail.setText(t.address)
                // isDefault 0 marks the default address, so the box is checked.
                binding.cbDef.isChecked = t.isDefault == 0
                oldPhone = t.receiverPhone
            }
        })
    }
}
