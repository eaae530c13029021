package com.evsavik.utils

import java.util.Locale

object PercisionUtil {

    fun calcAmount(percisionType:Int,rate:Double,amount:Double,count:Double) :Double{
        var formatAmount =0.0;
        // Example: amount 3.5, rate 0.5 and count 1 give 1.75. With precision 1, %.1f rounds half
        // up to "1.8", which is returned as 1.8.
        var value = amount * (1-rate) * count

        when(percisionType){
            0->{
                formatAmount = String.format(Locale.US,"%.0f",value).toDouble()
            }
            1->{
                formatAmount = String.format(Locale.US,"%.1f",value).toDouble()
            }
            2->{
                formatAmount = String.format(Locale.US,"%.2f",value).toDouble()
            }
            else->{
                formatAmount = 0.0
            }
        }
        return formatAmount
    }


    fun format(percisionType:Int,amount:Double) :String{
        var formatAmount = 0.0;
        when(percisionType){
            0->{
                formatAmount = String.format(Locale.US,"%.0f",amount).toDouble()
            }
            1->{
                formatAmount = String.format(Locale.US,"%.1f",amount).toDouble()
            }
            2->{
                formatAmount = String.format(Locale.US,"%.2f",amount).toDouble()
            }
            else->{
                formatAmount = 0.0
            }
        }
        // Double.toString drops trailing zeros, so precision 2 on 3.0 gives "3.0", not "3.00".
        return formatAmount.toString()
    }

    fun defaultFormat(amount:Double) : String {
        return String.format(Locale.US,"%.2f", amount).toDouble().toString()
    }

    fun defaultDouble(amount:Double) :Double{
        return String.format(Locale.US,"%.2f",amount).toDouble()
    }
}
