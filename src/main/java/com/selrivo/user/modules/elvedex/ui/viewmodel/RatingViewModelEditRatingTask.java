package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.modules.elvedex.manager.ElveDexManager;

/**
 * Runnable for an executor that makes one ElveDexManager.editRating call.
 */
public class RatingViewModelEditRatingTask implements Runnable {
    @Override
    public void run() {
        ElveDexManager.instance.editRating(null, null, null, 0, 0, 0, 0);
    }
}
