/*
 * Shows one ordered product and either collects a new review of it or displays an existing review
 * read-only, with three star ratings for the product, delivery and store service.
 * initializeViewsAndData first builds the toolbar, then reads the product from the intent, then
 * wires the views, and finally registers three callbacks on CommentViewModel. If the product
 * already has a comment id, the screen asks the view model to load that comment and commentCommand
 * fills the ratings, text and anonymity box. Otherwise, submitting calls viewModel.add, and
 * commentResultCommand broadcasts the new comment id on the "update" event bus channel.
 */
package com.evsavik.ui.order.comment

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.lifecycle.ViewModelProviders
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityCommentBinding
import com.evsavik.model.network.domain.response.comment.CommentBean
import com.evsavik.model.network.domain.response.comment.CommentResult
import com.evsavik.model.network.domain.response.order.OrderListBean
import com.evsavik.ui.widgets.QMUITips
import com.evsavik.vm.ToolbarViewModel
import com.jeremyliao.liveeventbus.LiveEventBus
import evsavik.com.framework.binding.command.BindingCommand
import evsavik.com.framework.network.domain.MessageBean
import evsavik.com.framework.utils.ImageUtils

class CommentActivity : HBBaseActivity<ActivityCommentBinding, CommentViewModel>() {



    /**
     * Set from the intent extra before initView runs; every view-binding step and both submit and
     * result handlers read it.
     */
    lateinit var bean: OrderListBean.ListBean.SkusBean

    /**
     * Order matters: initToolbar must run first because initView writes to toolbarViewModel, and
     * bean must be assigned before initView reads it.
     */
    override fun initializeViewsAndData() {
        initToolbar()
        // The cast throws if the "BUNDLE" extra is missing or has another type, so any caller must
        // pass a Serializable SkusBean under that key.
        bean = intent.getSerializableExtra("BUNDLE") as OrderListBean.ListBean.SkusBean
        initView()
        initData()
    }

    override fun initToolbar() {
        // The toolbar view model is scoped to this activity through ViewModelProviders and stored
        // on the screen's view model, which exposes it to the layout binding.
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("商品评价")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { onBackPressed() }
    }

    private fun initView() {
        // The product card is an included layout, so its children are looked up by id inside
        // llGoodinfo rather than through generated binding fields.
        ImageUtils().loadImage(bean.skuImg, binding.llGoodinfo.findViewById<ImageView>(R.id.img_goodInfo_goodPic))
        binding.llGoodinfo.findViewById<TextView>(R.id.tv_goodInfo_brand).setText(bean.brandName)
        binding.llGoodinfo.findViewById<TextView>(R.id.tv_goodInfo_info).setText(bean.skuName)
        binding.llGoodinfo.findViewById<TextView>(R.id.tv_goodInfo_specifications).setText("商品规格：" + bean.specs)
        binding.llGoodinfo.findViewById<TextView>(R.id.tv_goodInfo_price).setText(getString(R.string.rmb) + bean.origSinglePrice)
        // The card's operate button is hidden because this screen has its own submit button.
        binding.llGoodinfo.findViewById<TextView>(R.id.btn_goodInfo_operate).visibility = View.GONE

        // Defaults to input mode; the branch below switches to display mode when a comment already
        // exists.
        binding.tvEvaluationContent.visibility = View.GONE
        binding.llEvaluationInput.visibility = View.VISIBLE

        // A nonzero commentId marks an existing review: the read-only text view replaces the input
        // area and the comment is fetched by id, with the result delivered later through
        // commentCommand.
        if (bean.commentId != 0) {//有评论结果
            binding.tvEvaluationContent.visibility = View.VISIBLE
            binding.llEvaluationInput.visibility = View.GONE
            viewModel.view(bean.commentId.toString())
        } else {//无评论结果
            // New reviews start prefilled with the top label on all three ratings and a default
            // text, so the submit button is usable without typing.
            viewModel.toolbarViewModel.titleText.set("商品评价")
            binding.tvEvaluationResult.text = "非常满意"
            binding.tvEvaluationResultExpress.text = "非常满意"
            binding.tvEvaluationResultService.text = "非常满意"
            binding.etEvaluationContent.setText("好评")

        }

        // Maps the star value to a label by ranges, e.g. 3.5 falls in the third branch and 5 in
        // the last; a value strictly between 1 and 2 matches no branch and leaves the previous
        // label unchanged.
        binding.ratingbarEvaluation.setOnRatingChangeListener { _, rating ->
            when {
                rating <= 1 -> {
                    binding.tvEvaluationResult.text = "非常差"
                }
                rating >= 2 && rating < 3 -> {
                    binding.tvEvaluationResult.text = "差"
                }
                rating >= 3 && rating < 4 -> {
                    binding.tvEvaluationResult.text = "一般"
                }
                rating >= 4 && rating < 5 -> {
                    binding.tvEvaluationResult.text = "好"
                }
                rating >= 5 -> {
                    binding.tvEvaluationResult.text = "非常满意"
                }
            }
        }

        // Same range mapping as the product rating, applied to the delivery rating and its label.
        binding.ratingbarEvaluationExpress.setOnRatingChangeListener { _, rating ->
            when {
                rating <= 1 -> {
                    binding.tvEvaluationResultExpress.text = "非常差"
                }
                rating >= 2 && rating < 3 -> {
                    binding.tvEvaluationResultExpress.text = "差"
                }
                rating >= 3 && rating < 4 -> {
                    binding.tvEvaluationResultExpress.text = "一般"
                }
                rating >= 4 && rating < 5 -> {
                    binding.tvEvaluationResultExpress.text = "好"
                }
                rating >= 5 -> {
                    binding.tvEvaluationResultExpress.text = "非常满意"
                }
            }
        }

        // Same range mapping again, for the store service rating and its label.
        binding.ratingbarEvaluationService.setOnRatingChangeListener { _, rating ->
            when {
                rating <= 1 -> {
                    binding.tvEvaluationResultService.text = "非常差"
                }
                rating >= 2 && rating < 3 -> {
                    binding.tvEvaluationResultService.text = "差"
                }
                rating >= 3 && rating < 4 -> {
                    binding.tvEvaluationResultService.text = "一般"
                }
                rating >= 4 && rating < 5 -> {
                    binding.tvEvaluationResultService.text = "好"
                }
                rating >= 5 -> {
                    binding.tvEvaluationResultService.text = "非常满意"
                }
            }
        }
        binding.etEvaluationContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(editable: Editable) {

                // Submit is enabled only while the text is non-empty, and its background switches
                // between two colours to show that state.
                if (binding.etEvaluationContent.text.toString().length > 0) {
                    binding.btnEvaluationSubmit.isEnabled = true
                    binding.btnEvaluationSubmit.setBackgroundColor(Color.parseColor("#C0A369"));
                } else {
                    binding.btnEvaluationSubmit.isEnabled = false
                    binding.btnEvaluationSubmit.setBackgroundColor(Color.parseColor("#B7BCC1"));
                }

            }

            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
            }

        })

        // The anonymity box sends "0" when checked and "1" otherwise, matching how commentCommand
        // reads isAnon back; ratings are truncated to whole numbers, so 4.5 stars is sent as "4".
        binding.btnEvaluationSubmit.setOnClickListener {
            viewModel.add(
                bean.orderItemsId.toString(),
                if (binding.cbEvaluationAnno.isChecked) "0" else "1",
                binding.etEvaluationContent.text.toString(),
                binding.ratingbarEvaluation.rating.toInt().toString(),
                binding.ratingbarEvaluationExpress.rating.toInt().toString(),
                binding.ratingbarEvaluationService.rating.toInt().toString())
        }

    }

    private fun initData() {
        // Called with a loaded comment: it hides submit, makes all three rating bars
        // indicator-only, and disables the checkbox and text field so the saved review cannot be
        // edited.
        viewModel.commentCommand = BindingCommand(object : evsavik.com.framework.binding.command.BindingConsumer<CommentBean> {
            override fun call(t: CommentBean) {
                binding.btnEvaluationSubmit.visibility = View.GONE
                binding.ratingbarEvaluation.setIsIndicator(true)
                binding.ratingbarEvaluationExpress.setIsIndicator(true)
                binding.ratingbarEvaluationService.setIsIndicator(true)
                binding.cbEvaluationAnno.setEnabled(false)
                binding.etEvaluationContent.setEnabled(false)

                //评分
                val rating1 = t.score
                // The integer score is shown on the bar and run through the same label ranges as
                // the interactive listeners, so a stored 4 displays four stars and the fourth
                // label.
                binding.ratingbarEvaluation.setRating(rating1.toFloat())
                when {
                    rating1 <= 1 -> {
                        binding.tvEvaluationResult.text = "非常差"
                    }
                    rating1 >= 2 && rating1 < 3 -> {
                        binding.tvEvaluationResult.text = "差"
                    }
                    rating1 >= 3 && rating1 < 4 -> {
                        binding.tvEvaluationResult.text = "一般"
                    }
                    rating1 >= 4 && rating1 < 5 -> {
                        binding.tvEvaluationResult.text = "好"
                    }
                    rating1 >= 5 -> {
                        binding.tvEvaluationResult.text = "非常满意"
                    }
                }

                //匿名
                binding.cbEvaluationAnno.isChecked = t.isAnon == 0

                //物流评分
                val rating2 = t.logisticsScore
                binding.ratingbarEvaluationExpress.setRating(rating2.toFloat())
                when {
                    rating2 <= 1 -> {
                        binding.tvEvaluationResultExpress.text = "非常差"
                    }
                    rating2 >= 2 && rating2 < 3 -> {
                        binding.tvEvaluationResultExpress.text = "差"
                    }
                    rating2 >= 3 && rating2 < 4 -> {
                        binding.tvEvaluationResultExpress.text = "一般"
                    }
                    rating2 >= 4 && rating2 < 5 -> {
                        binding.tvEvaluationResultExpress.text = "好"
                    }
                    rating2 >= 5 -> {
                        binding.tvEvaluationResultExpress.text = "非常满意"
                    }
                }

                //服务评分
                val rating3 = t.storeServiceScore
                binding.ratingbarEvaluationService.setRating(rating3.toFloat())
                when {
                    rating3 <= 1 -> {
                        binding.tvEvaluationResultService.text = "非常差"
                    }
                    rating3 >= 2 && rating3 < 3 -> {
                        binding.tvEvaluationResultService.text = "差"
                    }
                    rating3 >= 3 && rating3 < 4 -> {
                        binding.tvEvaluationResultService.text = "一般"
                    }
                    rating3 >= 4 && rating3 < 5 -> {
                        binding.tvEvaluationResultService.text = "好"
                    }
                    rating3 >= 5 -> {
                        binding.tvEvaluationResultService.text = "非常满意"
                    }
                }

                // With text, the saved content goes into tvEvaluationContent, which initView
                // already made visible; with empty text, every text area is hidden so only the
                // ratings remain.
                if(t.content.length > 0) {
                    binding.llEvaluationInput.visibility = View.GONE
                    binding.tvEvaluationContent.setText(t.content)
                } else {
                    binding.llEvaluationInput.visibility = View.GONE
                    binding.etEvaluationContent.visibility = View.GONE
                    binding.tvEvaluationContent.visibility = View.GONE
                }
            }
        })


        viewModel.commentResultCommand = BindingCommand(object :  evsavik.com.framework.binding.command.BindingConsumer<CommentResult>{
            override fun call(t: CommentResult) {
                // Posts "orderItemsId,comment_id" on the "update" channel, e.g. "12,345" for order
                // item 12 and new comment 345, so listeners elsewhere can match the item and
                // record its comment id.
                LiveEventBus.get("update").post("${bean.orderItemsId},${t.comment_id.toString()}")
                // Shows a success tip through showTipsWithBackPressed, passing 1500 as its
                // duration.
                QMUITips().showTipsWithBackPressed(this@CommentActivity, QMUITips.ICON_TYPE_SUCCESS, "评价成功", 1500)
            }
        })
        // Server-side failures arrive as a MessageBean, and its msg is shown as a failure tip
        // while the screen stays open for another attempt.
        viewModel.msgCommand = BindingCommand(object :  evsavik.com.framework.binding.command.BindingConsumer<MessageBean>{
            override fun call(t: MessageBean) {
                QMUITips().showTips(this@CommentActivity, QMUITips.ICON_TYPE_FAIL, t.msg, 1500)
            }

        })


    }

    /**
     * Supplies the layout that the base activity inflates into ActivityCommentBinding.
     */
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_comment
    }

    /**
     * Tells the base activity which binding variable receives the view model.
     */
    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

}
