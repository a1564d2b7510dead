/*
 * When run, requests one page of the user's visits for a society and flat from the visitor engine;
 * the page number is carried as a String.
 */
package app.visitors.guestinvite.tasks;

import app.text.AppHelpers;

import com.selrivo.user.modules.visitors.manager.VisitorManager;

public final class VisitorPageRunnable implements Runnable {
    public final String userId;
    public final String societyId;
    public final String flatId;
    public final String pageNo;

    @Override
    public final void run() {
        String userId = this.userId;
        String societyId = this.societyId;
        String flatId = this.flatId;
        String pageNo = this.pageNo;
        // Each of the four values goes to requireNonNullPairs with its label before getMyVisits is
        // reached, and the engine receives the same locals.
        AppHelpers.requireNonNullPairs(userId, "$userId", societyId, "$societyId", flatId,
                "$flatId", pageNo, "$pageNo");
        VisitorManager.instance.visitorEngine.getMyVisits(userId, societyId, flatId, pageNo);
    }

    public VisitorPageRunnable(String userId, String societyId, String flatId, String pageNo) {
        this.userId = userId;
        this.societyId = societyId;
        this.flatId = flatId;
        this.pageNo = pageNo;
    }
}
