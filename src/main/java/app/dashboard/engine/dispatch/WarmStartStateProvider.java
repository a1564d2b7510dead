/*
 * Supplies the warm start trace state through one shared instance; getState returns the same
 * WarmStartTraceState.INSTANCE value on every call.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.events.FirebasePerformanceEvents;
import com.selrivo.user.modules.dashboard.events.WarmStartTraceState;

/** Always reports the warm start trace state. */
public final class WarmStartStateProvider implements FirebasePerformanceEvents.IWarmStartState {
    public static final WarmStartStateProvider instance = new WarmStartStateProvider();

    @Override
    public WarmStartTraceState getState() {
        return WarmStartTraceState.INSTANCE;
    }
}
