/*
 * Success event contract; getAllTrans returns a List typed to PaymentItem.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.PaymentItem;
import java.util.List;

public interface IGetAllTransManagerSuccessEvent {
    List<PaymentItem> getAllTrans();
}
