/*
 * Success event contract; getEvent returns a PaymentItem rather than an event object.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.PaymentItem;

public interface IGetInItPaymentEngineSuccessEvent {
    PaymentItem getEvent();
}
