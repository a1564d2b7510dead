package app.elvedex.payments;

import com.selrivo.user.modules.elvedex.entity.PaymentEntityItem;
import com.selrivo.user.modules.elvedex.events.IGetRecentTransactionsSuccessEvent;

/**
 * Reports success for the recent transactions request by wrapping a single PaymentEntityItem
 * rather than a list. getRecentTransactions returns the item passed to the constructor.
 */
public final class RecentTransactionSuccess implements IGetRecentTransactionsSuccessEvent {
    public final PaymentEntityItem transaction;

    public RecentTransactionSuccess(PaymentEntityItem transaction) {
        this.transaction = transaction;
    }

    @Override
    public PaymentEntityItem getRecentTransactions() {
        return this.transaction;
    }
}
