/*
 * Lists the customer's receiving addresses and works as a picker when started with SELECTADDRESS
 * set to true. initData asks the ViewModel for the list and installs the callbacks that fill the
 * RecyclerView or show a failure tip. Adding or editing opens AddressDetailActivity for a result
 * under REQUESTCODE, and RESULT_OK triggers a reload. Long-pressing a row offers deletion, and a
 * successful delete also reloads. In picker mode, tapping a row returns its fields as result
 * extras and closes the screen.
 */
package com.evsavik.ui.mine.address.management

import android.app.Activity
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityManageAddressBinding
import com.evsavik.model.network.domain.response.customeraddress.RecevingAddressListBean
import com.evsavik.ui.mine.address.detail.AddressDetailActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.StringUtils
import com.evsavik.vm.ToolbarViewModel
import com.lxj.xpopup.XPopup

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.BaseBean
import evsavik.com.framework.network.domain.MessageBean

import java.util.ArrayList

class AddressManageActivity : HBBaseActivity<ActivityManageAddressBinding, AddressManageViewModel>() {

    /**
     * 是否选择地址
     */
    var selectAddress = false
    /**
     * Replaced only when a non-empty list arrives, so an empty response leaves the previous rows
     * here.
     */
    var listBean: List<RecevingAddressListBean.ListBean> = ArrayList()
    /**
     * Built only on a non-empty load and rebuilt on each one.
     */
    lateinit var adapter: AddressAdapter

    companion object {
        /**
         * Intent extra key; when true, tapping a row returns that address instead of doing
         * nothing.
         */
        const val SELECTADDRESS: String = "SELECTADDRESS"
        /**
         * Used for both the add and the edit launches, so either one returning RESULT_OK reloads
         * the list.
         */
        const val REQUESTCODE: Int = 100
        /**
         * Result extra keys filled from the tapped row in picker mode.
         */
        const val NAME_EXTRA: String = "NAME_EXTRA"
        const val PHONE_NUM_EXTRA: String = "PHONE_NUM_EXTRA"
        const val ADDRESS_EXTRA: String = "ADDRESS_EXTRA"
        const val AREA_EXTRA = "AREA_EXTRA"

        /**
         * 地址Id
         */
        const val ADDRESSID: String = "ADDRESSID"

        const val ISDEFAULT: String = "ISDEFAULT" //是否默认 0是；1否


    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_manage_address
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }
    override fun initToolbar() {
        val toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel = toolbarViewModel
        toolbarViewModel.titleText.set("收货地址")
        toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        // The toolbar back icon goes through onBackPressed, the same path as the hardware back
        // key.
        toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        selectAddress = intent.getBooleanExtra(SELECTADDRESS, false)
        // The loading view's retry reruns the whole load, including the reassignment of the
        // callbacks.
        binding.loading.setRetryListener { initData() }
        initView()
        initData()

    }

    private fun initView() {
        binding.tvAddAddress.setOnClickListener {
            // The "ADD" value tells the detail screen to create a new address; the row edit button
            // sends "EDIT" with an id.
            startActivityForResult(Intent(this@AddressManageActivity, AddressDetailActivity::class.java).putExtra("TYPE", "ADD"),
                    REQUESTCODE)

        }
    }

    /**
     * Each call reassigns the ViewModel callbacks. An empty list only switches to the empty state,
     * while a non-empty one gets a new adapter and layout manager.
     */
    fun initData() {

        viewModel.list()
        viewModel.addressListCommand = BindingCommand<RecevingAddressListBean>(object : BindingConsumer<RecevingAddressListBean> {
            override fun call(t: RecevingAddressListBean) {
                if (t.list.isEmpty()) {
                    viewModel.showEmpty()
                } else {
                    viewModel.showSuccess()
                    listBean = t.list
                    adapter = AddressAdapter(listBean)
                    binding.rvAddress.layoutManager = LinearLayoutManager(this@AddressManageActivity)
                    binding.rvAddress.adapter = adapter
                }

            }
        })

        viewModel.msg = BindingCommand<MessageBean>(object : BindingConsumer<MessageBean> {
            override fun call(t: MessageBean) {
                // Any failed request shows its message as a failure tip for 1500 ms.
                QMUITips().showTips(this@AddressManageActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }

        })

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled add or edit leaves the current list as it is.
        if (requestCode == REQUESTCODE && resultCode == Activity.RESULT_OK) {
            initData()
        }

    }

    //处理选中的返回键
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        //按下的如果是BACK
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                onBackPressed()

        }
        // Returns false for every key, including BACK after onBackPressed, so the event is never
        // reported as consumed.
        return false
    }


    /**
     * item地址
     */
    inner class AddressAdapter(addressList: List<RecevingAddressListBean.ListBean>) :
            BaseQuickAdapter<RecevingAddressListBean.ListBean, BaseViewHolder>(R.layout.item_address, addressList) {
        override fun convert(helper: BaseViewHolder, item: RecevingAddressListBean.ListBean) {
            val cl = helper.getView<ConstraintLayout>(R.id.cl_address_layout)
            val name = helper.getView<TextView>(R.id.tv_receiving_name)
            val phoneNum = helper.getView<TextView>(R.id.tv_receving_phone)
            val tvFlag = helper.getView<TextView>(R.id.tv_receving_default_sign)
            val detail = helper.getView<TextView>(R.id.tv_receiving_detail)
            val edit = helper.getView<LinearLayout>(R.id.ll_edit)

            // The default badge is shown when isDefault is 0 and hidden for any other value.
            if (item.isDefault == 0) {
                tvFlag.visibility = View.VISIBLE
            } else {
                tvFlag.visibility = View.GONE
            }

            name.text = item.receiverName
            // Only the display is masked; the picker result carries the unmasked receiverPhone.
            phoneNum.text = StringUtils.toStarPhone(item.receiverPhone)
            // Area and street address are joined with no separator.
            detail.text = item.area + item.address
            cl.setOnClickListener {
                // Id and isDefault go into the result as strings, so the caller reads them with
                // string getters.
                if (selectAddress) {
                    val intent = Intent()
                    intent.putExtra(NAME_EXTRA, item.receiverName)
                    intent.putExtra(PHONE_NUM_EXTRA, item.receiverPhone)
                    intent.putExtra(ADDRESS_EXTRA, item.address)
                    intent.putExtra(AREA_EXTRA, item.area)
                    intent.putExtra(ADDRESSID, item.id.toString())
                    intent.putExtra(ISDEFAULT, item.isDefault.toString())
                    setResult(Activity.RESULT_OK, intent)
                    onBackPressed()

                }
            }

            cl.setOnLongClickListener {
                // The popup has a single "删除" entry, so the selected index and text are not
                // checked.
                XPopup.Builder(this@AddressManageActivity).isDarkTheme(false)
                        .asCenterList("", arrayOf("删除")
                        ) { i, text ->
                            viewModel.delete(item.id.toString())
                            // Assigned after the delete request is sent; on success it shows a tip
                            // and reloads the list through initData.
                            viewModel.baseCommand = BindingCommand<BaseBean>(object : BindingConsumer<BaseBean> {
                                override fun call(t: BaseBean) {
                                    QMUITips().showTips(this@AddressManageActivity, QMUITips.ICON_TYPE_SUCCESS, "删除成功", 1500)
                                    initData()
                                }
                            })

                        }.show()
                // Returning true consumes the long press.
                true
            }

            edit.setOnClickListener {
                // The edit launch sends the row id as a string under ADDRESSID for the detail
                // screen to load.
                startActivityForResult(Intent(this@AddressManageActivity, AddressDetailActivity::class.java).putExtra("TYPE", "EDIT")
                        .putExtra(ADDRESSID, item.id.toString()), REQUESTCODE)


            }
        }
    }
}
