// Stand-in for Agora RTM's RtmMessage: a peer-to-peer message (the app's listener only receives the
// type, and no RTM client runs to deliver one).
package io.agora.rtm;

public abstract class RtmMessage {
}
