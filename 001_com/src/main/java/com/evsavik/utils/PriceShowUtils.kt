/*
 * Builds display text from a price string. It splits at the dot, trims the decimal part and, when
 * fromStr is true, groups the integer part using DecimalFormat's default-locale separator. A null
 * price throws at the first check, and an empty price returns "0".
 */
package com.evsavik.utils

import java.text.DecimalFormat

/**
 * 价格显示：去掉多余的小数 0，千位以上可加逗号分隔
 */
class PriceShowUtils {
    fun priceThousandAddComma(price: String?, fromStr: Boolean ): String{
        var price2 = "0"
        if (price!!.contains(".")) {
            val priceArr = price.split("\\.".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            var left = priceArr[0]
            val right = priceArr.getOrElse(1) { "0" }
            var append_left = ""
            // Examples: "5.00" gives "5", "5.50" gives "5.5" and "5.25" stays "5.25". "5." splits
            // into one part, so right defaults to "0" and the result is "5".
            if(right == "00" || right == "0"){
                append_left = ""
            }else if(right.substring(right.length-1 ) == "0"){
                append_left = "."+right.substring(0, right.length-1)
            }else {
                append_left = "."+right
            }
            price2 = if ( priceArr.size == 2 ) {
                if( left.toDouble() >= 1000 ){
                    // "12345.60" becomes "12,345.6" when fromStr is true and "12345.6" otherwise.
                    if( fromStr ){
                        left = DecimalFormat(",###").format(left.toDouble())
                    }
                    left+append_left
                }else{
                    priceArr[0]+append_left
                }

            }else {
                priceArr[0]+append_left
            }
        }else if (price.isNotEmpty()) {
            price2 = price
            if(price.toDouble() >= 1000 && fromStr ){
                price2 = DecimalFormat(",###").format(price.toDouble())
            }
        }
        return price2
    }
}
