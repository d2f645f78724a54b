// Stand-in for Firebase Messaging's FirebaseMessaging (firebase-messaging is dropped: its push
// service cannot be reached): the registration token is made locally on first request (a random
// UUID kept in the app's SharedPreferences) and topic subscriptions are kept beside it. Answers
// come as play-services Tasks, completed, their listeners called on the main thread.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.regex.Pattern;

public class FirebaseMessaging {

    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
    private static final String KEY_TOPICS = "topics";
    private static final Pattern TOPIC = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private FirebaseMessaging() {
    }

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    /** The app's registration token, made on the first request and kept until the app's data goes. */
    public synchronized Task<String> getToken() {
        SharedPreferences preferences = preferences();
        String token = preferences.getString(KEY_TOKEN, null);
        if (token == null) {
            token = UUID.randomUUID().toString();
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return Tasks.forResult(token);
    }

    public synchronized Task<Void> subscribeToTopic(String topic) {
        if (topic == null || !TOPIC.matcher(topic).matches()) {
            return Tasks.forException(new IllegalArgumentException("Invalid topic name: " + topic));
        }
        SharedPreferences preferences = preferences();
        Set<String> topics = new HashSet<>(preferences.getStringSet(KEY_TOPICS, new HashSet<>()));
        topics.add(topic);
        preferences.edit().putStringSet(KEY_TOPICS, topics).apply();
        return Tasks.forResult(null);
    }

    /** The running application, looked up each time as the real library reads it from FirebaseApp. */
    private static SharedPreferences preferences() {
        try {
            Application application = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            return application.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("No running application", e);
        }
    }
}
