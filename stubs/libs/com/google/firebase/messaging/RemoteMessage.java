package com.google.firebase.messaging;

import java.util.Map;

/**
 * Stand-in for Firebase Cloud Messaging's message (the push service cannot be had here): the
 * message id, its notification part and its data pairs, as the host delivers them.
 */
public class RemoteMessage {
    private final String messageId;
    private final Notification notification;
    private final Map<String, String> data;

    public RemoteMessage(String messageId, String title, String body, Map<String, String> data) {
        this.messageId = messageId;
        this.notification = new Notification(title, body);
        this.data = data;
    }

    public String getMessageId() {
        return messageId;
    }

    public Notification getNotification() {
        return notification;
    }

    public Map<String, String> getData() {
        return data;
    }

    public static class Notification {
        private final String title;
        private final String body;

        Notification(String title, String body) {
            this.title = title;
            this.body = body;
        }

        public String getTitle() {
            return title;
        }

        public String getBody() {
            return body;
        }
    }
}
