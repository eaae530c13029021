/*
 * Lists the parcels of one shipment, with one row for each tracking number in the intent, and
 * opens ExpressDetailActivity for the row that is tapped. The shipper code, name and phone are
 * read once into fields. Each row's click listener reads those fields when it is clicked and sends
 * them along with that row's own tracking number. Rows are inflated by hand and appended to a
 * LinearLayout.
 */
package com.evsavik.ui.order.express

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityExpressListBinding
import com.evsavik.vm.ToolbarViewModel

class ExpressListActivity : HBBaseActivity<ActivityExpressListBinding, ExpressListViewModel>() {
    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("快递详情")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }
    /**
     * The shipper fields must be set before the rows are built, because each row's text and click
     * bundle read them.
     */
    override fun initializeViewsAndData() {
        // 物流单号
        val data = intent.getStringArrayListExtra(TRACKINGNO)
        // 物流编号
        shipperCode = intent.getStringExtra(SHIPPERCODE)?:""
        // 物流名
        shipperName = intent.getStringExtra(SHIPPER)?:""
        //shipperPhone
        shipperPhone = intent.getStringExtra(SHIPPINGPHONE)?:""
        // 包裹数
        binding.tvExpressNum.text = "${data?.size}" + "个包裹已发出"


        // Rows are added in list order, so the row for index 0 is labeled as the first package.
        for (i in data!!.indices) {
            binding.llExpress.addView(addExpressItem(i,data[i]))
        }
    }


    /**
     * These keys match the keys that ExpressDetailActivity reads, so the bundle built below lines
     * up with what that screen expects.
     */
    companion object {
        /**
         * 快递公司
         */
        const val SHIPPER = "SHIPPER"

        /**
         * 快递编号
         */
        const val TRACKINGNO = "TRACKINGNO"

        /**
         * 快递code
         */
        const val SHIPPERCODE = "SHIPPERCODE"

        /**
         * 快递电话
         */
        const val SHIPPINGPHONE = "shippingPhone"

    }

    /**
     * 物流信息
     */
    private var shipperPhone : String = ""
    private var shipperCode : String = ""
    private var shipperName : String = ""


    /**
     * 添加快递item
     */
    private fun addExpressItem( i:Int, trackingNo: String):LinearLayout {
        // The view is inflated with a null parent, so the root's layout attributes from the XML
        // are not applied. addView later gives it llExpress's default parameters.
        val view = LayoutInflater.from(this).inflate(R.layout.item_express_list, null)
        val linearLayout: LinearLayout = view as LinearLayout

        // 包裹名
        val tv_express_packagename = linearLayout.findViewById<TextView>(R.id.tv_express_packagename) as TextView
        // The label is one-based: i = 0 gives suffix 1, and i = 2 gives suffix 3.
        tv_express_packagename.setText("包裹" + (i+1))

        // The listener captures this row's trackingNo. The three shipper values are read from the
        // fields only when the row is clicked.
        linearLayout.setOnClickListener {
            val bundle = Bundle()
            // 物流名称
            bundle.putString(SHIPPER, shipperName)
            // 物流单号
            bundle.putString(TRACKINGNO, trackingNo)
            // 物流名称缩写
            bundle.putString(SHIPPERCODE, shipperCode)
            // 物流电话
            bundle.putString(SHIPPINGPHONE, shipperPhone)
            // The launch goes through the view model's startActivity with the filled bundle.
            viewModel.startActivity(ExpressDetailActivity::class.java, bundle)
        }

        // 快递单号
        var tv_express_num = linearLayout.findViewById<TextView>(R.id.tv_express_num) as TextView
        // Row text is the shipper name, a colon and the tracking number, for example name "SF"
        // with number "123" gives "SF: 123".
        tv_express_num.text = "${shipperName}: ${trackingNo}"

        return linearLayout
    }


    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_express_list
    }

    override fun provideViewModelId(): Int {
        // Binds the view model to the layout variable named viewModel.
        return BR.viewModel
    }

}
