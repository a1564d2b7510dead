/*
 * When run, queues a RecentContactsLoader on VisitorManager's executor, which does the loading.
 * The constructor keeps nothing.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels;

import com.selrivo.user.modules.visitors.manager.VisitorManager;
import com.selrivo.user.modules.visitors.manager.RecentContactsLoader;
import com.selrivo.user.utilities.logging.Log;

public class RecentContactsLoadTask implements Runnable {

    public RecentContactsLoadTask(GuestInviteViewModel guestInviteViewModel) {
    }

    @Override
    public void run() {
        VisitorManager visitorManager = VisitorManager.instance;
        Log.instance.log("VisitorManager", "getCompanyRecentSearchList");
        visitorManager.businessExecutor.submit(new RecentContactsLoader(visitorManager));
    }
}
