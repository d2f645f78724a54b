// Stand-in for Firebase Messaging's FirebaseMessaging (firebase-messaging is dropped: its push
// service cannot be reached): the registration token is made locally on first request (a random
// UUID kept in the app's SharedPreferences); a topic subscription completes at once, as no push can
// reach this device. Answers come as play-services Tasks, completed, their listeners called on the
// main thread.
package com.google.firebase.messaging;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.UUID;

public class FirebaseMessaging {

    private static final String PREFERENCES = "com.google.firebase.messaging";
    private static final String KEY_TOKEN = "token";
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
            // No FirebaseMessagingService.onNewToken call follows the new token here, unlike the
            // real library.
            preferences.edit().putString(KEY_TOKEN, token).apply();
        }
        return Tasks.forResult(token);
    }

    public Task<Void> subscribeToTopic(String topic) {
        // Any topic name is accepted, null included, while Firebase Messaging throws
        // IllegalArgumentException for a name outside its allowed pattern.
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
