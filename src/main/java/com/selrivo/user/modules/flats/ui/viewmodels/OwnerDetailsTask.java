package com.selrivo.user.modules.flats.ui.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;

    /**
     * Passes name, email and mobile to the repository unchanged. This task publishes no result to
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
            FlatManager.instance.repository.updateOwnerDetails(name,email,mobile);

        }
    }
