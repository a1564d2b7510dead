/*
 * Captures the arguments of one invitation send and, when run, logs the type and invitees and
 * passes them all to VisitorManager.sendInvite. The fields are final, so each task sends one fixed
 * request.
 */
package com.selrivo.user.modules.dorrivan.ui.viewmodel;

import com.selrivo.user.modules.visitors.manager.VisitorManager;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

public class FrequentLogInviteSendTask implements java.lang.Runnable {
    public final String inviteType;
    /**
     * Passed straight to sendInvite; its toString is logged first, so a null list throws before
     * the send is reached.
     */
    public final ArrayList invitees;
    public final long startDate;
    public final long endDate;
    public final String visitorId;
    public final int inviteCount;
    public final String inviteNote;

    public FrequentLogInviteSendTask(final FrequentLogDetailViewModel viewModel, final String inviteType,
                                 final ArrayList invitees,
                                 long startDate,
                                 long endDate,
                                 String visitorId, int inviteCount,
                                 String inviteNote) {
        this.inviteType = inviteType;
        this.invitees = invitees;
        this.startDate = startDate;
        this.endDate = endDate;
        this.visitorId = visitorId;
        this.inviteCount = inviteCount;
        this.inviteNote = inviteNote;


    }

    @Override
    public void run() {
        Log.INSTANCE.debug(FrequentLogDetailViewModel.class.getSimpleName(), "sendInvites");
        Log.INSTANCE.debug(FrequentLogDetailViewModel.class.getSimpleName(), "inviteType: " + inviteType);

        Log.INSTANCE.debug(FrequentLogDetailViewModel.class.getSimpleName(), invitees.toString());

        // Argument order differs from the constructor's: here inviteType comes after the end date
        // instead of before the invitees.
        VisitorManager.INSTANCE.sendInvite(invitees, startDate, endDate, inviteType, visitorId, inviteCount, inviteNote);
    }
}
