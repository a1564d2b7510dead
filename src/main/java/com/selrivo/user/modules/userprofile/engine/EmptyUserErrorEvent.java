/*
 * A stateless IUserErrorEngineEvent that reports a user error and carries no details.
 */
package com.selrivo.user.modules.userprofile.engine;

import com.selrivo.user.modules.userprofile.events.engine.IUserErrorEngineEvent;

public class EmptyUserErrorEvent implements IUserErrorEngineEvent {
}
