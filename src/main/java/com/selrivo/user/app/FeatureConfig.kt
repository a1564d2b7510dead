/*
 * Single shared instance of IFeatureConfig, which declares no members.
 */
package com.selrivo.user.app

object FeatureConfig : IFeatureConfig()
