/*
 * Lazily created singleton that forwards events to FirebaseAnalytics.
 */
package com.zalratra.teleconsultpatientdev.utils;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

// Sends the app's analytics events to the service that the type names.
public class AnalyticsEngine {
    private static AnalyticsEngine instance;

    /**
     * synchronized, so two threads calling at the same moment still end up with one instance.
     */
    public static synchronized AnalyticsEngine getInstance() {
        if (instance == null) {
            instance = new AnalyticsEngine();
        }
        return instance;
    }

    public void log(Context context, Analytics.Event event, Analytics.Type type, Bundle params) {
        if (context == null || event == null) {
            return;
        }
        // Only FIREBASE is handled, so a null type logs nothing. params may be null, and
        // FirebaseAnalytics then logs the event with no parameters.
        if (type == Analytics.Type.FIREBASE) {
            FirebaseAnalytics.getInstance(context).logEvent(event.getName(), params);
        }
    }
}
