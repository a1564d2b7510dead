/*
 * Empty abstract base that result types such as OnceDateChangeModel extend.
 */
package com.selrivo.user.common.navigation.model

abstract class NavigationResultModel
