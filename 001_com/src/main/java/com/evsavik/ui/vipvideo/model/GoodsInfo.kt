/*
 * Holds one goods entry as seven mutable strings, prices included; equality uses all seven.
 */
package com.evsavik.ui.vipvideo.model

data class GoodsInfo(

        var id: String,
        var img: String,
        var linkParams: String,
        var linkType: String,
        var name: String,
        var price: String,
        var price2: String
)
