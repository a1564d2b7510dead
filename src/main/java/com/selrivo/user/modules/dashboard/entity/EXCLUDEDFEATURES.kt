package com.selrivo.user.modules.dashboard.entity

/** Features that home-screen tiles may name but this app does not open; none at present. */
enum class EXCLUDEDFEATURES
