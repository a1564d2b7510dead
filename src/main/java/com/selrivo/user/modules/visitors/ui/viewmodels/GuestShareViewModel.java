/*
 * Holds a single LiveData of File, sharedFile, and adds no behaviour beyond the base view model.
 * The final field keeps one LiveData instance while its value may change.
 */
package com.selrivo.user.modules.visitors.ui.viewmodels;

import androidx.lifecycle.MutableLiveData;

import com.selrivo.user.common.ui.viewmodel.ViewModelWithoutEventBus;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

import java.io.File;

public class GuestShareViewModel extends ViewModelWithoutEventBus {
    public final MutableLiveData<File> sharedFile = new MutableLiveData<>();

    public GuestShareViewModel(IEventbus eventBus, IBusinessExecutor businessExecutor) {
        super(eventBus, businessExecutor);
    }
}
