/*
 * Runs a signed-in resident's vehicle screens against the stub server. setUp signs in and turns
 * the flat's vehicle listing on. Each test seeds a vehicle through Household.vehicle, opens the
 * household screen and taps a row. The row's log area starts the history screen, the add row opens
 * the add-form dialog, and a vehicle row opens its detail dialog. Each test checks the server
 * tables and what the household list shows afterwards.
 */
package com.selrivo.user.modules.vehicles;

import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.databinding.FragmentAddVehicleBinding;
import com.selrivo.user.databinding.FragmentVehicleDetailBinding;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.modules.vehicles.ui.VehicleHistoryActivity;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A signed-in resident's vehicles, from the household screen: adding one, its details, and its gate log. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VehicleJobsTest {
    /**
     * Made anew in each setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.serve();
        // The flat's society lists vehicles (myVehicles "1"), so the household shows them.
        AppStart.signIn(server).setMyVehicles("1");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void historyShowsTheGateLogOfTheVehicle() {
        // prai 8001 keys the vehicle row, and the log row below names the same prai to belong to
        // it.
        Household.vehicle(server, "8001", "MH12AB1234");
        JsonObject log = new JsonObject();
        log.addProperty("id", "1");
        log.addProperty("prai", "8001");
        log.addProperty("status", "I");
        // Stored in seconds as a string; the expected text builds a Date from the same instant in
        // milliseconds, 1765000000 × 1000, in the JVM's default zone.
        log.addProperty("time", String.valueOf(1765000000L));
        server.table("vehicle_logs").put("1", log);

        // Row 0 is the only vehicle; the id aims the tap at its log area rather than the whole
        // row.
        Household.tap(Household.open(), 0, R.id.logCL);
        VehicleHistoryActivity history = Household.started(VehicleHistoryActivity.class);
        // Waits until the screen's texts hold the year string, a sign the log entry has been
        // rendered.
        AppStart.waitFor(() -> AppStart.texts(history).toString().contains("2025"));
        // The time of the entry, as the resident's clock reads it.
        AppStart.shows(AppStart.texts(history), new SimpleDateFormat("hh:mm aa").format(new Date(1765000000000L)) + " : Entry");
    }

    @Test
    public void addingAFourWheelerSendsItToTheServer() {
        // One seeded vehicle at position 0 puts the add row at position 1.
        Household.vehicle(server, "8003", "MH12AB1234");
        HouseHoldActivity household = Household.open();
        // id 0 taps the row itself.
        Household.tap(household, 1, 0);
        // The add row shows the add image, as the household's other add rows do.
        ImageView addImage = ((RecyclerView) household.findViewById(R.id.vehRecycleView)).findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.addImg);
        // Compares the drawable's source resource id, not its pixels.
        assertEquals(R.drawable.ic_add_image, shadowOf(addImage.getDrawable()).getCreatedFromResId());
        FragmentAddVehicleBinding form = Household.<AddVehicleFragment>dialog(household, "AddVehicleFragment").binding;
        // Without this tap the form stops at the vehicle-type check.
        AppStart.tap(form.viewAddVehicle.limitErrorView);
        form.viewAddVehicle.vehicleNumberEdit.setText("MH12CD5678");
        form.viewAddVehicle.nickNameEdit.setText("Second car");
        AppStart.tap(form.detailLayout);
        // The form tap raises a confirm dialog; 300 of settling lets it show before yes is tapped.
        AppStart.settle(300);
        AppStart.tap(form.confirmDialog.yesButton);
        AppStart.waitFor(() -> !server.where("vehicles", "vhnum", "MH12CD5678").isEmpty());

        assertFalse("nothing sent", server.received("/addupdate").isEmpty());
        // Exactly one row holds the new number.
        assertEquals(1, server.where("vehicles", "vhnum", "MH12CD5678").size());
        // The household asks the server again and lists the new vehicle.
        AppStart.waitFor(() -> Household.lists(household, "Second Car"));
    }

    @Test
    public void detailShowsTheVehicleAndDeletesIt() {
        Household.vehicle(server, "8002", "MH12EF9012");
        HouseHoldActivity household = Household.open();
        // id 0 on row 0 opens the detail dialog of the seeded vehicle.
        Household.tap(household, 0, 0);
        FragmentVehicleDetailBinding detail = Household.<VehicleDetailFragment>dialog(household, "VehicleDetailFragment").binding;
        assertEquals("MH12EF9012", detail.mainRLScroll.vehicleNumberEdit.getText().toString());
        // The test looks for "Family Car" in the list, while the stored name is "Family car".
        assertTrue(Household.lists(household, "Family Car"));
        AppStart.tap(detail.deleteButton);
        AppStart.settle(300);
        AppStart.tap(detail.deleteConfirm.yesButton);
        // The delete removes the row keyed 8002 from the server table.
        AppStart.waitFor(() -> !server.table("vehicles").containsKey("8002"));

        assertFalse("the vehicle is still on the server", server.table("vehicles").containsKey("8002"));
        // The household asks the server again and no longer lists it.
        AppStart.waitFor(() -> !Household.lists(household, "Family Car"));
    }
}
