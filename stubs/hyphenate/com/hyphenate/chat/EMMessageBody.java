// Stand-in for Hyphenate (Easemob) IM's EMMessageBody: the content part of a message.
package com.hyphenate.chat;

public abstract class EMMessageBody {
}
