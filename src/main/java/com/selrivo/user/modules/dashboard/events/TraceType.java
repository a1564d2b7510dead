package com.selrivo.user.modules.dashboard.events;

/** The home-screen loads whose end is traced; DashboardManager.endTrace switches on the ordinal. */
public enum TraceType {
    VISITOR,
    SPOTLIGHT,
    SECTION_API
}
