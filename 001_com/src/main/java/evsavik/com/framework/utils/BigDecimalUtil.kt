/*
 * Does decimal arithmetic on doubles by first turning each into a BigDecimal through its string
 * form, so 0.1 is taken as exactly 0.1. add, sub and format return text with two decimals, while
 * mul, div and round return doubles.
 */
package evsavik.com.framework.utils

import java.math.BigDecimal
import java.text.DecimalFormat

class BigDecimalUtil {
    /**
     * Decimal places kept by the two-argument div.
     */
    private val DEF_DIV_SCALE = 10
    fun add(v1: Double, v2: Double): String {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // The sum goes back through a double, and DecimalFormat then rounds half-even to two
        // places; 0.1 + 0.2 gives "0.30".
        return DecimalFormat("0.00").format(b1.add(b2).toDouble())
    }

    fun format(v1: Double): String {
        val b1 = BigDecimal(v1.toString())
        return DecimalFormat("0.00").format(b1)
    }

    fun sub(v1: Double, v2: Double): String {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return DecimalFormat("0.00").format(b1.subtract(b2).toDouble())
    }

    fun mul(v1: Double, v2: Double): Double {
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        return b1.multiply(b2).toDouble()
    }

    /**
     * 两个Double数相除，并保留DEF_DIV_SCALE位小数
     *
     * @param v1    被除数
     * @param v2    除数
     * @return 两个参数的商
     */
    fun div(v1: Double, v2: Double): Double {
        // div(1.0, 3.0) gives 0.3333333333.
        return div(v1, v2, DEF_DIV_SCALE)
    }

    private fun div(v1: Double, v2: Double, scale: Int): Double {
        if (scale < 0) {
            throw IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        }
        val b1 = BigDecimal(v1.toString())
        val b2 = BigDecimal(v2.toString())
        // A zero divisor makes BigDecimal.divide throw ArithmeticException.
        return b1.divide(
            b2,
            scale,
            BigDecimal.ROUND_HALF_UP
        ).toDouble()
    }

    fun round(v: Double, scale: Int): Double {
        if (scale < 0) {
            throw IllegalArgumentException(
                "The scale must be a positive integer or zero"
            )
        }
        val b1 = BigDecimal(v.toString())
        val b2 = BigDecimal("1")
        // Dividing by one only applies the rounding: round(2.345, 2) gives 2.35 under half-up.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).toDouble()
    }
}
