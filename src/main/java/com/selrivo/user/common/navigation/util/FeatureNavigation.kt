package com.selrivo.user.common.navigation.util

object FeatureNavigation
