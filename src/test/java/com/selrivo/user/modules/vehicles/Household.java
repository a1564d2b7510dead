package com.selrivo.user.modules.vehicles;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.dashboard.SignedIn;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import stubserver.StubServer;

import static org.robolectric.Shadows.shadowOf;

/** The household screen as the app opens it (HouseHoldActivity.buildIntent) and its vehicle rows. */
final class Household {
    private Household() {
    }

    /** A vehicle of the signed-in flat on the server. */
    static void vehicle(StubServer server, String prai, String number) {
        JsonObject v = new JsonObject();
        v.addProperty("prai", prai);
        v.addProperty("flatid", SignedIn.FLAT_ID);
        v.addProperty("vhnum", number);
        v.addProperty("vhtype", "C");
        v.addProperty("name", "Family car");
        v.addProperty("notify", "1");
        server.table("vehicles").put(prai, v);
    }

    static HouseHoldActivity open() {
        HouseHoldActivity household = Robolectric.buildActivity(HouseHoldActivity.class,
                HouseHoldActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        RecyclerView list = household.findViewById(R.id.vehRecycleView);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return household;
    }

    /** Taps the vehicle row at position (the last one adds a vehicle), or the view with that id in it. */
    static void tap(HouseHoldActivity household, int position, int id) {
        RecyclerView list = household.findViewById(R.id.vehRecycleView);
        list.scrollToPosition(position);
        waitFor(() -> list.findViewHolderForAdapterPosition(position) != null);
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        (id == 0 ? row : row.findViewById(id)).performClick();
    }

    /** The dialog the household opened under that tag, once its view is up. */
    @SuppressWarnings("unchecked")
    static <T extends Fragment> T dialog(HouseHoldActivity household, String tag) {
        waitFor(() -> {
            Fragment f = household.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.getView() != null;
        });
        SignedIn.settle(500);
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

    /** The text of the last toast, plain or on the app's own toast layout. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (ShadowToast.getTextOfLatestToast() != null) return ShadowToast.getTextOfLatestToast();
        TextView message = toast.getView() == null ? null : toast.getView().findViewById(R.id.message);
        return message == null ? null : message.getText().toString();
    }

    /** Runs the main looper, its clock too (layout passes wait for the next frame), until the condition holds. */
    static void waitFor(BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            SignedIn.settle(20);
        }
    }
}
