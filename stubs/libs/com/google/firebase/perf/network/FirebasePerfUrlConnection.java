// Stand-in for Firebase Performance's network instrumentation (com.google.firebase:firebase-perf):
// the connection is handed back as it is, unmeasured.
package com.google.firebase.perf.network;

import java.io.IOException;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) throws IOException {
        return connection;
    }
}
