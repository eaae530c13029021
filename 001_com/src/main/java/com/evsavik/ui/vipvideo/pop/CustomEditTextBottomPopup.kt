package com.evsavik.ui.vipvideo.pop

import android.content.Context
import android.widget.EditText
import android.widget.TextView
import com.evsavik.R
import com.hyphenate.chat.EMClient
import com.hyphenate.chat.EMMessage
import com.hyphenate.chat.EMTextMessageBody
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.core.BottomPopupView

/**
 * Text input shown from the call screen's chat button: sends the typed text to the shopping guide
 * [username] as a text message, then asks the call screen ("IM" -> "refresh") to reload its chat
 * list. Empty text is not sent.
 */
class CustomEditTextBottomPopup(context: Context, private val username: String) : BottomPopupView(context) {
    private lateinit var contentEt: EditText
    private lateinit var sendTv: TextView

    override fun onCreate() {
        super.onCreate()
        contentEt = findViewById(R.id.et_comment)
        sendTv = findViewById(R.id.tv_send)
        sendTv.setOnClickListener {
            val content = contentEt.text.toString()
            if (content.isNotEmpty()) {
                val message = EMMessage.createSendMessage(EMMessage.Type.TXT)
                message.addBody(EMTextMessageBody(content))
                message.to = username
                EMClient.getInstance().chatManager().sendMessage(message)
                LiveEventBus.get("IM").post("refresh")
                contentEt.setText("")
                dismiss()
            }
        }
    }

    override fun getImplLayoutId(): Int = R.layout.popup_custom_edittext_bottom
}
