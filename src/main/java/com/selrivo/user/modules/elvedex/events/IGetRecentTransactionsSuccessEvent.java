/*
 * Success event contract; getRecentTransactions returns one PaymentEntityItem, not a list.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.PaymentEntityItem;

public interface IGetRecentTransactionsSuccessEvent {
    PaymentEntityItem getRecentTransactions();
}
