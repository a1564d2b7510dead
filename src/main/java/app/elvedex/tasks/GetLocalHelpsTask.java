/*
 * Loads helps for the category given at construction through the engine's loadElveDex, passing the
 * ElveDexManager userProfile as read when run executes.
 */
package app.elvedex.tasks;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class GetLocalHelpsTask implements Runnable {
    public final String category;

    @Override
    public final void run() {
        String category = this.category;
        ElveDexManager instance = ElveDexManager.instance;
        // Throws NullPointerException before logging if the singleton is unset.
        Objects.requireNonNull(instance);
        Log.instance.log("ElveDexManager", "getLocalHelps");
        instance.engine.loadElveDex(category, instance.userProfile);
    }

    public GetLocalHelpsTask(String category) {
        this.category = category;
    }
}
