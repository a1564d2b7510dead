package com.selrivo.user.modules.dashboard.manager;

/**
 * The dashboard's manager: home screen data, the activity feed, the household and the visitors of
 * the active flat. DashboardManager is its one implementation; callers reach it through its
 * instance.
 */
public interface IDashboardManager {
}
