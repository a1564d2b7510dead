/*
 * Asks the ElveDexManager engine for help categories using the manager's current userProfile; the
 * task holds no state, so the shared INSTANCE can be reused for each request.
 */
package app.elvedex.tasks;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class GetLocalHelpsCategoriesTask implements Runnable {
    public static final app.elvedex.tasks.GetLocalHelpsCategoriesTask INSTANCE = new app.elvedex.tasks.GetLocalHelpsCategoriesTask();

    @Override
    public final void run() {
        ElveDexManager instance = ElveDexManager.instance;
        Objects.requireNonNull(instance);
        Log.instance.log("ElveDexManager", "getLocalHelpsCategoryList");
        instance.engine.getHelpCategories(instance.userProfile);
    }
}
