// Stand-in for Firebase Messaging's RemoteMessage (firebase-messaging is dropped: its push service
// cannot be reached): a push as the app's service receives it, its data map and optional
// notification part. Built by whoever delivers a push, e.g. a test:
// Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
//         .onMessageReceived(new RemoteMessage(data, title, body));
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class RemoteMessage {

    private final String from;
    private final Map<String, String> data;
    private final Notification notification;

    /** A data-only push. */
    public RemoteMessage(Map<String, String> data) {
        this(data, null, null);
    }

    /** A push with a notification part when title or body is given. */
    public RemoteMessage(Map<String, String> data, String title, String body) {
        this.from = null;
        this.data = Collections.unmodifiableMap(new HashMap<>(data));
        this.notification = title == null && body == null ? null : new Notification(title, body);
    }

    /** The sender or topic; none for a push delivered here. */
    public String getFrom() {
        return from;
    }

    public Map<String, String> getData() {
        return data;
    }

    public Notification getNotification() {
        return notification;
    }

    public static class Notification {

        private final String title;
        private final String body;

        private Notification(String title, String body) {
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
