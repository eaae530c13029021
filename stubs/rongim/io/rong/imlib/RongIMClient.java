// Stand-in for RongCloud IMLib's RongIMClient: the callback and code types the app's connect and
// send callbacks implement. Nothing in the app calls connect or send, so no IM server is reached.
package io.rong.imlib;

public class RongIMClient {
    public enum ErrorCode {
        RC_NET_UNAVAILABLE
    }

    public enum ConnectionErrorCode {
        RC_NET_UNAVAILABLE, RC_CONNECT_TIMEOUT, RC_CONN_TOKEN_EXPIRE, RC_CONNECTION_EXIST
    }

    public enum DatabaseOpenStatus {
        DATABASE_OPEN_SUCCESS, DATABASE_OPEN_ERROR
    }

    public abstract static class ConnectCallback {
        public abstract void onSuccess(String userId);

        public abstract void onError(ConnectionErrorCode errorCode);

        public abstract void onDatabaseOpened(DatabaseOpenStatus code);
    }
}
