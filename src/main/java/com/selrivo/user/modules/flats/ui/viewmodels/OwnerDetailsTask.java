package com.selrivo.user.modules.flats.ui.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;

    /**
     * Passes name, email and mobile to the flat engine unchanged. This task publishes no result to
     * a view model.
     */
    public class OwnerDetailsTask implements Runnable {
        public final String name;
        public final String email;
        public final String mobile;

        public OwnerDetailsTask(FamilyAddProfileViewModel viewModel, String name, String email, String mobile) {
            this.name = name;
            this.email = email;
            this.mobile = mobile;
        }

        @Override
        public void run() {
            FlatManager manager = FlatManager.instance;
            // Sent for the active flat of the signed-in user, as app.background.tasks2.OwnerDetailsTask does.
            manager.flatEngine.postOwnerDetails(manager.activeFlat == null ? null : manager.activeFlat.getFlatId(),
                    manager.activeFlat == null ? null : manager.activeFlat.getSocietyid(),
                    manager.userProfile == null ? null : manager.userProfile.getUserid(), name, mobile, null, email);

        }
    }
