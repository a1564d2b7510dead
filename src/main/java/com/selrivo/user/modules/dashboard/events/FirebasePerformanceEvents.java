package com.selrivo.user.modules.dashboard.events;

/** Events posted when a cold- or warm-start trace segment ends. */
public final class FirebasePerformanceEvents {
    private FirebasePerformanceEvents() {
    }

    public interface IColdStartState {
        ColdStartTraceState getState();
    }

    public interface IWarmStartState {
        WarmStartTraceState getState();
    }
}
