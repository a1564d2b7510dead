/*
 * Wraps one outgoing-call request in a Runnable so the manager call happens off the caller's
 * thread, with the fields passed through unchanged.
 */
package app.background.tasks

import com.selrivo.user.modules.communication.manager.CommunicationManager

/** Calls the communication manager on a background thread. */
class CommunicationSendRunnable(
  private val recipientId: String?,
  private val messageBody: String?,
  private val phoneNumber: String?,
  private val flatId: String?,
  private val attachmentUrl: String?
): Runnable {

  override fun run() {
    // The !! casts throw NullPointerException inside run when recipientId, phoneNumber or flatId
    // is null; messageBody and attachmentUrl may stay null.
    CommunicationManager.instance.startOutgoingCall(
      recipientId!!,
      messageBody,
      phoneNumber!!,
      flatId!!,
      attachmentUrl,
      false
    )
  }
}
