/*
 * Builds the privacy settings screen. Tapping noPassLayout opens the password screen, and three
 * rows inflated into llContent open a web page, the SDK list and account deletion. The row
 * listeners are looked up by child index, so they depend on the order of the addView calls.
 */
package com.evsavik.ui.mine.setting

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import com.evsavik.BR
import com.evsavik.R
import com.evsavik.base.HBBaseActivity
import com.evsavik.databinding.ActivitySecurityAccountBinding
import com.evsavik.ui.mine.accountdel.AccountDelActivity
import com.evsavik.ui.web.WebActivity
import com.evsavik.vm.ToolbarViewModel

class AccountSecurityActivity: HBBaseActivity<ActivitySecurityAccountBinding, AccountSecurityViewModel>(){
    override fun provideLayoutResourceId(): Int {
        return R.layout.activity_security_account
    }

    override fun provideViewModelId(): Int {
        return BR.viewModel
    }

    override fun initializeViewsAndData() {
        binding.noPassLayout.setOnClickListener {
            startActivity(Intent(this, UpdatePwdActivity::class.java))
        }
        // Rows are added in a fixed order, and indices 0, 1 and 2 below refer to these three rows.
        // Inserting a row before them would shift every listener.
        binding.llContent.addView(setItem("隐私条款", "", true))
        binding.llContent.addView(setItem("第三方SDK列表", "", true))
        binding.llContent.addView(setItem("注销账号", "注销后无法恢复，请谨慎操作", true))

        // The privacy row goes through the view model with a Bundle of URL and TITLE extras
        // pointing at a bundled asset page. The other rows start their activities directly.
        binding.llContent.getChildAt(0).setOnClickListener {
            val data = Bundle()
            data.putString("URL","file:///android_asset/Privacy.html")
            data.putString("TITLE","隐私条款")
            viewModel.startActivity(WebActivity::class.java, data)
        }
        binding.llContent.getChildAt(1).setOnClickListener {
            startActivity(Intent(this,SDKListActivity::class.java))
        }
        binding.llContent.getChildAt(2).setOnClickListener {
            startActivity(Intent(this,AccountDelActivity::class.java))
        }
    }

    override fun initToolbar() {
        this.viewModel.toolbarViewModel = ViewModelProviders.of(this).get(ToolbarViewModel::class.java)
        viewModel.toolbarViewModel.titleText.set("隐私设置")
        viewModel.toolbarViewModel.leftIcon.set(R.drawable.icon_back)
        viewModel.toolbarViewModel.leftBtnClickCommand = { onBackPressed() }
    }

    /**
     * Inflates one item_my_account row with no parent and fills its title and content texts. The
     * arrow image is shown only when arrow is true. The cast assumes the layout's root is a
     * ConstraintLayout.
     */
    private fun setItem(title:String,content:String,arrow: Boolean):ConstraintLayout{
        var item = LayoutInflater.from(this).inflate(R.layout.item_my_account, null)
        var  itemView  = item as ConstraintLayout
        itemView.findViewById<TextView>(R.id.title_account_tv).text = title
        itemView.findViewById<TextView>(R.id.content_account_tv).text = content
        var arrowImg = itemView.findViewById<ImageView>(R.id.arrow_account_img)
        if (arrow){
            arrowImg.visibility = View.VISIBLE
        }else{
            arrowImg.visibility = View.GONE
        }
        return itemView
    }



}
