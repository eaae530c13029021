// Stand-in for Hyphenate (Easemob) IM's EMClient: the one client and its chat manager. It never
// logs in to a server (see EMChatManager).
package com.hyphenate.chat;

public class EMClient {
    private static final EMClient INSTANCE = new EMClient();

    private final EMChatManager chatManager = new EMChatManager();

    private EMClient() {
    }

    public static EMClient getInstance() {
        return INSTANCE;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    /** Not logged in, so there is no session to end; returns the not-logged-in code. */
    public int logout(boolean unbindToken) {
        return EMChatManager.USER_NOT_LOGIN;
    }
}
