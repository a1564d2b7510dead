// Stand-in for the Places SDK's PlacesClient (com.google.android.libraries.places:places), which no
// registry here serves. Place search needs Google's Places service, which this build cannot reach,
// so the client's one query finds places on Android's own Geocoder; Places.createClient hands one out.
package com.google.android.libraries.places.api.net;

import android.location.Address;

import java.io.IOException;
import java.util.List;

public interface PlacesClient {
    /** Up to max places whose name or address matches the query; none when nothing does. */
    List<Address> findPlaces(String query, int max) throws IOException;
}
