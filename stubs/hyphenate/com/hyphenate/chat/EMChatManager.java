// Stand-in for Hyphenate (Easemob) IM's EMChatManager. Sent messages are kept in the local
// conversation with their receiver, but no IM server is reached from here (the client is never
// logged in), so every send fails: the message's callback gets onError.
package com.hyphenate.chat;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {
    /** Error code of a send while not logged in. */
    public static final int USER_NOT_LOGIN = 201;

    private final Map<String, EMConversation> conversations = new HashMap<>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<>();

    EMChatManager() {
    }

    public void sendMessage(EMMessage message) {
        String to = message.getTo();
        if (to != null) {
            synchronized (conversations) {
                EMConversation conversation = conversations.get(to);
                if (conversation == null) {
                    conversation = new EMConversation();
                    conversations.put(to, conversation);
                }
                conversation.appendMessage(message);
            }
        }
        EMCallBack callback = message.getMessageStatusCallback();
        if (callback != null) {
            callback.onError(USER_NOT_LOGIN, "not logged in to an IM server");
        }
    }

    /** The local conversation with username, or null when there has been none. */
    public EMConversation getConversation(String username) {
        synchronized (conversations) {
            return conversations.get(username);
        }
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }
}
