// Stand-in for Agora RTM's RtmFileMessage: a message carrying a file.
package io.agora.rtm;

public abstract class RtmFileMessage extends RtmMessage {
}
