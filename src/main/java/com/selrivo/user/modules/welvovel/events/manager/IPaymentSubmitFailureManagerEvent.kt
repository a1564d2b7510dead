package com.selrivo.user.modules.welvovel.events.manager

/**
 * Event bus event of the move-in/move-out manager: submitting payment details failed; the message says why.
 */
interface IPaymentSubmitFailureManagerEvent {
    val message: String
}
