/*
 * Shows the open group-purchase groups for one goods item, with a header card holding the item's
 * image, name, specs, prices and completed count. The item is chosen by the "GOODSID" intent
 * extra, which defaults to 0. initializeViewsAndData wires the refresh layout, then asks the view
 * model for page 1 of the groups and the goods data. Results come back through BindingCommand
 * callbacks that this activity assigns on the view model. pageNo is shared between the refresh and
 * load-more listeners and the list callback, which reads it to decide whether to replace or append
 * rows. Tapping a row's join button opens JoinGroupActivity.
 */
package com.evsavik.ui.mine.promotions.purchase.list

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityListGroupJoinBinding
import com.evsavik.model.network.domain.response.purchase.CompleteSizeBean
import com.evsavik.model.network.domain.response.purchase.GoodsPurchaseDataBean
import com.evsavik.model.network.domain.response.purchase.PurchaseGapListBean
import com.evsavik.ui.mine.promotions.purchase.join.JoinGroupActivity
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.utils.PriceShowUtils
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils

class JoinGroupListActivity:HBBaseActivity<ActivityListGroupJoinBinding,JoinGroupListViewModel>() {

    /**
     * Number of the page last requested: initPurchaseList resets it to 1 and load more increments
     * it, and the list callback reads it to pick between replace and append.
     */
    var pageNo = 1   //页数

    /**
     * One adapter instance serves every refresh, so setting it on the RecyclerView again keeps the
     * same row data until it is replaced.
     */
    var adapter:ListAdapter = ListAdapter()  //adapter

    /**
     * Stops the pull-to-refresh header, passing the result flag through.
     */
    override fun onRefreshFinish(success: Boolean) {
        binding.srl.finishRefresh(success)
    }

    /**
     * Stops the load-more footer, passing the result flag through.
     */
    override fun onLoadMoreFinish(success: Boolean) {
        binding.srl.finishLoadMore(success)


    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_list_group_join
    }

    //获取数据时调用 用以加载数据状态
    override fun initializeViewsAndData() {
        // Listeners are installed before the first list request, and the header data is requested
        // last.
        initView()
        initPurchaseList()
        initData()
    }

    /**
     * @desc : 初始化view
     */
    private fun initView() {

        //设置加载
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        // A pull re-runs initPurchaseList, which resets pageNo to 1 and assigns the result
        // callbacks again.
        binding.srl.setOnRefreshListener {
            initPurchaseList()
        }
        binding.srl.setOnLoadMoreListener {
            // The page is incremented before the request, so after page 1 a load more asks for
            // page 2 and the callback then appends.
            pageNo++
            viewModel.findPurchaseGapList(pageNo,intent.getIntExtra("GOODSID",0))
        }
    }

    /**
     * @desc : 初始化列表信息
     */
    private fun initPurchaseList() {
        pageNo = 1
        viewModel.findPurchaseGapList(pageNo,intent.getIntExtra("GOODSID",0))
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rv.adapter = adapter
        // Page 1 replaces the adapter data and ends the refresh; any later page appends and ends
        // the load more.
        viewModel.purchaseGapListCommand = BindingCommand(object:BindingConsumer<List<PurchaseGapListBean.ListBean>>{
            override fun call(t: List<PurchaseGapListBean.ListBean>) {
                viewModel.showSuccess()
                if (pageNo == 1) {
                    adapter.setNewData(t)
                    onRefreshFinish(true)
                } else {
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }
            }
        })
        //获取提示信息
        viewModel.msgCommand = BindingCommand(object:BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                // "no_data" ends both indicators and swaps the content for the empty view.
                // "no_more_data" marks the footer as exhausted so no further pages are requested.
                // Any other code shows its msg as a failure tip for 1500 ms.
                when(t.code){
                    "no_data" ->{
                        onRefreshFinish(true)
                        onLoadMoreFinish(true)
                        binding.svGroup.visibility = View.GONE
                        binding.llEmpty.visibility = View.VISIBLE

                    }
                    "no_more_data"->{
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    else->{
                        QMUITips().showTips(this@JoinGroupListActivity,QMUITips.ICON_TYPE_FAIL,t.msg,1500L)
                    }
                }
            }
        })
    }


    /**
     * @desc : 初始化数据
     */
    private fun initData() {
        viewModel.getPurchaseCompleteSize(intent.getIntExtra("GOODSID",0))
        viewModel.purchaseCompleteSizeCommand = BindingCommand(object :BindingConsumer<CompleteSizeBean>{
            override fun call(t: CompleteSizeBean) {
                // For example, a data value of 12 shows "已拼12件".
                binding.tvSold.text = "已拼"+t.data+"件"
            }
        })
        viewModel.getGoodsPurchaseData(intent.getIntExtra("GOODSID",0))
        viewModel.goodsPurchaseCommand = BindingCommand(object :BindingConsumer<GoodsPurchaseDataBean>{
            override fun call(t: GoodsPurchaseDataBean) {
                //商品主图
                ImageUtils().loadImage(t.goodsImg,binding.ivGood)
                //商品标题
                binding.tvGoodname.text ="            "+t.goodsName
                //商品规格
                binding.tvSpecifications.text ="商品规格："+t.specValues
                //团购数量描述
                binding.tvPurchaseCompleteNum.text ="${t.purchaseCompleteNum}人团"

                // With no group price the item is not a group-buy item: only a tip is shown and
                // both price views keep their current text.
                if(t.purchasePrice.isEmpty()){
                    QMUITips().showTips(this@JoinGroupListActivity,QMUITips.ICON_TYPE_FAIL,"该商品为非团购商品",1500L)
                }else{
                    /**
                     * 有调价 原价显示调价价格
                     * 没有调价 并且原价不为空 显示原价
                     * 没有调价，没有原价 不显示原价
                     * 当前显示为拼团价
                     */
                    if(t.adjustPrice.isNotEmpty()){
                        //原价
                        binding.tvOriginalPrice.visibility = View.VISIBLE
                        // An adjusted price outranks the regular price as the struck-through
                        // original. For example, with adjustPrice "1200" and price "1500", 1200 is
                        // shown. The group price always goes in tvCurPrice.
                        binding.tvOriginalPrice.text =getString(R.string.rmb)+ PriceShowUtils().priceThousandAddComma(t.adjustPrice,false)
                        // Assigning flags replaces any existing paint flags with strike-through
                        // alone.
                        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG  //原价中间加横线
                        //拼团价
                        binding.tvCurPrice.text =getString(R.string.rmb)+PriceShowUtils().priceThousandAddComma(t.purchasePrice,false)
                    }else if(t.adjustPrice.isEmpty() && t.price.isNotEmpty()){
                        // With no adjustment, the regular price becomes the struck-through
                        // original.
                        binding.tvOriginalPrice.visibility = View.VISIBLE
                        binding.tvOriginalPrice.text =  getString(R.string.rmb)+ PriceShowUtils().priceThousandAddComma(t.price,false)

                        //原价中间加横线
                        binding.tvOriginalPrice.paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
                        //拼团价
                        binding.tvCurPrice.text =getString(R.string.rmb)+PriceShowUtils().priceThousandAddComma(t.purchasePrice,false)
                    }else{
                        // With neither price, the original-price view is hidden; the group price
                        // is still shown.
                        binding.tvOriginalPrice.visibility = View.GONE
                        //拼团价
                        binding.tvCurPrice.text =getString(R.string.rmb) +PriceShowUtils().priceThousandAddComma(t.purchasePrice,false)
                    }

                }
            }
        })
    }

    override fun initToolbar() {
        // The toolbar model comes from this activity's ViewModelProvider and is handed to the page
        // view model, which exposes title, icon and back action.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("我想参团")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = {
            onBackPressed()
        }
    }


    /**
     * @desc :adapter
     */
    inner class ListAdapter() :
        BaseQuickAdapter<PurchaseGapListBean.ListBean, BaseViewHolder>(R.layout.item_gooddetail_group) {

        /**
         * Binds one group row: leader avatar and nickname, the missing-member count and the join
         * action.
         */
        override fun convert(holder: BaseViewHolder, bean: PurchaseGapListBean.ListBean) {
            val ivHead :ImageView= holder.getView(R.id.iv_head)
            // A null masterHeadPic is passed as an empty string, so loadImageHeader never receives
            // null.
            if (bean.masterHeadPic==null) {
                ImageUtils().loadImageHeader("", ivHead)
            } else {
                ImageUtils().loadImageHeader(bean.masterHeadPic, ivHead)
            }
            holder.getView<TextView>(R.id.tv_use_name).text = bean.masterNickName
            // For example, a gapSize of 2 reads "还差2人成团".
            holder.getView<TextView>(R.id.tv_group_lack_num).text = "还差"+bean.gapSize+"人成团"
            val tvJoin :TextView= holder.getView(R.id.tv_join)
            //参团
            tvJoin.setOnClickListener {
                // The bundle forwards this activity's goods id (0 when the extra is absent) and
                // the tapped group's id, and the view model starts the next screen.
                var bundle = Bundle()
                bundle.putInt("GOODSID",intent.getIntExtra("GOODSID",0))
                bundle.putInt("PURCHASEID", bean.id)
                viewModel.startActivity(JoinGroupActivity::class.java,bundle)
            }
        }
    }


}
