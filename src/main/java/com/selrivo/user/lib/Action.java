package com.selrivo.user.lib;

/** What to do once a permission request ends: granted (success) or refused (failure, or onCancel). */
public interface Action {
    void success(Object value);

    void failure();

    default void onCancel() {
        failure();
    }
}
