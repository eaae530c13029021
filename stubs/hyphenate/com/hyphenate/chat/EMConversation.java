// Stand-in for Hyphenate (Easemob) IM's EMConversation: the locally kept messages with one user.
package com.hyphenate.chat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class EMConversation {
    private final List<EMMessage> messages = new ArrayList<>();

    public List<EMMessage> getAllMessages() {
        return Collections.unmodifiableList(new ArrayList<>(messages));
    }

    void appendMessage(EMMessage message) {
        messages.add(message);
    }
}
