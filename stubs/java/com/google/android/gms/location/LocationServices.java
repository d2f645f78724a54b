// Stand-in for play-services-location's LocationServices (Google Play services' fused location
// provider cannot be reached): the client hands on to the framework's LocationManager.
package com.google.android.gms.location;

import android.content.Context;

public class LocationServices {
    public static FusedLocationProviderClient getFusedLocationProviderClient(Context context) {
        return new FusedLocationProviderClient(context);
    }
}
