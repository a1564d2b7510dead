/*
 * Reports which tab to refresh from the model: P2P when its P2P flag is true, HOMES otherwise.
 */
package app.ui.callbacks;

import com.selrivo.user.modules.dashboard.entity.RefreshHomesP2pModel;
import com.selrivo.user.modules.dashboard.events.IRefreshHomesAndP2pTab;

public final class HomesP2pRefreshTabProvider implements IRefreshHomesAndP2pTab {
    public final RefreshHomesP2pModel refreshModel;

    public HomesP2pRefreshTabProvider(RefreshHomesP2pModel refreshModel) {
        this.refreshModel = refreshModel;
    }

    @Override
    public final String getTabToRefresh() {
        // Comparing against TRUE makes a null flag count as false, so null and false both give
        // HOMES.
        return Boolean.TRUE.equals(refreshModel.getRefreshP2P()) ? "P2P" : "HOMES";
    }
}
