/*
 * Success event contract; getAllTrans returns a raw List with no declared element type.
 */
package com.selrivo.user.modules.elvedex.events;

import java.util.List;

public interface IGetAllTransEngineSuccessEvent {
    List getAllTrans();
}
