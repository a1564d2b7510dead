/*
 * A Runnable that holds a caller's id, name, flat, society and image and, when run, asks the
 * shared CommunicationManager to start an outgoing call with them.
 */
package app.apartment.task;

import com.selrivo.user.modules.communication.manager.CommunicationManager;

public final class CommunicationSendTask implements Runnable {

  public final String userId;

  public final String callerName;

  public final String callerFlat;

  public final String callerSociety;

  public final String callerImage;

  public CommunicationSendTask(String userId, String callerName, String callerFlat,
      String callerSociety, String callerImage) {
    // The constructor only stores the values; nothing is sent until run() is called.
    this.userId = userId;
    this.callerName = callerName;
    this.callerFlat = callerFlat;
    this.callerSociety = callerSociety;
    this.callerImage = callerImage;
  }

  @Override
  public final void run() {
    // Same as CommunicationSendGuardCallTask except for this final false. The arguments get no null
    // check here.
    CommunicationManager.instance.startOutgoingCall(userId, callerName, callerFlat, callerSociety, callerImage, false);
  }
}
