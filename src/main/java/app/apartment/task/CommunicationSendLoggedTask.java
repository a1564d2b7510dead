package app.apartment.task;

import app.text.AppHelpers;

import com.selrivo.user.modules.communication.manager.CommunicationManager;

public final class CommunicationSendLoggedTask implements Runnable {

  public final String userId;

  public final String toCallerName;

  public final String toCallerFlat;

  public final String toCallerSociety;

  public final String toCallerImage;

  public CommunicationSendLoggedTask(String userId, String toCallerName,
      String toCallerFlat, String toCallerSociety, String toCallerImage) {
    this.userId = userId;
    this.toCallerName = toCallerName;
    this.toCallerFlat = toCallerFlat;
    this.toCallerSociety = toCallerSociety;
    this.toCallerImage = toCallerImage;
  }

  @Override
  public final void run() {
    String str = userId;
    String str2 = toCallerName;
    String str3 = toCallerFlat;
    String str4 = toCallerSociety;
    String str5 = toCallerImage;
    // Each argument is checked against null, labelled with its name, before the call is started.
    java.util.Objects.requireNonNull(str, "$rUserId");
    java.util.Objects.requireNonNull(str2, "$toCallerName");
    java.util.Objects.requireNonNull(str3, "$toCallerFlat");
    java.util.Objects.requireNonNull(str4, "$toCallerSociety");
    java.util.Objects.requireNonNull(str5, "$toCallerImage");

    CommunicationManager.Companion companion = CommunicationManager.Companion;

    // Same as CommunicationSendTask except for the null checks and this final true.
    CommunicationManager.instance.startOutgoingCall(str,str2,str3,str4,str5,true);
  }
}
