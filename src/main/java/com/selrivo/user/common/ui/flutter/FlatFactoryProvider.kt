/*
 * Supplies FlatManageViewModelFactory.instance as a function, so BaseFlutterActivity can use it as
 * a lazy initializer.
 */
package com.selrivo.user.common.ui.flutter

import com.selrivo.user.modules.flats.ui.viewmodels.FlatManageViewModelFactory

internal class FlatFactoryProvider : () -> FlatManageViewModelFactory {
    companion object {
        val instance = FlatFactoryProvider()
    }

    override fun invoke(): FlatManageViewModelFactory {
        return FlatManageViewModelFactory.instance
    }
}
