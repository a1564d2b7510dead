package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Runnable that passes an event name and user id to the engine's profile store call.
 */
public final class ProfileStoreTask implements Runnable {
    public final String eventName;
    public final String userId;

    public ProfileStoreTask(String eventName, String userId) {
        this.eventName = eventName;
        this.userId = userId;
    }

    @Override
    public final void run() {
        UserProfileManager.instance.engine.storeProfile(eventName, userId);
    }
}
