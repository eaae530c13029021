package com.evsavik.model.network.domain.response.page

/**
 * 搜索热词
 */
data class HotWord(
        val name: String
)
