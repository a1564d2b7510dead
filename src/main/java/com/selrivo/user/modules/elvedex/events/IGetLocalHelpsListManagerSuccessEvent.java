/*
 * Success event contract; getLocalHelps returns a List typed to LocalHelpsPojo for listeners.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo;
import java.util.List;

public interface IGetLocalHelpsListManagerSuccessEvent {
    List<LocalHelpsPojo> getLocalHelps();
}
