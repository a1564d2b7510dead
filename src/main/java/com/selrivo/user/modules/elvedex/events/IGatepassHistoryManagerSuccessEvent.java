/*
 * Success event contract; listeners receive the GatepassHistory from getGatepassHistory.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.GatepassHistory;

public interface IGatepassHistoryManagerSuccessEvent {
    GatepassHistory getGatepassHistory();
}
