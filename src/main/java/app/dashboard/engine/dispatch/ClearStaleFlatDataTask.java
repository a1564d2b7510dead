/*
 * Compares the flat ids stored in the home database with the current list of flats. It clears
 * stored data for each id that no longer appears, or whose stored occupancy differs from the
 * flat's current occupant value.
 */
package app.dashboard.engine.dispatch;

import com.selrivo.user.modules.dashboard.manager.DashboardManager;
import com.selrivo.user.modules.flats.entity.Flat;

import java.util.ArrayList;
import java.util.List;

/** Clears stored data of flats that are gone or whose occupancy changed. */
public final class ClearStaleFlatDataTask implements Runnable {
    public final DashboardManager manager;
    public final List<Flat> flats;

    public ClearStaleFlatDataTask(DashboardManager manager, List<Flat> flats) {
        this.manager = manager;
        this.flats = flats;
    }

    @Override
    public void run() {
        String[] oldFlatIds=manager.homeDbController.getAllFlatIds();
        ArrayList<String> toRemove = new ArrayList<>();
        // Nothing is cleared when there are no stored ids or the new list is empty, so an empty
        // list never wipes every flat.
        if (oldFlatIds != null && oldFlatIds.length > 0 && flats.size() > 0) {
            for (String id : oldFlatIds) {
                boolean foundNewFlat = false;
                for(Flat newFlat:flats){
                    if(id.equals(newFlat.getFlatId())){
                        foundNewFlat = true;
                        // If flats holds the same id twice, a mismatch can add it twice, and it is
                        // then cleared twice.
                        if(!manager.homeDbController.hasSameOccupancyStored(id,newFlat.getOccupantt())){
                            toRemove.add(id);
                        }
                    }
                }
                if(!foundNewFlat){
                    toRemove.add(id);
                }
            }

            if (toRemove.size()>0) {
                for (String id : toRemove) {
                    manager.homeDbController.clearForParticularFlat(id);
                }
            }
        }
    }
}
