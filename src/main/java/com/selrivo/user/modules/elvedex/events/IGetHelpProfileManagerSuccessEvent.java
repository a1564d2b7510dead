/*
 * Success event contract carrying one HelpProfilePojo through getHelpProfile.
 */
package com.selrivo.user.modules.elvedex.events;

import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;

public interface IGetHelpProfileManagerSuccessEvent {
    HelpProfilePojo getHelpProfile();
}
