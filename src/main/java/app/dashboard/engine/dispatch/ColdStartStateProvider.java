/*
 * Stateless singleton whose getState always returns the shared ColdStartTraceState instance, so
 * callers use INSTANCE instead of creating their own objects.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.events.ColdStartTraceState;

public final class ColdStartStateProvider implements com.selrivo.user.modules.dashboard.events.FirebasePerformanceEvents.IColdStartState {
    public static final ColdStartStateProvider INSTANCE = new ColdStartStateProvider();


        @Override
        public ColdStartTraceState getState() {
            return ColdStartTraceState.INSTANCE;
        }

}
