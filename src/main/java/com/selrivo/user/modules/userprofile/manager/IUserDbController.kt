package com.selrivo.user.modules.userprofile.manager

/**
 * Marker type of the user-profile database controller (UserProfileDbController).
 */
interface IUserDbController
