package com.evsavik.utils

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.graphics.Typeface
import java.text.DecimalFormat

/**
 * 字符串处理：手机号、证件号打码，按字节计长度，金额分段字号
 */
object StringUtils {

    /**
     * 手机号中间四位打码，如 13812345678 -> 138****5678；不足 7 位原样返回
     */
    @JvmStatic
    fun toStarPhone(phone: String?): String {
        if (phone == null || phone.length < 7) return phone ?: ""
        return phone.substring(0, 3) + "****" + phone.substring(phone.length - 4)
    }

    /**
     * 证件号只留首尾各一位，中间全部打码，如 110101199001011234 -> 1****************4
     */
    @JvmStatic
    fun toStarCardId(cardId: String?): String {
        if (cardId == null || cardId.length < 3) return cardId ?: ""
        val sb = StringBuilder(cardId.substring(0, 1))
        for (i in 1 until cardId.length - 1) sb.append("*")
        return sb.append(cardId.substring(cardId.length - 1)).toString()
    }

    /**
     * 长度：汉字等非 ASCII 字符算 2，其余算 1
     */
    @JvmStatic
    fun length(value: String?): Int {
        if (value == null) return 0
        var len = 0
        for (c in value) {
            len += if (c.code > 0x7F) 2 else 1
        }
        return len
    }

    /**
     * 金额 "¥12.50"：整数部分用 bigSize（sp），"¥" 和小数部分用 smallSize，bold 时整体加粗
     */
    @JvmStatic
    @JvmOverloads
    fun formatCurrencySpanNew(price: Double, bold: Boolean = true, bigSize: Int = 16, smallSize: Int = 12): SpannableString {
        val text = "¥" + DecimalFormat("0.00").format(price)
        val span = SpannableString(text)
        val dot = text.indexOf(DecimalFormat("0.00").decimalFormatSymbols.decimalSeparator)
        span.setSpan(AbsoluteSizeSpan(smallSize, true), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(bigSize, true), 1, dot, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        span.setSpan(AbsoluteSizeSpan(smallSize, true), dot, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        if (bold) {
            span.setSpan(StyleSpan(Typeface.BOLD), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        return span
    }
}
