package com.selrivo.user.modules.elvedex.ui.viewmodel

/** Loads every payment recorded for the helper into the view model's allTransactions. */
class DailyTransactionsTask(private val viewModel: PaymentViewModel, private val helpId: String?) : Runnable {
    override fun run() {
        viewModel.getAllTransactions(helpId)
    }
}
