/*
 * Asks the ElveDexManager engine for a help profile, with the user id and active flat read from
 * the manager's userProfile at run time and the help id from construction.
 */
package app.elvedex.tasks;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.Objects;

public final class GetHelpProfileTask implements Runnable {
    public final String helpId;

    @Override
    public final void run() {
        String helpId = this.helpId;
        ElveDexManager instance = ElveDexManager.instance;
        // Fails with NullPointerException if the singleton is not set yet.
        Objects.requireNonNull(instance);
        Log.instance.log("ElveDexManager", "getHelpProfile");
        instance.engine.getHelpProfile(instance.userProfile.getUserid(), instance.userProfile.getActiveFlat(), helpId);
    }

    public GetHelpProfileTask(String helpId) {
        this.helpId = helpId;
    }
}
