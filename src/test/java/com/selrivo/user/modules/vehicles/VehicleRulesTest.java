/*
 * Checks the rules around adding, deleting and logging vehicles, with one vehicle, prai 8101 and
 * number MH12AB1111, seeded before each test. The add test walks the form's local checks in order,
 * number then type. It then submits the seeded number, so the server refuses a duplicate, and
 * refusal reads that message from the app's alert dialogs. The delete test removes the vehicle
 * from the server after its detail opens, so the delete is refused. The last two tests cover the
 * notify switch and a history with no log rows.
 */
package com.selrivo.user.modules.vehicles;

import android.view.View;
import android.widget.TextView;

import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.databinding.FragmentAddVehicleBinding;
import com.selrivo.user.databinding.FragmentVehicleDetailBinding;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.modules.vehicles.ui.VehicleHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The rules under the vehicle jobs: the add form's checks, the server's refusals, an empty log, the notify switch. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VehicleRulesTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.serve();
        // The flat's society lists vehicles (myVehicles "1"), so the household shows them.
        AppStart.signIn(server).setMyVehicles("1");
        // Serves as the duplicate the add test submits and as row 0 for the detail and history
        // tests.
        Household.vehicle(server, "8101", "MH12AB1111");
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Row 0 with id 0 taps the seeded vehicle itself and returns its detail binding once the
     * dialog's view is up.
     */
    private FragmentVehicleDetailBinding detail(HouseHoldActivity household) {
        Household.tap(household, 0, 0);
        return Household.<VehicleDetailFragment>dialog(household, "VehicleDetailFragment").binding;
    }

    /** The message of the app's alert dialog, once one is shown. */
    private static String refusal() {
        // Returns the body of the first shown dialog that has a body_text view; null while none
        // has, which the waits poll on.
        for (android.app.Dialog dialog : ShadowDialog.getShownDialogs()) {
            TextView body = dialog.findViewById(R.id.body_text);
            if (body != null) return body.getText().toString();
        }
        return null;
    }

    @Test
    public void addingNeedsANumberAndATypeAndANumberNotYetAdded() {
        HouseHoldActivity household = Household.open();
        Household.tap(household, 1, 0);
        FragmentAddVehicleBinding form = Household.<AddVehicleFragment>dialog(household, "AddVehicleFragment").binding;
        AppStart.tap(form.detailLayout);
        // With no number typed, the form tap shows this toast and goes no further.
        assertEquals(household.getString(R.string.please_enter_vehicle_number), AppStart.toast());
        form.viewAddVehicle.vehicleNumberEdit.setText("MH12AB1111");
        AppStart.tap(form.detailLayout);
        // With a number but no type, the next check stops the form.
        assertEquals("Please select a vehicle type", AppStart.toast());
        // Neither refusal sent anything to the server.
        assertTrue("sent before the form was complete", server.received("/addupdate").isEmpty());

        // Picks the type, so the next form tap reaches the confirm dialog.
        AppStart.tap(form.viewAddVehicle.limitErrorView);
        AppStart.tap(form.detailLayout);
        AppStart.settle(300);
        AppStart.tap(form.confirmDialog.yesButton);
        AppStart.waitFor(() -> refusal() != null);
        assertEquals("This vehicle is already added", refusal());
        // Still only the seeded row after the duplicate is refused.
        assertEquals(1, server.table("vehicles").size());
    }

    @Test
    public void aDeleteTheServerRefusesShowsWhy() {
        HouseHoldActivity household = Household.open();
        FragmentVehicleDetailBinding detail = detail(household);
        // Removed after the detail is open, so the screen still shows the vehicle but the server's
        // delete finds nothing.
        server.table("vehicles").remove("8101");
        AppStart.tap(detail.deleteButton);
        AppStart.settle(300);
        AppStart.tap(detail.deleteConfirm.yesButton);
        AppStart.waitFor(() -> "Vehicle not found".equals(AppStart.toast()));
        assertEquals("Vehicle not found", AppStart.toast());
        // The detail dialog stays open after a refused delete.
        assertNotNull(household.getSupportFragmentManager().findFragmentByTag("VehicleDetailFragment"));
    }

    @Test
    public void theNotifySwitchTurnsGateAlertsOffOnTheServer() {
        FragmentVehicleDetailBinding detail = detail(Household.open());
        // Seeded notify is "1", so one tap must turn it to "0" on the server.
        AppStart.tap(detail.notifySwitch);
        AppStart.waitFor(() -> "0".equals(server.table("vehicles").get("8101").get("notify").getAsString()));
        assertEquals("0", server.table("vehicles").get("8101").get("notify").getAsString());
    }

    @Test
    public void anEmptyLogSaysThereIsNoHistory() {
        // No vehicle_logs rows are seeded, so the history has nothing to list.
        Household.tap(Household.open(), 0, R.id.logCL);
        VehicleHistoryActivity history = Household.started(VehicleHistoryActivity.class);
        AppStart.waitFor(() -> history.zeroDataLayout.getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, history.zeroDataLayout.getVisibility());
        // The empty state shows the app's no-history string.
        assertEquals(history.getString(R.string.no_vehicle_history_msg), history.zeroDataTitle.getText().toString());
    }
}
