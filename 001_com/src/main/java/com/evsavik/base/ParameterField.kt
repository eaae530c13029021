/*
 * Holds the intent-extra keys shared between screens. Each value equals its constant's name, so no
 * two keys collide. HBBaseContainerActivity's back-key handling reads BACKHOME and TOVIP.
 */
package com.evsavik.base

object ParameterField {
    const val ISSUCCESS = "ISSUCCESS"
    const val BTNS = "BTNS"
    const val BACKHOME = "BACKHOME"

    const val URL = "URL"
    const val MAINSN = "MAINSN"
    const val SN = "SN"
    const val TYPE = "TYPE"
    const val TOVIP="TOVIP"
    const val ID = "ID"
    const val UUID = "UUID"
    const val GOODSID = "GOODSID"
    const val PAYWAY = "PAYWAY"
    const val GOODSIMG = "GOODSIMG"

    const val STATUS = "STATUS"
    const val TOReserve = "TOReserve"

    const val GOODDETAIL ="GOODDETAIL"

    const val ORDERTIME = "ORDERTIME"
    const val RESOURCE = "RESOURCE"

    const val ORDERID = "ORDERID"
    const val BACKORDERID = "BACKORDERID"

    const val COUNT = "COUNT"
    const val STOREID = "STOREID"

    const val CUSTOMERCARDID = "CUSTOMERCARDID"

}
