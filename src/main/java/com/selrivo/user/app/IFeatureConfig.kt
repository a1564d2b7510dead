/*
 * Empty abstract base type that the FeatureConfig object extends.
 */
package com.selrivo.user.app

abstract class IFeatureConfig
