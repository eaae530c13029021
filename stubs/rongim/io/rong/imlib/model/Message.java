// Stand-in for RongCloud IMLib's Message: one chat message as handed to the send callbacks.
package io.rong.imlib.model;

public class Message {
}
