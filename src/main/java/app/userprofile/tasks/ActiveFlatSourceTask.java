package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

/**
 * Runnable that asks the server to erase the user's data for a flat (the server sends a code to confirm).
 */
public final class ActiveFlatSourceTask implements Runnable {
    public final String userId;
    public final String activeFlatId;
    public final String source;

    public ActiveFlatSourceTask(String userId, String activeFlatId, String source) {
        this.userId = userId;
        this.activeFlatId = activeFlatId;
        this.source = source;
    }

    @Override
    public final void run() {
        // The source string is forwarded as given; it is not checked here.
        UserProfileManager.instance.userProfileEngine.requestDataErase(userId, activeFlatId, source);
    }
}
