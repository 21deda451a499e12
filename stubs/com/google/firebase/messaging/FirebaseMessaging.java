// Stand-in for Firebase Cloud Messaging (FirebaseMessaging): logs upstream messages, sends nothing.
package com.google.firebase.messaging;

import android.util.Log;

public class FirebaseMessaging {
    private static final FirebaseMessaging INSTANCE = new FirebaseMessaging();

    public static FirebaseMessaging getInstance() {
        return INSTANCE;
    }

    public void send(RemoteMessage message) {
        Log.d("FirebaseMessaging", "send to " + message.to + " id " + message.messageId + " " + message.data);
    }
}
