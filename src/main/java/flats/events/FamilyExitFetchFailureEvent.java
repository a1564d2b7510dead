/*
 * Immutable family-exit fetch failure event; the message given to the constructor is returned by
 * getMessage unchanged, null included.
 */
package flats.events;

import com.selrivo.user.modules.flats.events.engine.IFamilyExitFetchFailureEngineEvent;

public final class FamilyExitFetchFailureEvent implements IFamilyExitFetchFailureEngineEvent {

        public final String message;

        public FamilyExitFetchFailureEvent(String message) {
            this.message = message;
        }

        @Override
        public String getMessage() {
            return message;
        }
    }
