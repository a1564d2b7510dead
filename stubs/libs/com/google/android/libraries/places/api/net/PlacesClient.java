// Stand-in for the Places SDK's PlacesClient (com.google.android.libraries.places:places), which no
// registry here serves. Place search needs Google's Places service, which this build cannot reach,
// so the client offers no queries; Places.createClient hands one out.
package com.google.android.libraries.places.api.net;

public interface PlacesClient {
}
