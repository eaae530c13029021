// Stand-in for Agora RTM's RtmClient: the app only declares a field of this type and never creates
// or logs in a client, so no RTM server is reached and no member is needed.
package io.agora.rtm;

public abstract class RtmClient {
}
