/*
 * Loads images into views with Glide, each method choosing its own placeholder, decode format,
 * disk caching and transform. loadImageHeader and loadImgToBG go through the generated GlideApp,
 * and the rest call Glide directly. caculateImageSize sizes a view to the screen width while
 * keeping an image's aspect ratio, using BigDecimalUtil for the divisions.
 */
package evsavik.com.framework.utils

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import evsavik.com.framework.R

class ImageUtils {

    fun loadImageHeader(path: String, view: ImageView) {
        GlideApp.with(view.context)
            .load(path)
            .placeholder(R.drawable.image_head)
            .centerCrop()
            .into(view)
    }

    /**
     * 通过Glide 解析图片
     * @param data 图片URL 或者 file
     * @param view ImageView
     */
    fun loadImage(data: String?, view: ImageView) {
        Glide.with(view.context)
            .load(data)
            .placeholder(R.drawable.img_def)
            .format(DecodeFormat.PREFER_RGB_565)
            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            .into(view)
    }

    /**
     * 通过Glide 解析图片 圆角
     * @param data 图片URL 或者 file
     * @param view ImageView
     */
    fun loadImageRound(data: String?, view: ImageView) {
        val options = RequestOptions()
            .transform(RoundedCorners(dp2px(view,14f)))

        Glide.with(view.context)
            .load(data)
            .apply(options)
            .placeholder(R.drawable.img_def)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(view)
    }

    protected fun dp2px(view :ImageView,dp:Float):Int{
        var density = view.context.resources.displayMetrics.density
        // Adding 0.5 before truncation rounds to the nearest pixel: 14dp at density 2.75 is 38.5 +
        // 0.5, which gives 39.
        return (dp * density + 0.5f).toInt()
    }

    /**
     * 通过Glide 解析图片
     * @param data 图片URL 或者 file
     * @param view ImageView
     */
    fun loadBlankImage(data: String?, view: ImageView) {
        Glide.with(view.context)
            .load(data)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(view)
    }


    /**大图高清首图
     * @param data 图片URL 或者 file
     */
    fun loadPicImage(data: String?, view: ImageView) {
        Glide.with(view.context)
            .load(data)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
            .into(view)
    }

    fun loadImgToBG(data: String?, view: View) {
        GlideApp.with(view.context)
            .load(data)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .into(object : SimpleTarget<Drawable>() {
                override fun onResourceReady(
                    resource: Drawable,
                    transition: Transition<in Drawable>?
                ) {
                    // The drawable becomes the view's background, so any View can take it, not
                    // only an ImageView.
                    view.setBackgroundDrawable(resource)
                }
            })
    }

    fun caculateImageSize(imgWidth: String, imgHeight: String, view: View) {
        val bigDecimal = BigDecimalUtil()
        // scale is width over height: an 800 by 400 image gives 2.0, and a screen width of 1080
        // then gives a height of 540. Non-numeric strings throw NumberFormatException, and a zero
        // height makes the later division throw ArithmeticException.
        val scale = bigDecimal.div(imgWidth.toDouble(), imgHeight.toDouble())
        val device = TDevice()
        val width = device.screenWidth
        val height = bigDecimal.div(width.toDouble(), scale)
        // The view must already have layout params, as it does once inflated inside a parent.
        val layoutParams = view.layoutParams
        layoutParams.width = width.toInt()
        // toInt drops the fractional part of the height.
        layoutParams.height = height.toInt()
        view.layoutParams = layoutParams
    }
}
