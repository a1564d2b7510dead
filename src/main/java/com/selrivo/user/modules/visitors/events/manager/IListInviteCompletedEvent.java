/*
 * Reports a finished invite batch: the Invitations that succeeded, plus a String-to-String map of
 * failures.
 */
package com.selrivo.user.modules.visitors.events.manager;

import com.selrivo.user.modules.visitors.entity.Invitation;

import java.util.ArrayList;
import java.util.Map;

public interface IListInviteCompletedEvent {
    ArrayList<Invitation> getSuccessList();

    Map<String, String> getFailed();
}
