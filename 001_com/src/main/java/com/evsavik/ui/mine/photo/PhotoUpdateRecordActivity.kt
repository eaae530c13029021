/*
 * Shows a paged list of exchange records and opens a detail screen for a tapped row. The activity
 * assigns two commands on its view model in initData. The view model answers
 * findExchangeRecordList through them: listCommand carries each page of rows, and msgCommand
 * carries error, empty or end-of-list codes. pageNo is shared between the scroll listeners and the
 * list callback, where page 1 replaces the list and higher pages append to it. beans mirrors the
 * adapter's rows so that a click position can be turned back into its record.
 */
package com.evsavik.ui.mine.photo

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRecordUpdatePhotoBinding
import com.evsavik.model.network.domain.response.offintegral.DataBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader

import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ContextUtils

class PhotoUpdateRecordActivity : HBBaseActivity<ActivityRecordUpdatePhotoBinding, PhotoUpdateRecordViewModel>() {
    /**
     * Holds the page last requested. A value of 1 means the next result replaces the list, and any
     * higher value appends to it.
     */
    var pageNo = 1
    /**
     * Kept in the same order as the adapter's data, because item clicks read it by position.
     */
    var beans = ArrayList<DataBean>()
    val adapter = RecordListAdapter()

    override fun initToolbar() {
        viewModel?.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel?.toolbarViewModel?.titleText?.set("兑换记录")
        viewModel?.toolbarViewModel?.leftIcon?.set(R.drawable.icon_back)
        viewModel?.toolbarViewModel?.setLeftBtnClickCommand({
            onBackPressed()
        })
    }

    override fun onRefreshFinish(success: Boolean) {
        binding!!.srlOrderList.finishRefresh(success)
    }

    override fun onLoadMoreFinish(success: Boolean) {
        // Rolls back the increment made before a load-more request. A failed page 2 sets pageNo
        // back to 1, so the next pull asks for page 2 again. Page 1 is never rolled back.
        if (!success && pageNo > 1) pageNo--
        binding!!.srlOrderList.finishLoadMore(success)
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_record_update_photo
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding!!.srlOrderList.setRefreshHeader(ClassicsHeader(this))
        binding!!.srlOrderList.setRefreshFooter(ClassicsFooter(this))
        binding!!.loading.setRetryListener{
            initData()
        }
        binding!!.srlOrderList.setOnRefreshListener {//下拉刷新
            initData()
        }
        binding!!.srlOrderList.setOnLoadMoreListener {//上拉加载
            // Incremented before the request is sent; onLoadMoreFinish steps it back if the load
            // fails.
            pageNo++;
            viewModel!!.findExchangeRecordList(pageNo)
        }
    }

    /**
     * Also runs on pull-to-refresh and on the loading view's retry. Each call restarts at page 1
     * and assigns the adapter and both commands again.
     */
    private fun initData() {
        pageNo = 1
        viewModel?.findExchangeRecordList(pageNo)
        binding?.rvOrder?.setHasFixedSize(true)
        binding?.rvOrder?.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding?.rvOrder?.adapter = adapter
        viewModel!!.listCommand=BindingCommand(BindingConsumer<List<DataBean>>{
            viewModel!!.showSuccess()
            // A page-1 result ends a refresh, and a later page ends a load-more. beans is updated
            // in step with the adapter so that click positions stay aligned.
            if(pageNo==1){
                beans.clear()
                beans.addAll(it)
                adapter.setNewData(it)
                onRefreshFinish(true)
            }else{
                beans.addAll(it)
                adapter.addData(it)
                onLoadMoreFinish(true)
            }
        })

        viewModel!!.msgCommand=BindingCommand(BindingConsumer<MessageBean>{
            // no_data ends both refresh and load-more and shows the empty state. no_more_data
            // stops further load-more. Any other code, such as a server code or "error", is shown
            // as a failure tip for 1500 ms.
            when(it.code){
                "no_data" -> {
                    onRefreshFinish(true)
                    onLoadMoreFinish(true)
                    viewModel!!.showEmpty()
                }
                "no_more_data" ->{
                    binding!!.srlOrderList.finishLoadMoreWithNoMoreData()
                }else -> {
                    QMUITips().showTips(this@PhotoUpdateRecordActivity, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)

                }
            }
        })
        adapter.setOnItemClickListener { _, _, i->
            val bundle=Bundle()
            // The record is passed as a Serializable under the key "data", which the detail screen
            // reads back.
            bundle.putSerializable("data",beans.get(i))
            viewModel!!.startActivity(PhotoUpdateRecordDetailActivity::class.java,bundle)
        }
    }
    inner class RecordListAdapter: BaseQuickAdapter<DataBean, BaseViewHolder>(R.layout.item_photo_exchage_record){
        /**
         * Rows are recycled, so the score is hidden on every bind and only status 2 sets it
         * visible again.
         */
        override fun convert(helper: BaseViewHolder, item: DataBean) {
            val tvTime=helper.getView<TextView>(R.id.tv_time)
            val tvStoreName=helper.getView<TextView>(R.id.tv_storeName)
            val tvBrandName=helper.getView<TextView>(R.id.tv_brandName)
            val tvStatus=helper.getView<TextView>(R.id.tv_status)
            val tvScore=helper.getView<TextView>(R.id.tv_score)
            tvTime.setText(item.applyTimeStr)
            tvBrandName.setText(item.brandName)
            tvScore.setText("+"+item.obtainIntegral)
            tvScore.visibility=View.GONE
            tvStoreName.setText(item.storeName)

            // Maps status 0 to pending processing, 1 to pending review, 2 to approved and 3 to
            // rejected. Any other value leaves the previous text and colour of a recycled row.
            when(item.status){
                0->{
                    tvStatus.setText("待处理")
                    tvStatus.setTextColor(Color.parseColor("#666666"))
                }
                1->{
                    tvStatus.setText("待审核")
                    tvStatus.setTextColor(Color.parseColor("#333333"))
                }
                2->{
                    tvStatus.setText("已通过")
                    tvStatus.setTextColor(Color.parseColor("#48C1A8"))
                    tvScore.visibility=View.VISIBLE
                }
                3->{
                    tvStatus.setText("已驳回")
                    tvStatus.setTextColor(Color.parseColor("#666666"))
                }
                else ->{

                }
            }
        }

    }
}
