/*
 * Reports in-app update info as an engine success event. Each getInAppUpdateInfo call builds a new
 * object from a fixed first value plus the recommended and deprecated versions of the wrapped
 * info.
 */
package app.dashboard.engine.events;

import com.selrivo.user.modules.dashboard.entity.InAppUpdateInfo;
import com.selrivo.user.modules.dashboard.events.IInAppUpdateInfoSuccessEngineEvent;

public final class InAppUpdateInfoSuccessEvent implements IInAppUpdateInfoSuccessEngineEvent {
    public final InAppUpdateInfo updateInfo;

    @Override
    public InAppUpdateInfo getInAppUpdateInfo() {
        return new InAppUpdateInfo("4.2.0",
                updateInfo.getRecommendedVersion(),
                updateInfo.getDeprecatedVersion());
    }

    public InAppUpdateInfoSuccessEvent(InAppUpdateInfo updateInfo) {
        this.updateInfo = updateInfo;
    }
}
