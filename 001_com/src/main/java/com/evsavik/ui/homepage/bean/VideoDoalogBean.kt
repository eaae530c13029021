package com.evsavik.ui.homepage.bean

/**
 * 视频预约弹窗的参数：门店编码和可选标签
 */
data class VideoDoalogBean(val deptCode: String?, val tag: String?)
