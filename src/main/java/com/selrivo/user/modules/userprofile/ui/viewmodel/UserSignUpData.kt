/*
 * Mutable holder for a new user's sign-up details and mobile-first flag.
 */
package com.selrivo.user.modules.userprofile.ui.viewmodel

data class UserSignUpData constructor(
    var name: String,
    var mobileNumber: String,
    var email: String,
    var countryCode: String,
    var isMobileFirst: Boolean
)
