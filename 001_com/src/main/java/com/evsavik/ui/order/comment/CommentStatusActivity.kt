/*
 * Shows the SKUs of one order as rows with a review button each, and marks rows as reviewed when a
 * review is posted. initializeViewsAndData reads the order bean from the "BUNDLE" extra, then
 * builds the rows, then subscribes to the "update" event bus channel. Each button opens
 * CommentActivity with its SKU. Container children are looked up by SKU position, so child i has
 * to stay paired with skus[i].
 */
package com.evsavik.ui.order.comment

import android.os.Bundle
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityStatusCommentBinding
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus

import evsavik.com.framework.utils.ImageUtils

class CommentStatusActivity:HBBaseActivity<ActivityStatusCommentBinding,CommentStatusViewModel>(){
    /**
     * Set in initializeViewsAndData; because it is lateinit, reading it before then throws.
     */
    lateinit var mListBean: OrderListBean.ListBean
    override fun initToolbar() {
        // The toolbar model is stored on the screen's view model, whose field is lateinit, so it
        // must be set here before anything reads it.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("评价列表")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = {
            this.onBackPressed()
        }
    }

    override fun initializeViewsAndData() {
        // The cast throws if the extra is absent or is not a ListBean.
        mListBean = intent.getSerializableExtra("BUNDLE") as OrderListBean.ListBean
        // Rows must exist before initData runs, because the update handler finds rows by child
        // index.
        initView()
        initData()
    }

    private fun initView(){
        mListBean.skus.forEach {
            binding.llCommentGoodlist.addView(setGoodItem(it))
        }
        // A second pass finds the rows already added; for example, the third SKU is child 2.
        for (i in 0 until mListBean.skus.size) {
            binding.llCommentGoodlist.getChildAt(i).findViewById<TextView>(R.id.btn_goodInfo_operate).setOnClickListener {
                val bundle = Bundle()
                // The lambda captures its own i, so each button sends its own SKU, whether or not
                // that SKU is already reviewed.
                bundle.putSerializable("BUNDLE",mListBean.skus[i])
                viewModel.startActivity(CommentActivity::class.java,bundle)
            }
        }
    }

    /**
     * The observer is tied to this activity's lifecycle, so it stops receiving events once the
     * activity is destroyed.
     */
    private fun initData(){
        // The event payload is "orderItemsId,commentId"
        LiveEventBus.get("update").observe(this, Observer<Any> { o ->
            for (i in 0 until mListBean.skus.size) {
                // Every SKU is checked, so a payload such as "15,7" updates each SKU whose
                // orderItemsId is 15.
                if (o.toString().split(",")[0] == "" + mListBean.skus[i].orderItemsId) {
                    val tvStatus = binding.llCommentGoodlist.getChildAt(i).findViewById<TextView>(R.id.btn_goodInfo_operate)
                    // Storing the commentId in the bean keeps it in the extra that the buttons
                    // pass on.
                    mListBean.skus[i].commentId = o.toString().split(",")[1].toInt()
                    tvStatus.setText("已评价")
                }
            }

        })
    }

    private fun setGoodItem(bean: OrderListBean.ListBean.SkusBean):ConstraintLayout{
        val inflater = LayoutInflater.from(this)
        // The row is inflated with no parent, so it stays detached until initView adds it.
        val root = inflater.inflate(R.layout.item_goodinfo_operate, null) as ConstraintLayout
        val tvBrand = root.findViewById<TextView>(R.id.tv_goodInfo_brand)
        tvBrand.text = bean.brandName
        val ivGoodsPic = root.findViewById<ImageView>(R.id.img_goodInfo_goodPic)
        ImageUtils().loadImage(bean.skuImg,ivGoodsPic)
        val tvGoodsName = root.findViewById<TextView>(R.id.tv_goodInfo_info)
        tvGoodsName.text = bean.skuName
        val tvSpecification = root.findViewById<TextView>(R.id.tv_goodInfo_specifications)
        tvSpecification.setText(String.format(resources.getString(R.string.goods_specification),bean.specs))
        val tvMarketPrice = root.findViewById<TextView>(R.id.tv_goodInfo_price)
        tvMarketPrice.setText(getString(R.string.rmb)+PriceShowUtils().priceThousandAddComma(bean.origSinglePrice,false))
        val tvStatus = root.findViewById<TextView>(R.id.btn_goodInfo_operate)
        // A commentId of 0 means no review yet; any other value shows the reviewed label.
        if (bean.commentId!=0){
            tvStatus.setText("已评价")
        }else{
            tvStatus.setText("评价")
        }
        return  root
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_status_comment
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

}
