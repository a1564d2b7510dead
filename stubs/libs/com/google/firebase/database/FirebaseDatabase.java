// Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which no registry here
// serves. The tree of values lives in memory in this process; nothing is synced to a server.
// Listeners are called on the main thread, as the real client calls them.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    final Handler mainHandler = new Handler(Looper.getMainLooper());
    final Map<String, Object> root = new HashMap<>();
    final Map<String, List<ValueEventListener>> listeners = new HashMap<>();
    private boolean persistenceEnabled;
    private long cacheSizeBytes;

    private FirebaseDatabase() {
    }

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return new DatabaseReference(this, "");
    }

    public synchronized void setPersistenceEnabled(boolean enabled) {
        persistenceEnabled = enabled;
    }

    public synchronized void setPersistenceCacheSizeBytes(long bytes) {
        cacheSizeBytes = bytes;
    }

    // The value at a path: a nested Map for a branch, null where nothing is stored.
    synchronized Object valueAt(String path) {
        Object node = root;
        for (String key : DatabaseReference.keys(path)) {
            if (!(node instanceof Map)) return null;
            node = ((Map<?, ?>) node).get(key);
        }
        return node;
    }

    @SuppressWarnings("unchecked")
    void setValue(String path, Object newValue) {
        Object value = copy(newValue);
        synchronized (this) {
            List<String> keys = DatabaseReference.keys(path);
            Map<String, Object> node = root;
            for (int i = 0; i < keys.size() - 1; i++) {
                Object child = node.get(keys.get(i));
                if (!(child instanceof Map)) {
                    child = new HashMap<String, Object>();
                    node.put(keys.get(i), child);
                }
                node = (Map<String, Object>) child;
            }
            if (keys.isEmpty()) {
                root.clear();
                if (value instanceof Map) root.putAll((Map<String, Object>) value);
            } else if (value == null) {
                node.remove(keys.get(keys.size() - 1));
            } else {
                node.put(keys.get(keys.size() - 1), value);
            }
        }
        // Listeners on this path, on the paths above it and on those below it see the change.
        List<ValueEventListener> notify = new ArrayList<>();
        List<String> notifyPaths = new ArrayList<>();
        synchronized (this) {
            for (Map.Entry<String, List<ValueEventListener>> e : listeners.entrySet()) {
                String p = e.getKey();
                if (p.isEmpty() || path.isEmpty() || p.equals(path) || path.startsWith(p + "/") || p.startsWith(path + "/")) {
                    for (ValueEventListener l : e.getValue()) {
                        notify.add(l);
                        notifyPaths.add(p);
                    }
                }
            }
        }
        for (int i = 0; i < notify.size(); i++) {
            ValueEventListener listener = notify.get(i);
            DataSnapshot snapshot = snapshot(notifyPaths.get(i));
            mainHandler.post(() -> listener.onDataChange(snapshot));
        }
    }

    // A copy, so that later writes leave the snapshot as it was read.
    synchronized DataSnapshot snapshot(String path) {
        return new DataSnapshot(copy(valueAt(path)));
    }

    private static Object copy(Object value) {
        if (!(value instanceof Map)) return value;
        Map<String, Object> copy = new HashMap<>();
        for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) copy.put(String.valueOf(e.getKey()), copy(e.getValue()));
        return copy;
    }
}
