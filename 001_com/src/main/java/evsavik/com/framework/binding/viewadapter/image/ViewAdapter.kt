package evsavik.com.framework.binding.viewadapter.image

import android.view.View
import android.widget.ImageView
import androidx.databinding.BindingAdapter
import evsavik.com.framework.utils.ImageUtils

/**
 * Binding adapters for images.
 */
object ViewAdapter {
    /**
     * Shows a drawable resource as the image (or background of a plain view); -1 or 0 clears it.
     * Nothing is done when the resource did not change.
     */
    @JvmStatic
    @BindingAdapter("drawableResource")
    fun setDrawableResource(view: View, oldRes: Int, newRes: Int) {
        if (oldRes == newRes) {
            return
        }
        if (view is ImageView) {
            if (newRes > 0) view.setImageResource(newRes) else view.setImageDrawable(null)
        } else {
            if (newRes > 0) view.setBackgroundResource(newRes) else view.background = null
        }
    }

    /**
     * Loads an image url into the view; placeholderRes, when not 0, shows while it loads.
     */
    @JvmStatic
    @BindingAdapter(value = ["url", "placeholderRes"], requireAll = false)
    fun setImageUri(imageView: ImageView, url: String?, placeholderRes: Int) {
        if (url.isNullOrEmpty()) {
            if (placeholderRes != 0) imageView.setImageResource(placeholderRes)
            return
        }
        ImageUtils().loadImage(url, imageView)
    }
}
