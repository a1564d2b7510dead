/*
 * Runnable that hands a user id, a flat id and a code to the profile engine's submitDataEraseOtp
 * when it runs.
 */
package app.userprofile.tasks;

import com.selrivo.user.modules.userprofile.manager.UserProfileManager;

public final class OtpVerifyTask implements Runnable {
    public final String userId;
    public final String activeFlatId;
    public final String otp;

    public OtpVerifyTask(String userId, String activeFlatId, String otp) {
        this.userId = userId;
        this.activeFlatId = activeFlatId;
        this.otp = otp;
    }

    @Override
    public final void run() {
        // The engine is reached through the manager singleton at run time, so whichever engine the
        // manager holds then gets the call.
        UserProfileManager.instance.userProfileEngine.submitDataEraseOtp(userId, activeFlatId, otp);
    }
}
