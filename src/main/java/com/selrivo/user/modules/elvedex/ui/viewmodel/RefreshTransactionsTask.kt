package com.selrivo.user.modules.elvedex.ui.viewmodel

/** Publishes the pending payment kept on the device, if any, so the list screen can settle it. */
class RefreshTransactionsTask(private val viewModel: PaymentViewModel) : Runnable {
    override fun run() {
        viewModel.fetchRecentTransaction()
    }
}
