package com.selrivo.user.modules.welvovel.events.engine;

/**
 * Engine event of the move-in/move-out engine: submitting payment details went through.
 */
public interface IPaymentSubmitSuccessEngineEvent {
}
