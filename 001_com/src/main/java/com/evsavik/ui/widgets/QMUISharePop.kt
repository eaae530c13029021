/*
 * Builds and shows a bottom grid sheet with two share items, tagged with the companion constants.
 * A tap dismisses the sheet and reads the tapped item's tag. It then reports position 0 or 1 to
 * the callback if one is given, while the other tag cases show a toast.
 */
package com.evsavik.ui.widgets

import android.app.Activity
import android.widget.Toast
import com.evsavik.R
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

class QMUISharePop{
    /**
     * Receives 0 for TAG_SHARE_WECHAT_FRIEND and 1 for TAG_SHARE_WECHAT_MOMENT.
     */
    interface SharePopViewCB{
        fun callback(position : Int)
    }

    /**
     * 初始化sharePopView
     */
    fun sharePopViewInit(activity: Activity,  cb : SharePopViewCB?) {
        val builder = QMUIBottomSheet.BottomGridSheetBuilder(activity)
        builder.addItem(R.drawable.share_weixin, "分享到微信", TAG_SHARE_WECHAT_FRIEND, 0)
        builder.addItem(R.drawable.share_quan, "分享到朋友圈", TAG_SHARE_WECHAT_MOMENT, 0)
        builder.setOnSheetItemClickListener { dialog, itemView ->
                dialog.dismiss()
                // The tag matches the third argument passed to addItem above.
                val tag = itemView.tag as Int
                when(tag){
                    TAG_SHARE_WECHAT_FRIEND->{
                        // When cb is null, a tap only dismisses the sheet.
                        cb?.callback(0)
                    }
                    TAG_SHARE_WECHAT_MOMENT->{
                        cb?.callback(1)
                    }
                    TAG_SHARE_WEIBO->{
                        Toast.makeText(activity, "分享到微博", Toast.LENGTH_SHORT).show()
                    }
                    TAG_SHARE_CHAT->{
                        Toast.makeText(activity, "分享到私信", Toast.LENGTH_SHORT).show()
                    }
                    TAG_SHARE_LOCAL->{
                        Toast.makeText(activity, "保存到本地", Toast.LENGTH_SHORT).show()
                    }
                }
        }

        val mBottomGridSheet = builder.build()
        mBottomGridSheet.show()
    }


    companion object {
        const val TAG_SHARE_WECHAT_FRIEND = 0
        const val TAG_SHARE_WECHAT_MOMENT = 1
        const val TAG_SHARE_WEIBO = 2
        const val TAG_SHARE_CHAT = 3
        const val TAG_SHARE_LOCAL = 4
    }

}
