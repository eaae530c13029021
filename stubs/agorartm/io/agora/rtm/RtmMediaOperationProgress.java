// Stand-in for Agora RTM's RtmMediaOperationProgress: progress of a media upload or download.
package io.agora.rtm;

public class RtmMediaOperationProgress {
}
