/*
 * Stateless family-exit fetch failure for busy-server responses; getMessage always returns one
 * fixed text, and the shared instance means no allocation per failure.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IFamilyExitFetchFailureEngineEvent;

public final class FamilyExitFetchBusyFailureEvent implements IFamilyExitFetchFailureEngineEvent {
        public static final FamilyExitFetchBusyFailureEvent instance = new FamilyExitFetchBusyFailureEvent();

        @Override
        public String getMessage() {
            return "Acme servers are busy, please wait for a moment and try again.";
        }
    }
