package com.evsavik.rtm

/**
 * Holder of the Agora RTM chat client for a call. The call screen only declares a reference to
 * it and never creates one, so it has no members.
 */
class ChatManager
