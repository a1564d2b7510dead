/*
 * Bundles a clicked activity feed item, its list position, and an untyped, nullable view model.
 */
package com.selrivo.user.modules.dashboard.ui.adapters

import com.selrivo.user.modules.dashboard.entity.ActivityFeedUI

data class RecentActivityClickData(val activityFeedUI: ActivityFeedUI?,
                                   val position:Int,
                                   val viewModel: Any?)
