/*
 * Shows a paged list of product comments for the goods id passed as the string intent extra
 * "GOODSID", with pull-to-refresh, load-more and a retry or empty state. The activity asks
 * CommentListViewModel.comments for a page and gets the results back through three BindingCommand
 * callbacks that initData installs on the view model. commentCommand fills the average rating bar,
 * listCommand replaces or appends rows, and msgCommand handles the empty, last-page and error
 * cases. pageNo is shared by the load-more listener, the list callback and the error branch.
 * Refresh and retry both go through initData, which resets it to 1.
 */
package com.evsavik.ui.order.comment

import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.ImageView
import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityListCommentBinding
import com.evsavik.model.network.domain.response.goodsdetail.CommentListBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.binding.command.BindingConsumer
import evsavik.com.framework.utils.ContextUtils
import evsavik.com.framework.utils.ImageUtils
import me.zhanghai.android.materialratingbar.MaterialRatingBar

class CommentListActivity : HBBaseActivity<ActivityListCommentBinding, CommentListViewModel>() {
    /**
     * Page of the latest request: at 1 the next list result replaces the adapter data, and above 1
     * it is appended.
     */
    var pageNo: Int = 1
    /**
     * One adapter instance is kept for the activity's life, so each refresh reuses it and only its
     * data changes.
     */
    var adapter = ListAdapter()
    override fun onRefreshFinish(refreshSuccess: Boolean) {
        binding.srl.finishRefresh(refreshSuccess)
    }

    override fun onLoadMoreFinish(loadmoreSuccess: Boolean) {
        binding.srl.finishLoadMore(loadmoreSuccess)
    }

    override fun initToolbar() {
        // The view model declares toolbarViewModel lateinit, so it must be assigned here before
        // anything reads it.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("评价")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand {
            onBackPressed()
        }
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_list_comment
    }

    override fun initializeViewsAndData() {
        initView()
        initData()
    }

    private fun initView() {
        binding.srl.setRefreshHeader(ClassicsHeader(this))
        binding.srl.setRefreshFooter(ClassicsFooter(this))
        // This layout appears when the no_data branch calls viewModel.showEmpty().
        binding.loading.setEmpty(R.layout.layout_coupon_empty)
        binding.loading.setRetryListener {
            initData()
        }
        binding.srl.setOnRefreshListener {
            initData()
        }
        binding.srl.setOnLoadMoreListener {
            // The page number is bumped before the request; a failed request rolls it back, so
            // the next load-more asks for the same page again.
            pageNo += 1
            // The GOODSID extra must be present and numeric: `!!` throws on a missing extra and
            // toInt throws on non-digits. A null level is passed through to the repository.
            viewModel.comments(intent.getStringExtra("GOODSID")!!.toInt(), pageNo, null)
        }
    }

    private fun initData() {
        pageNo = 1
        viewModel.comments(intent.getStringExtra("GOODSID")!!.toInt(), pageNo, null)
        binding.rv.setHasFixedSize(true)
        binding.rv.layoutManager = LinearLayoutManager(ContextUtils.context)
        binding.rv.adapter = adapter
        // All three callbacks are assigned again on every refresh or retry, replacing the previous
        // lambdas.
        viewModel.commentCommand = BindingCommand(BindingConsumer {
            binding.ratingbarCommentlist.rating = it.avgScore.toFloat()
        })
        viewModel.listCommand = BindingCommand(BindingConsumer {
            viewModel.showSuccess()
            // For example, a refresh sets pageNo to 1 and calls setNewData; one load-more then
            // makes it 2 and calls addData.
            if (pageNo == 1) {
                adapter.setNewData(it)
                onRefreshFinish(true)
            } else {
                adapter.addData(it)
                onLoadMoreFinish(true)
            }
        })
        viewModel.msgCommand = BindingCommand(BindingConsumer {
            when (it.code) {
                "no_data" -> {
                    onRefreshFinish(true)
                    onLoadMoreFinish(true)
                    viewModel.showEmpty()
                }
                "no_more_data" -> {
                    // The view model sends this after listCommand has already added the page. On a
                    // single-page result (totalPage 1, pageNo 1) the footer is therefore locked
                    // right after the refresh finishes.
                    binding.srl.finishLoadMoreWithNoMoreData()
                }
                else -> {
                    // Any other code stops both spinners, gives back the page a failed load-more
                    // took, and shows its message as a tip for 1500 ms.
                    onRefreshFinish(false)
                    onLoadMoreFinish(false)
                    if (pageNo > 1) pageNo -= 1
                    QMUITips().showTips(this@CommentListActivity, QMUITips.ICON_TYPE_FAIL, it.msg, 1500)
                }
            }
        })

    }

    // data-binding variable id of the view model
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    companion object {
        const val BESTRATE: String = "BESTRATE"
    }

    /**
     * Binds one item_comment row for each ListBean.
     */
    inner class ListAdapter : BaseQuickAdapter<CommentListBean.PageBean.ListBean, BaseViewHolder>(R.layout.item_comment) {
        override fun convert(holder: BaseViewHolder, bean: CommentListBean.PageBean.ListBean) {
            val ll_reply = holder.getView<LinearLayout>(R.id.ll_reply)
            val tv_reply_content = holder.getView<TextView>(R.id.tv_reply_content)
            val head_img = holder.getView<ImageView>(R.id.head_img)

            // A null avatar goes through loadImageHeader instead of loadImage.
            if (bean.customerHeadPic == null) {
                ImageUtils().loadImageHeader("", head_img)
            } else {
                ImageUtils().loadImage(bean.customerHeadPic, head_img)
            }

            holder.getView<TextView>(R.id.nick_name_tv).text = bean.customerNickname
            holder.getView<MaterialRatingBar>(R.id.ratingbar_commentlist).rating = bean.score
            holder.getView<TextView>(R.id.comment_time).text = bean.publishTime
            holder.getView<TextView>(R.id.comment_spec).text = bean.specs
            holder.getView<TextView>(R.id.comment_content).text = bean.content

            // Both branches set visibility because recycled holders would otherwise keep an
            // earlier row's reply block.
            if (bean.replyContent.isNotEmpty()) {
                ll_reply.visibility = View.VISIBLE
                val style = SpannableStringBuilder()
                style.append("掌柜回复：")
                style.append(bean.replyContent)
                // The span covers indexes 0 to 4, the first four of the five prefix characters, so
                // the colon and the reply text stay regular weight.
                style.setSpan(StyleSpan(Typeface.BOLD), 0, 4, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
                tv_reply_content.text = style
            } else {
                ll_reply.visibility = View.GONE
            }
        }

    }

}
