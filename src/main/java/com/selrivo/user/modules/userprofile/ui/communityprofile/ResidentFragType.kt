/*
 * Two constants that separate a profile view mode from an edit mode.
 */
package com.selrivo.user.modules.userprofile.ui.communityprofile

enum class ResidentFragType{
    PROFILE_VIEW,
    PROFILE_EDIT
}
