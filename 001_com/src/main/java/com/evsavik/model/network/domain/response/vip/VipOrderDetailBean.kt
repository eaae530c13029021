package com.evsavik.model.network.domain.response.vip

/**
 * VIP order detail with every property declared non-null, so callers read fields without null
 * checks. As a data class, equals and hashCode compare all fields, including the items and
 * trackingNo lists element by element.
 */
data class VipOrderDetailBean(
        val amount: String,
        val createTime: String,//下单时间
        val customerName: String,//下单客户姓名
        val customerPhone: String,//下单客户电话
        val id: Int,//订单ID
        val items: List<Item>,//订单商品
        val leaveMessage: String,
        val remark: String,
        val sendStatus: Int,//是否送货
        val shippingAddress: String,//收货地址
        val shippingName: String,//收货人
        val shippingPhone: String,//收货人电话
        val sn: String,//订单编号
        val shipper: String,
        val selfPick: Int,//是否自提
        val status: Int,//状态
        val statusStr: String,//订单状态
        val selfPickAddress: String,//自提地址
        val shipperCode: String,
        val trackingNo: ArrayList<String>,//快递单号
        val type: Int,//类型
        val typeStr: String,//类型说明
        val paymentInvoiceImage: String//付款发票图片
)
