package com.selrivo.user.modules.elvedex.ui.viewmodel;

import com.selrivo.user.common.ui.viewmodel.BaseViewModel;
import com.selrivo.user.utilities.eventbus.IEventbus;
import com.selrivo.user.utilities.threading.IBusinessExecutor;

/**
 * View model of the notify-on-arrival setting of a helper; the factory builds it, no screen reads
 * it yet.
 */
public class NotifyArrivalViewModel extends BaseViewModel {

    public NotifyArrivalViewModel(IEventbus eventbus, IBusinessExecutor businessExecutor) {
        super(eventbus, businessExecutor);
    }
}
