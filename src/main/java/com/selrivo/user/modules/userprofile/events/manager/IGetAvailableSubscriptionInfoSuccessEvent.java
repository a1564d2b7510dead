package com.selrivo.user.modules.userprofile.events.manager;

import com.selrivo.user.modules.userprofile.entity.AvailableSubscriptionInfoResponse;

/** Event bus event of the user-profile manager (see UserProfileEngine / UserProfileManager). */
public interface IGetAvailableSubscriptionInfoSuccessEvent {
    AvailableSubscriptionInfoResponse getAvailableSubscriptionInfo();
}
