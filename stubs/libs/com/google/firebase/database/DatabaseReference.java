// Stand-in for Firebase Realtime Database's DatabaseReference (com.google.firebase:firebase-database):
// a path into the in-memory tree of FirebaseDatabase.
package com.google.firebase.database;

import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {
    private final FirebaseDatabase database;
    private final String path;

    DatabaseReference(FirebaseDatabase database, String path) {
        this.database = database;
        this.path = path;
    }

    static List<String> keys(String path) {
        List<String> keys = new ArrayList<>();
        for (String key : path.split("/")) if (!key.isEmpty()) keys.add(key);
        return keys;
    }

    public DatabaseReference child(String pathString) {
        String joined = String.join("/", keys(path + "/" + pathString));
        return new DatabaseReference(database, joined);
    }

    public void setValue(Object value) {
        database.setValue(path, value);
    }

    // Called at once with the current value, then on each change at, above or below this path.
    public ValueEventListener addValueEventListener(ValueEventListener listener) {
        synchronized (database) {
            database.listeners.computeIfAbsent(path, p -> new ArrayList<>()).add(listener);
        }
        DataSnapshot snapshot = database.snapshot(path);
        database.mainHandler.post(() -> listener.onDataChange(snapshot));
        return listener;
    }

    // The listener hears no more changes at this path.
    public void removeEventListener(ValueEventListener listener) {
        synchronized (database) {
            List<ValueEventListener> heard = database.listeners.get(path);
            if (heard != null) heard.remove(listener);
        }
    }
}
