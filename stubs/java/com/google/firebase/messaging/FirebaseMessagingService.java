// Stand-in for Firebase Messaging's FirebaseMessagingService (firebase-messaging is dropped: its
// push service cannot be reached): a plain Service whose onMessageReceived / onNewToken the app
// overrides; a push is delivered by calling onMessageReceived with a RemoteMessage.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    /** Called with each push delivered to the app. */
    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    /** Called with a new registration token. */
    public void onNewToken(String token) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
