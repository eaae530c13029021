package com.evsavik.ui.component.weights

/**
 * 楼层组件常量：分页商品列表里每一项的组件类型，以及视频楼层的播放通知
 */
object Ctype {
    /** 商品 */
    const val GOOD_LIST_HOME = "goods"

    /** 图片 */
    const val COMMON_IMG = "img"

    /** 视频 */
    const val COMMON_VIDEO = "video"

    /** 列表停止滚动后，通知可见的视频继续播放（值为楼层长度） */
    const val FLOOR_HOMEPAGE_PLAY = "floor_homepage_play"
}
