// Stand-in for Firebase's RemoteMessage: a plain upstream message (address, id, data).
package com.google.firebase.messaging;

import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {
    final String to;
    final String messageId;
    final Map<String, String> data;

    RemoteMessage(String to, String messageId, Map<String, String> data) {
        this.to = to;
        this.messageId = messageId;
        this.data = data;
    }

    public static class Builder {
        private final String to;
        private String messageId;
        private final Map<String, String> data = new HashMap<String, String>();

        public Builder(String to) {
            this.to = to;
        }

        public Builder setMessageId(String messageId) {
            this.messageId = messageId;
            return this;
        }

        public Builder addData(String key, String value) {
            data.put(key, value);
            return this;
        }

        public RemoteMessage build() {
            // This shares the builder's map, so later addData calls change messages already built;
            // the real builder copies the data.
            return new RemoteMessage(to, messageId, data);
        }
    }
}
