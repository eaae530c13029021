/*
 * Shows a paged list of parking payment records, filtered by month and by store, with
 * pull-to-refresh and load-more. initView sets up the refresh layout, the month picker and the
 * list. initData resets to page one, asks the view model for records and installs the three
 * callbacks through which records, store names and status messages come back. pageNo is shared by
 * the load-more listener, the page callback and onLoadMoreFinish. It decides whether a result
 * replaces or extends the list, and it is stepped back when a later page fails. Picking a month or
 * a store updates curTime or curStoreId and then calls initData again.
 */
package com.evsavik.ui.mine.helpcenter.parking

import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnOptionsSelectListener
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityRecordParkingBinding
import com.evsavik.model.network.domain.response.park.ListBean
import com.evsavik.model.network.domain.response.park.ParkListBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.network.domain.MessageBean
import java.text.SimpleDateFormat
import java.util.Date

/**
 * 功能描述：停车缴费记录
 */
class ParkingRecordActivity : HBBaseActivity<ActivityRecordParkingBinding, ParkingRecordViewModel>() {
    /**
     * Current page number. While it is 1, an arriving page replaces the list; any higher value
     * makes the page append to it.
     */
    var pageNo = 1
    /**
     * Month filter in "yyyy-MM" form, sent with every request. It starts at the current month and
     * always matches the text shown in tvTime.
     */
    var curTime = ""
    var curYear = ""
    var curMonth = ""
    var curStore = ""
    /**
     * Store id filter. It is set to an empty string when "全部" is chosen, otherwise to the id whose
     * parkName matches the choice.
     */
    var curStoreId = ""
    /**
     * Picker labels: "全部" at index 0, then park names in the order received, so picker index n
     * above 0 corresponds to element n-1 of the store data.
     */
    private var stores = arrayListOf<String>()
    /**
     * Scratch values that the adapter overwrites for each bound row, so after binding they hold
     * the last row's figures.
     */
    var parkTime = ""
    var hour = ""
    override fun provideViewModelId(): Int {
//        初始化ViewModel的id
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
//        初始化资源文件
        return R.layout.activity_record_parking
    }

    override fun initToolbar() {
        viewModel.toolbarViewModel =
            ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("缴费记录")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun onRefreshFinish(succeed: Boolean) {
        binding.srl.finishRefresh(succeed)
    }

    override fun onLoadMoreFinish(succeed: Boolean) {
        // Only a failed page after the first undoes the increment made by the load-more listener,
        // so the next load-more asks for the same page again. For example, a failing page 3 puts
        // pageNo back to 2, and the retry requests 3.
        if (!succeed && pageNo > 1) pageNo--
        binding.srl.finishLoadMore(succeed)
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        binding.srl.setOnRefreshListener {
            initData()
        }
        binding.srl.setOnLoadMoreListener {
            // The page number goes up before the request is sent. If the request fails,
            // onLoadMoreFinish steps it back.
            pageNo += 1
            viewModel.orderPage(pageNo, curTime, curStoreId)
        }
        // Year and month come from the device clock with default locale formatting; "MM" is
        // zero-padded, so month five gives "05".
        val simpleDateFormat = SimpleDateFormat("yyyy")
        this.curYear = simpleDateFormat.format(Date())
        val simpleDateFormat1 = SimpleDateFormat("MM")
        this.curMonth = simpleDateFormat1.format(Date())
        binding.tvTime.text="$curYear-$curMonth"
        curTime= "$curYear-$curMonth"
        binding.tvStore.text="全部"
        binding.tvTime.setOnClickListener{
            //时间选择器
            val time = TimePickerBuilder(this,
                OnTimeSelectListener { date, v -> //选中事件回调
                    binding.tvTime.text=SimpleDateFormat("yyyy-MM").format(date).toString()
                    // Splitting the "yyyy-MM" text on the dash gives the year first and the
                    // two-digit month second, so curTime rebuilds exactly the shown text.
                    curYear= SimpleDateFormat("yyyy-MM").format(date).toString().split("-")[0]
                    curMonth= SimpleDateFormat("yyyy-MM").format(date).toString().split("-")[1]
                    curTime= "$curYear-$curMonth"
                    // A new month reloads from page one.
                    initData()
                }) //年月日时分秒 的显示与否，不设置则默认全部显示
                .setTimeSelectChangeListener { date ->  }
                .setType(booleanArrayOf(true, true, false, false, false, false))
                .isDialog(true) //默认设置false ，内部实现将DecorView 作为它的父控件。
                .addOnCancelClickListener {
                    //取消回调
                }
                .setItemVisibleCount(5) //若设置偶数，实际值会加1（比如设置6，则最大可见条目为7）
                .setLineSpacingMultiplier(2.0f)
                .setSubmitColor(R.color.text333333)
                .setCancelColor(R.color.tv_common_good_price)
                .isAlphaGradient(true)
                .build()
            val mDialog = time.dialog
            // The layout changes apply only when the picker has built a dialog: the container
            // spans the full width and the window slides in at the bottom with light dimming.
            if (mDialog != null) {
                val params = FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM
                )
                params.leftMargin = 0
                params.rightMargin = 0
                time.dialogContainerLayout.layoutParams = params
                val dialogWindow = mDialog.window
                dialogWindow?.setWindowAnimations(R.style.picker_view_slide_anim) //修改动画样式
                dialogWindow?.setGravity(Gravity.BOTTOM) //改成Bottom,底部显示
                dialogWindow?.setDimAmount(0.3f)
            }
            time.show()
        }
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager=LinearLayoutManager(this)
        binding.rv.addItemDecoration(SpaceItemDecoration(0,20))
        binding.rv.adapter=adapter

    }

    /**
     * The no-more-data state is reset along with pageNo, so a refresh after reaching the end can
     * load further pages again. All three commands are reassigned on every call, each replacing
     * the previous consumer.
     */
    fun initData(){
        binding.srl.resetNoMoreData()
        pageNo = 1
        viewModel.orderPage(pageNo, curTime, curStoreId)
        viewModel.pageCommand= BindingCommand(object :BindingConsumer<List<ListBean>>{
            override fun call(t: List<ListBean>) {
                viewModel.showSuccess()
                // Because the load-more listener raises pageNo before requesting, a result that
                // arrives while pageNo is above 1 is appended and closes the load-more state
                // instead of the refresh.
                if(pageNo==1){
                    adapter.setNewData(t)
                    onRefreshFinish(true)
                }else{
                    adapter.addData(t)
                    onLoadMoreFinish(true)
                }

            }
        })
        viewModel.parkCommand=BindingCommand(object :BindingConsumer<List<ParkListBean>>{
            override fun call(t: List<ParkListBean>) {
               // The list is rebuilt on every delivery, so labels from earlier deliveries never
               // pile up as duplicates.
               stores.clear()
                stores.add("全部")
                for(da in t){
                    stores.add(da.parkName)
                }
                // The click listener is replaced on each delivery and captures that delivery's
                // list, which it uses to turn the chosen name back into an id.
                binding.tvStore.setOnClickListener { //条件选择器
                    val pvOptions = OptionsPickerBuilder(this@ParkingRecordActivity, object :
                        OnOptionsSelectListener {
                        override fun onOptionsSelect(
                            options1: Int,
                            options2: Int,
                            options3: Int,
                            v: View
                        ) { //返回的分别是三个级别的选中位置
                            binding.tvStore.text=stores[options1]
                            curStore= stores[options1]
                            // With duplicate park names the last match wins. If no name matches,
                            // curStoreId keeps its previous value.
                            if(curStore=="全部"){
                                curStoreId = ""
                            }
                            else{
                                for(da in t){
                                    if(da.parkName==curStore){
                                        curStoreId = da.id
                                    }
                                }
                            }
                            initData()
                        }
                    })
                        .setTitleText("门店")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .setSubmitColor(R.color.text333333)
                        .setCancelColor(R.color.tv_common_good_price)
                        .build<Any>()
                    // The picker is given the same list that onOptionsSelect indexes with
                    // options1, so positions line up.
                    pvOptions.setPicker(stores)
                    pvOptions.show()
                }
            }
        })
        viewModel.msgCommand=BindingCommand(object :BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                // "no_data" closes both the refresh and load-more states and shows the empty view.
                // "no_more_data" stops further load-more. Any other code shows its msg as a
                // failure tip for 1500 ms.
                when(t.code){
                    "no_data" ->{
                        onRefreshFinish(true)
                        // With succeed true, onLoadMoreFinish leaves pageNo unchanged.
                        onLoadMoreFinish(true)
                        viewModel.showEmpty()
                    }
                    "no_more_data" ->{
                        binding.srl.finishLoadMoreWithNoMoreData()
                    }
                    else->{
                        QMUITips().showTips(this@ParkingRecordActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
                    }
                }
            }
        })

    }
    var adapter = OrderAdapter()
    /**
     * Declared as an inner class so that binding can write the activity's hour and parkTime
     * fields.
     */
    inner class OrderAdapter() : BaseQuickAdapter<ListBean, BaseViewHolder>(R.layout.item_record_parking) {
        override fun convert(helper: BaseViewHolder, bean: ListBean) {
           var payWay= helper.getView<TextView>(R.id.tv_pay_way)
            helper.getView<TextView>(R.id.tv_carNo).text=bean.carNumber
            helper.getView<TextView>(R.id.tv_order_num).text=bean.sn
            helper.getView<TextView>(R.id.tv_enterTime).text=bean.inTime
            var LlPayTime= helper.getView<LinearLayout>(R.id.ll_pay_time)
            helper.getView<TextView>(R.id.tv_payTime).text=bean.payTime
           var LlIntegral= helper.getView<LinearLayout>(R.id.ll_score)
            var integral= helper.getView<TextView>(R.id.tv_score)
            var tvAmount= helper.getView<TextView>(R.id.tv_payAmount)
            helper.getView<TextView>(R.id.tv_address).text=bean.address
            var LlTime= helper.getView<LinearLayout>(R.id.ll_time)
            var time= helper.getView<TextView>(R.id.tv_time)
            // elapsedTime must hold an integer string, which is split into hours and minutes:
            // "135" gives 135/60 = 2 and 135-120 = 15, so "2小时15分"; "45" gives hour "0" and "45分".
            if( !bean.elapsedTime.isNullOrEmpty()){
                if(bean.elapsedTime.toInt()/60>0){
                    hour =(bean.elapsedTime.toInt()/60).toString()
                    parkTime  = "${bean.elapsedTime.toInt()/60}小时${bean.elapsedTime.toInt()-(bean.elapsedTime.toInt()/60)*60}分"

                }else{
                    hour="0"
                    parkTime  = "${bean.elapsedTime.toInt()-(bean.elapsedTime.toInt()/60)*60}分"
                }
                time.text=parkTime
            }
            // Points are filled in only for type 3 records; a missing num shows "0".
            if(bean.type==3){ //积分抵扣
                integral.text=bean.num?:"0"
            }
            // A null amount is shown as "0", prefixed with the rmb string resource.
            tvAmount.text=getString(R.string.rmb)+(bean.amount?:"0")

        }

    }
}
