package com.selrivo.user.modules.vehicles;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The household screen as the signed-in home opens it, and its vehicle rows. */
final class Household {
    private Household() {
    }

    /** A vehicle of the signed-in flat on the server. */
    static void vehicle(StubServer server, String prai, String number) {
        JsonObject v = new JsonObject();
        v.addProperty("prai", prai);
        v.addProperty("flatid", AppStart.FLAT_ID);
        v.addProperty("vhnum", number);
        v.addProperty("vhtype", "C");
        v.addProperty("name", "Family car");
        v.addProperty("notify", "1");
        server.table("vehicles").put(prai, v);
    }

    /** Taps the household card of the signed-in home and starts the screen it opens, once it lists vehicles. */
    static HouseHoldActivity open() {
        AppStart.tap(AppStart.home().get().findViewById(R.id.house_hold_card));
        HouseHoldActivity household = started(HouseHoldActivity.class);
        RecyclerView list = household.findViewById(R.id.vehRecycleView);
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return household;
    }

    /** Whether the household's vehicle list shows a row with this text. */
    static boolean lists(HouseHoldActivity household, String text) {
        return AppStart.shown(household.findViewById(R.id.vehRecycleView), text) != null;
    }

    /** Taps the vehicle row at position (the last one adds a vehicle), or the view with that id in it. */
    static void tap(HouseHoldActivity household, int position, int id) {
        RecyclerView list = household.findViewById(R.id.vehRecycleView);
        list.scrollToPosition(position);
        AppStart.waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        AppStart.tap(id == 0 ? row : row.findViewById(id));
    }

    /** The dialog the household opened under that tag, once its view is up. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(HouseHoldActivity household, String tag) {
        AppStart.waitFor(() -> {
            Fragment f = household.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        AppStart.settle(500);
        return (T) household.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The next started screen of that class, started as Android would. */
    static <T extends android.app.Activity> T started(Class<T> screen) {
        Intent next;
        do {
            next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        } while (next != null && !screen.getName().equals(next.getComponent().getClassName()));
        if (next == null) throw new AssertionError(screen.getSimpleName() + " was not started");
        return Robolectric.buildActivity(screen, next).setup().get();
    }
}
