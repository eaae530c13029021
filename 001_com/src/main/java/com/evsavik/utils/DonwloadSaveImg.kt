package com.evsavik.utils

import android.content.Context

/**
 * 下载图片并保存到相册；下载、保存和结果提示都由 SaveImage 完成
 */
object DonwloadSaveImg {
    @JvmStatic
    fun donwloadImg(context: Context, url: String) {
        SaveImage.getSingleton().saveImgToGallery(context, url)
    }
}
