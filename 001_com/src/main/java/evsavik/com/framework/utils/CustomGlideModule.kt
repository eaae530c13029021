/*
 * Marks the app's Glide module so Glide generates the GlideApp API.
 */
package evsavik.com.framework.utils

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

@GlideModule
class CustomGlideModule : AppGlideModule()
