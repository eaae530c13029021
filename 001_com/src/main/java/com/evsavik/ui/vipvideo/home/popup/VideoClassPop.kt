/*
 * Bottom popup that lists the given categories in a four-column grid. Tapping a category name
 * passes that category to onClickListener, and the close icon dismisses the popup. onCreate looks
 * up the views first, because initRecycleView uses classRv.
 */
package com.evsavik.ui.vipvideo.home.popup

import android.content.Context
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.evsavik.R
import com.evsavik.ui.vipvideo.home.bean.XiaomeiCategory
import com.lxj.xpopup.core.BottomPopupView

import java.util.ArrayList

class VideoClassPop(context: Context, private val categorys: ArrayList<XiaomeiCategory>) :
    BottomPopupView(context) {

    private lateinit var closeIv: ImageView
    private lateinit var classRv: RecyclerView

    /**
     * Must be assigned before the user taps a name; otherwise the tap throws
     * UninitializedPropertyAccessException.
     */
    lateinit var onClickListener : VideoClassPop.OnClickListener

    override fun onCreate() {
        super.onCreate()
        initView()
        initRecycleView()


    }


    private fun initRecycleView() {
        // Four categories per row.
        val manager = GridLayoutManager(context, 4)
        classRv.setLayoutManager(manager)
        classRv.adapter = brandsClassAdapter
        // The list given to the constructor is shown as is, one cell per category.
        brandsClassAdapter.setNewData(categorys)
    }



    private fun initView() {
        initControls()
    }

    private fun initControls() {
        closeIv = findViewById(R.id.iv_close)
        classRv = findViewById(R.id.rv_class)
        closeIv.setOnClickListener {
            dismiss()
        }



    }

    override fun getImplLayoutId(): Int {
        return R.layout.popup_video_categorys
    }

    /**
     * Built together with the popup, before onCreate attaches it to classRv.
     */
    val brandsClassAdapter: BrandsListAdapter = BrandsListAdapter()


    inner class BrandsListAdapter :
        BaseQuickAdapter<XiaomeiCategory, BaseViewHolder>(R.layout.item_videocate_popup) {
        override fun convert(helper: BaseViewHolder, item: XiaomeiCategory) {
            val tvName = helper.getView<TextView>(R.id.tv_class_name)
            tvName.text = item.name
            // Only the name text is clickable, not the whole cell.
            tvName.setOnClickListener {
                onClickListener.click(item)
            }

        }

    }
    /**
     * Lets the popup's owner receive the tapped category.
     */
    interface OnClickListener{
        fun click(item: XiaomeiCategory)
    }

}
