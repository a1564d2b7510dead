/*
 * Wraps an engine-level carousel fetch failure as a manager event. The engine event's error
 * message is passed through unchanged, read from the wrapped event on every call rather than
 * copied.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.events.ICarouselDataFailedEngineEvent;
import com.selrivo.user.modules.dashboard.events.ICarouselDataFailedManagerEvent;

/*carousel data fetch failed manager event*/
public final class CarouselDataFailedManagerEvent implements ICarouselDataFailedManagerEvent {
    /**
     * Held exactly as given, so a null value makes getErrorMessage throw.
     */
    public final ICarouselDataFailedEngineEvent engineEvent;

    @Override
    public String getErrorMessage() {
        return engineEvent.getErrorMessage();
    }

    public CarouselDataFailedManagerEvent(ICarouselDataFailedEngineEvent engineEvent) {
        this.engineEvent = engineEvent;
    }
}
