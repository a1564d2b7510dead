package com.selrivo.user.common.database;

import io.objectbox.BoxStore;

/** A module's local store: it opens its boxes when the app has built the object store. */
public interface IDatabase {
    void onStart(BoxStore boxStore);
}
