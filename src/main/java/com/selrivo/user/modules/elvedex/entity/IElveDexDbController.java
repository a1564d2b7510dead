package com.selrivo.user.modules.elvedex.entity;

import java.util.List;

/** The local store of daily-help payments and the UPI ids used for them. */
public interface IElveDexDbController {

    void clearAll();

    void deleteTransactions(String paymentId);

    PaymentEntityItem getRecentTransaction();

    List<UpiIds> getRecentUpiIds(String dhId);

    void storeRecentUpiIds(UpiIds ids);

    void storeTransactions(PaymentEntityItem item);
}
