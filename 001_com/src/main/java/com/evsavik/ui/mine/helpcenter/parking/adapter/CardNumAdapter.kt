/*
 * Shows saved car plate numbers as banner pages, one per MyCar, and lets the user delete the car
 * marked as current through ParkRepository. setCurItem moves the current flag. Each bind reads
 * that flag to pick the background and decide whether the close icon shows. A successful delete
 * removes the car from the shared list and rebinds every page.
 */
package com.evsavik.ui.mine.helpcenter.parking.adapter

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.evsavik.R
import com.evsavik.model.network.domain.response.park.MyCar
import com.evsavik.model.repository.ParkRepository
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.util.BannerUtils
import com.evsavik.ui.mine.helpcenter.parking.viewholder.TitleHolder
import com.evsavik.ui.widgets.QMUITips
import evsavik.com.framework.utils.ContextUtils

class CardNumAdapter(mDatas: List<MyCar>) : BannerAdapter<MyCar, TitleHolder>(mDatas) {


    override fun onCreateHolder(parent: ViewGroup?, viewType: Int): TitleHolder {
        val view = BannerUtils.getView(parent!!, R.layout.item_cardno) as ConstraintLayout
        // Corners are rounded only on API 21 and above; older devices get square pages.
        if (Build.VERSION.SDK_INT >= 21) {
            BannerUtils.setBannerRound(view, 10f)
        }
        return TitleHolder(view)
    }

    override fun onBindView(holder: TitleHolder, data: MyCar?, position: Int, size: Int) {

        if (data!!.carNumber.isNotEmpty()) {
            val builder = StringBuilder(data.carNumber)
            // A space goes after the first two characters, so "AB12345" is shown as "AB 12345".
            builder.insert(2, " ")
            holder.title.text = builder
            val clCar = holder.itemView.findViewById<ConstraintLayout>(R.id.cl_car)
            val ivClose = holder.itemView.findViewById<ImageView>(R.id.iv_close)
            // Only the current car gets the selected background and a visible close icon, so only
            // that car can be deleted from the banner.
            if (data.isCur) {
                clCar.background = ContextUtils.context!!.getDrawable(R.drawable.bg_car_select)
                ivClose.visibility = View.VISIBLE
            } else {
                clCar.background = ContextUtils.context!!.getDrawable(R.drawable.bg_car_unselect)
                ivClose.visibility = View.GONE
            }

            ivClose.setOnClickListener {
                // Result code 0 means the car was removed; any other code shows the server message
                // as a failure tip for 1500 ms.
                ParkRepository().removeCarNumber(data.carNumber).
                        subscribe({ result ->
                            if (result.code == 0) { //删除成功
                                // Every entry with the same plate number is removed, not just the
                                // one at this position.
                                mDatas.removeAll { car -> car.carNumber == data.carNumber }
                                notifyDataSetChanged()
                            }else{
                                //删除失败
                                QMUITips().showTips(ContextUtils.context!!,QMUITips.ICON_TYPE_FAIL,result.message, 1500)
                            }
                        },
                                { throwable ->
                                })
            }


        }

    }

    /**
     * Sets isCur on the item at position and clears it on all others, e.g. position 1 of three
     * cars gives false, true, false; a position outside the list clears every flag.
     */
    fun setCurItem(position: Int) {
        for (index in 0 until mDatas.size) {
            if (index == position) {
                mDatas[position].isCur = true
            } else {
                mDatas[index].isCur = false
            }
        }
        notifyDataSetChanged()
    }
}
