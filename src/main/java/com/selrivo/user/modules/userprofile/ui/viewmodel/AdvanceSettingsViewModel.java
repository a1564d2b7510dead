/*
 * View model for the advanced settings screen. It only passes its event bus and business executor
 * to the base class and adds no state or methods of its own.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel;

import com.selrivo.user.common.ui.viewmodel.ViewModelWithoutEventBus;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

public class AdvanceSettingsViewModel extends ViewModelWithoutEventBus {

    public AdvanceSettingsViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus, businessExecutor);
    }
}
