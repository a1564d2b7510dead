/*
 * When run, hands a raw HashMap of member fields and a file to flatEngine.updateFamilyData on
 * whichever thread executes it. The task itself returns and posts nothing, so any outcome must
 * come through the engine.
 */
package com.selrivo.user.modules.flats.ui.viewmodels;

import com.selrivo.user.modules.flats.manager.FlatManager;

import java.io.File;
import java.util.HashMap;

    public class FamilyMemberSaveTask implements Runnable {
        public final HashMap memberMap;
        public final File file;

        public FamilyMemberSaveTask(FamilyAddProfileViewModel viewModel, HashMap memberMap, File file) {
            this.memberMap = memberMap;
            this.file = file;
        }

        @Override
        public void run() {
            FlatManager.instance.flatEngine.updateFamilyData(memberMap,file);

        }
    }
