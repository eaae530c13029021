// Stand-in for Agora RTM's RtmImageMessage: a message carrying an image.
package io.agora.rtm;

public abstract class RtmImageMessage extends RtmMessage {
}
