/*
 * Shows the details of one exchange record passed in by the record list, and lets a rejected
 * record be uploaded again. The record arrives as an intent extra. Its status chooses the label,
 * the colour and which extra rows are made visible.
 */
package com.evsavik.ui.mine.photo

import android.graphics.Color
import android.view.View

import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityDetailRecordUpdatePhotoBinding
import com.evsavik.model.network.domain.response.offintegral.DataBean
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.utils.ImageUtils

class PhotoUpdateRecordDetailActivity : HBBaseActivity<ActivityDetailRecordUpdatePhotoBinding, PhotoUpdateRecordDetailViewModel>() {
    override fun initToolbar() {
        viewModel?.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel?.toolbarViewModel?.titleText?.set("积分详情")
        viewModel?.toolbarViewModel?.leftIcon?.set(R.drawable.icon_back)
        viewModel?.toolbarViewModel?.setLeftBtnClickCommand({
            onBackPressed()
        })
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_detail_record_update_photo
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initializeViewsAndData() {
        initView()
    }

    private fun initView() {
        // The cast throws if the "data" extra is missing or is not a DataBean, so this screen must
        // be started with that extra.
        val bean=intent.getSerializableExtra("data")as DataBean

        ImageUtils().loadImage(bean.imgUrl,binding!!.ivPhoto)
        binding!!.tvTime.setText(bean.applyTimeStr)
        binding!!.tvBrand.setText(bean.brandName)
        binding!!.tvStoreName.setText(bean.storeName)
        binding!!.tvReason.setText(bean.rejectReason)
        // Appends the yuan unit to the amount.
        binding!!.tvPay.setText(bean.amount+"元")
        binding!!.tvScore.setText(bean.obtainIntegral)
        // Status 2 reveals the pay and score rows, and status 3 reveals the reject reason and the
        // upload button. These views are only made visible here, so other statuses keep whatever
        // visibility the layout gives them.
        when(bean.status){
            0->{
                binding!!.tvStatus.setText("待处理")
                binding!!.tvStatus.setTextColor(Color.parseColor("#666666"))
            }
            1->{
                binding!!.tvStatus.setText("待审核")
                binding!!.tvStatus.setTextColor(Color.parseColor("#333333"))
            }
            2->{
                binding!!.tvStatus.setText("已通过")
                binding!!.tvStatus.setTextColor(Color.parseColor("#48C1A8"))
                binding!!.llPay.visibility=View.VISIBLE
                binding!!.llScore.visibility=View.VISIBLE
            }
            3->{
                binding!!.tvStatus.setText("已驳回")
                binding!!.tvStatus.setTextColor(Color.parseColor("#666666"))
                binding!!.llReason.visibility=View.VISIBLE
                binding!!.tvUpload.visibility=View.VISIBLE
            }
            else ->{

            }
        }
        // The listener is set for every status, but the button is only made visible for status 3.
        binding!!.tvUpload.setOnClickListener {
            viewModel!!.startActivity(PhotoUpdateActivity::class.java)
        }
    }
}
