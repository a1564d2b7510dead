/*
 * When run, asks the visitor engine to validate a host for the given user, society, flat and host
 * mobile.
 */
package app.visitors.guestinvite.tasks;

import app.text.AppHelpers;

import com.selrivo.user.modules.visitors.manager.VisitorManager;

public final class VisitorHostingRunnable implements Runnable {
    public final String userId;
    public final String societyId;
    public final String flatId;
    public final String hostMobile;

    @Override
    public final void run() {
        String userId = this.userId;
        String societyId = this.societyId;
        String flatId = this.flatId;
        String hostMobile = this.hostMobile;
        // All four fields are first read into locals, so the check and the engine call see the
        // same values. Each value is passed to requireNonNullPairs with its label before
        // validateHost runs.
        AppHelpers.requireNonNullPairs(userId, "$userId", societyId, "$societyId", flatId, "$flatId", hostMobile, "$hostMobile");
        VisitorManager.instance.visitorEngine.validateHost(userId, societyId, flatId, hostMobile);
    }

    public VisitorHostingRunnable(String userId, String societyId, String flatId, String hostMobile) {
        this.userId = userId;
        this.societyId = societyId;
        this.flatId = flatId;
        this.hostMobile = hostMobile;
    }
}
