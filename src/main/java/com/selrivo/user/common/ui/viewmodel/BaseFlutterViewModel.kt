package com.selrivo.user.common.ui.viewmodel

import com.selrivo.user.utilities.eventbus.IEventbus
import com.selrivo.user.utilities.threading.IBusinessExecutor

/**
 * Adds no behaviour; it only forwards both dependencies to ViewModelWithoutEventBus.
 */
class BaseFlutterViewModel(
    val eventbus: IEventbus,
    var businessExec: IBusinessExecutor
) : ViewModelWithoutEventBus(eventbus, businessExec) {
    /**
     * All the data which will be required only for flutter widgets need to add in this class
     */
}
