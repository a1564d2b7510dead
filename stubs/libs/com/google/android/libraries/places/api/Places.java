// Stand-in for the Places SDK's Places entry point (com.google.android.libraries.places:places).
package com.google.android.libraries.places.api;

import android.content.Context;
import android.location.Geocoder;

import com.google.android.libraries.places.api.net.PlacesClient;

public final class Places {
    private Places() {
    }

    /** A client that finds places with the device's Geocoder. */
    public static PlacesClient createClient(Context context) {
        return new Geocoder(context)::getFromLocationName;
    }
}
