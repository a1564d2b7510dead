package com.selrivo.user.modules.userprofile.events.manager;

import com.selrivo.user.modules.userprofile.entity.SubscriptionStatus;

/** Event bus event of the user-profile manager (see UserProfileEngine / UserProfileManager). */
public interface IGetSubscriptionStatusEvent {
    SubscriptionStatus getSubscriptionStatus();
}
