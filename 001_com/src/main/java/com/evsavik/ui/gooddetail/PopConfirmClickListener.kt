/*
 * Listens to the confirm popup on the detail screen.
 */
package com.evsavik.ui.gooddetail

import android.content.Intent
import android.util.Log
import com.evsavik.ui.vipvideo.apply.ApplyVideoActivity
import com.evsavik.ui.vipvideo.pop.ConfirmPop
import evsavik.com.framework.utils.ContextUtils

class PopConfirmClickListener(
    private val activity: GoodDetailActivity,
    private val pop: ConfirmPop
) : ConfirmPop.OnClickListener {
    /**
     * The chosen content is logged, then ApplyVideoActivity is started from ContextUtils.context
     * with the activity's deptCode and the content as "tag". NEW_TASK is set because a
     * non-Activity context is starting the screen. The `!!` throws if that context is null.
     */
    override fun select(content: String) {
        Log.e("------------------>", content)
        ContextUtils.context!!.startActivity(
            Intent(
                ContextUtils.context,
                ApplyVideoActivity::class.java
            ).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("deptCode", activity.deptCode)
                .putExtra("tag", content)
        )
        pop.dismiss()
    }

    /**
     * Close does nothing, so this listener never dismisses the popup on that path.
     */
    override fun close() {
    }
}
