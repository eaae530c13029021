/*
 * Shows one category's brands, which arrive as a serialized XiaomeiCategory in the "brands" extra.
 * The category name fills the toolbar title and the header, and its brands fill a vertical list.
 * Tapping a brand image opens WebThreeDActivity with that brand's vrUrl, id and name. Tapping the
 * search bar opens SearchActivity with the current placeholder text, which the view model loads in
 * the background. The calls in initializeViewsAndData must run in their current order, because
 * initData writes to the toolbar view model that initToolbar creates.
 */
package com.evsavik.ui.vipvideo.home.classhome

import android.content.Intent
import android.view.View.GONE
import android.view.View.VISIBLE
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.ViewModelProviders
import androidx.recyclerview.widget.LinearLayoutManager

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivityClassVideoBinding
import com.evsavik.ui.search.SearchActivity
import com.evsavik.ui.vipvideo.home.bean.Brand
import com.evsavik.ui.vipvideo.home.bean.XiaomeiCategory
import com.evsavik.ui.web.WebThreeDActivity
import com.evsavik.ui.widgets.SpaceItemDecoration
import com.evsavik.vm.ToolbarViewModel

import evsavik.com.framework.utils.ImageUtils

class VideoClassActivity : HBBaseActivity<ActivityClassVideoBinding, VideoClassViewModel>() {


    override fun initToolbar() {
        viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.setLeftBtnClickCommand { this@VideoClassActivity.onBackPressed() }

    }

    override fun initializeViewsAndData() {
        initToolbar()
        initRecycleView()
        initData()
        // The placeholder starts as "" and changes only after a request returns non-empty data, so
        // a tap before then sends an empty keyword.
        binding.llSearch.setOnClickListener {
            startActivity(
                Intent(
                    this,
                    SearchActivity::class.java
                ).putExtra("KEY_WORD", viewModel.placeholderObservable.get().toString())
                    .putExtra("STORE_ID", intent.getStringExtra("storeId"))
            )
        }
    }

    /**
     * Created when the activity is constructed, so the list set up in initRecycleView and the data
     * from initData share the same instance.
     */
    val brandsClassAdapter = VideoBrandsAdapter()
    private fun initRecycleView() {
        binding.rvBrandsContent.setHasFixedSize(true)
        binding.rvBrandsContent.layoutManager = LinearLayoutManager(this)
        binding.rvBrandsContent.addItemDecoration(SpaceItemDecoration(0, 40))
        binding.rvBrandsContent.adapter = brandsClassAdapter
    }

    private fun initData() {
        // The extra is required. If it is missing or is another type, the cast throws and the
        // screen fails to start.
        val brandsDatas = intent.getSerializableExtra("brands") as XiaomeiCategory
        // Only starts the request. The placeholder is filled in later, when the result arrives.
        viewModel.serachPlaceholder()
        viewModel.toolbarViewModel.titleText.set(brandsDatas.name)
        binding.tvClassName.text = brandsDatas.name
        binding.tvStoreName.text = brandsDatas.storeName
        // Each Brand in the category becomes one row, drawn by convert below.
        brandsClassAdapter.setNewData(brandsDatas.brands)

    }


    inner class VideoBrandsAdapter :
        BaseQuickAdapter<Brand, BaseViewHolder>(R.layout.item_video_brand) {
        override fun convert(helper: BaseViewHolder, item: Brand) {
            val img = helper.getView<ImageView>(R.id.iv_brand)
            val cbOpen = helper.getView<CheckBox>(R.id.cb_status)
            val tvContent = helper.getView<TextView>(R.id.tv_content)
            val llContent = helper.getView<LinearLayout>(R.id.ll_content)
            ImageUtils().loadImage(item.bigImg, img)
            img.setOnClickListener {
                mContext.startActivity(
                    Intent(
                        mContext,
                        WebThreeDActivity::class.java
                    ).putExtra("URL", item.vrUrl)
                        .putExtra("GROUPID", item.id)
                        .putExtra("TITLE", item.name).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                )
            }

            // With no promotion text, the whole text block is hidden. Otherwise it starts
            // collapsed, and the check box switches between the two forms.
            if (item.promContent.isNotEmpty()) {
                llContent.visibility = VISIBLE
                // The collapsed form drops line breaks so the text runs as a single line. For
                // example, "A\nB" is shown as "AB".
                tvContent.setText(item.promContent.replace("\n", ""))
                cbOpen.setOnCheckedChangeListener { buttonView, isChecked ->
                    if (isChecked) { // 展开
                        // Expanding restores the original text with its line breaks and allows up
                        // to 100 lines.
                        tvContent.maxLines = 100
                        tvContent.setText(item.promContent)
                    } else { // 收起
                        tvContent.maxLines = 1
                        tvContent.setText(item.promContent.replace("\n", ""))
                    }
                }
            } else {
                llContent.visibility = GONE
            }

        }

    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_class_video
    }


}
