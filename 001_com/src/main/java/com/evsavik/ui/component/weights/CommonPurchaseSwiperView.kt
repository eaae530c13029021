/*
 * Builds a group-purchase strip for one Floor, entirely during construction. The layout is
 * inflated into this view and given a background. Then one goods card per entry of the floor's
 * goods list is added to the container, in list order. Each card shows a Goods item's image,
 * price, items sold and group size. Tapping a card opens GoodDetailActivity, with the card's image
 * as a shared-element transition. There is no later update path, so changing the data means
 * building a new view.
 */
package com.evsavik.ui.component.weights

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.app.ActivityOptionsCompat
import com.evsavik.R
import com.evsavik.model.network.domain.response.page.Floor
import com.evsavik.model.network.domain.response.page.Goods
import com.evsavik.ui.gooddetail.GoodDetailActivity
import evsavik.com.framework.utils.ImageUtils

class CommonPurchaseSwiperView(context: Context, attrs: AttributeSet?, floor: Floor) : FrameLayout(context, attrs ) {
    /**
     * Declared before the init block so it is assigned first; initializers and init blocks run in
     * source order, and initView reads bean.
     */
    val bean: Floor = floor
    init {
        initView()
    }
    private fun initView() {
        val layoutInflater = LayoutInflater.from(context)
        // With a root and attachToRoot true, inflate returns this view itself, so the lookups
        // below search the newly attached children.
        val view = layoutInflater.inflate(R.layout.item_common_purchase_swiper, this,  true)
        var goodsList:LinearLayout=view.findViewById(R.id.ll_goodsList)
        var rootLayout:RelativeLayout=view.findViewById(R.id.common_layout)
        // A non-empty background image wins; the colour is used only when the image string is
        // empty.
        if (!bean.backGroundImg!!.isEmpty()) {
            ImageUtils().loadImgToBG(bean.backGroundImg, rootLayout)
        } else if (!bean.backGroundColor.isNullOrEmpty()) {
            rootLayout.setBackgroundColor(Color.parseColor(bean.backGroundColor))
        }
        // An empty goods list leaves the container with no cards.
        for(i in 0 until bean.goodsList.size){
            goodsList.addView(itemImg(bean.goodsList[i]))
        }

    }
    //商品item
    private fun itemImg(bean:Goods):LinearLayout{
        // Inflated without a parent, so the XML root's layout_ attributes are dropped and addView
        // later assigns the container's default params.
        var bg=LayoutInflater.from(context).inflate(R.layout.item_common_purchase_good,null)
        var item=bg as LinearLayout
        //  初始化控件
      var mView= item.findViewById<ImageView>(R.id.iv_img)
        //初始化成团人数
        var tvGoodGroup=item.findViewById<TextView>(R.id.tv_good_group)

        //设置点击监听
        item.setOnClickListener {
            // The cast requires the view to be built with an Activity context; the image view is
            // paired with the trans_good name as the shared element.
            var option = ActivityOptionsCompat.makeSceneTransitionAnimation(context as Activity, mView, context.getString(R.string.trans_good))
            // The goods id and image URL travel as the GOODSID and GOODSIMG extras.
            ActivityCompat.startActivity(context, Intent(context, GoodDetailActivity::class.java).putExtra("GOODSID", bean.goodsId).putExtra("GOODSIMG", bean.goodsImg), option.toBundle());
        }
        //数据初始化
        ImageUtils().loadImage(bean.goodsImg,mView)
        // For example, a price of 9.9 shows as ¥9.9.
        item.findViewById<TextView>(R.id.tv_price).text="¥${bean.price}"
        // For example, a purchaseCompleteSkuSum of 12 reads 已团12件 (12 items sold in groups).
        item.findViewById<TextView>(R.id.tv_purchase_num).text="已团${bean.purchaseCompleteSkuSum}件"
        // For example, a purchaseCompleteNum of 3 reads 3人团 (a three-person group).
        tvGoodGroup.text="${bean.purchaseCompleteNum}人团"
       return item
    }
}
