/*
 * Shows only the first entry of a Floor's data as a single image; any other entries are ignored.
 * The image is sized from that entry's declared picWidth and picHeight and loaded into the
 * ImageView. Taps are forwarded to ClickEvent with the entry's link type, link value and store id.
 */
package com.evsavik.ui.component.weights

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.ui.component.event.ClickEvent
import evsavik.com.framework.utils.ImageUtils

class CommonSingleImageView(context: Context, attrs: AttributeSet?, floorBean: Floor) : FrameLayout(context, attrs ) {
    private var bean: Floor = floorBean
    private lateinit var mView:ImageView
    init {
        initView()
    }
    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        val view = layoutInflater.inflate(R.layout.common_layout_single_image, this,  true)
        mView=view.findViewById(R.id.iv_single)
        // Sizing runs only when the image URL is non-empty, but the load below is attempted either
        // way.
        if(bean.data[0].img!!.isNotEmpty()){
            ImageUtils().caculateImageSize(bean.data[0].picWidth!!,bean.data[0].picHeight!!,mView)
        }
        ImageUtils().loadImage(bean.data[0].img,mView)
        mView.setOnClickListener {
            // With a null linkType the tap does nothing; a null linkVal is passed as an empty
            // string.
            if(bean.data[0].linkType!=null){
                ClickEvent(context, bean.data[0].linkType?:"",bean.data[0].linkVal?:"",bean.data[0].storeId).doJump()
            }
        }
    }
}
