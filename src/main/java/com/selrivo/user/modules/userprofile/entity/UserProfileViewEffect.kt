/*
 * Empty ViewEffect with no data; as a plain class, its instances compare by identity.
 */
package com.selrivo.user.modules.userprofile.entity

import com.selrivo.user.common.extensions.ViewEffect

class UserProfileViewEffect() : ViewEffect {
}
