/*
 * Calls updateDailyHelpFreeSlots on the ElveDexManager engine with the user id and active flat
 * read from the manager's userProfile at run time, plus the help and category ids given at
 * construction.
 */
package app.elvedex.tasks;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

public final class HelpProfileUpdateTask implements Runnable {
    public final String categoryId;
    public final String helpId;

    @Override
    public final void run() {
        String helpId = this.helpId;
        String categoryId = this.categoryId;
        ElveDexManager instance = ElveDexManager.instance;
        instance.engine.updateDailyHelpFreeSlots(instance.userProfile.getUserid(), instance.userProfile.getActiveFlat(), helpId, categoryId);
    }

    public HelpProfileUpdateTask(String helpId, String categoryId) {
        this.helpId = helpId;
        this.categoryId = categoryId;
    }
}
