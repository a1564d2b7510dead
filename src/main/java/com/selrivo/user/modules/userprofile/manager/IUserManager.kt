package com.selrivo.user.modules.userprofile.manager

/**
 * Marker type of the user-profile manager (UserProfileManager).
 */
interface IUserManager
