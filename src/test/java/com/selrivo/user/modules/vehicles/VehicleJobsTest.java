package com.selrivo.user.modules.vehicles;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.databinding.FragmentAddVehicleBinding;
import com.selrivo.user.databinding.FragmentVehicleDetailBinding;
import com.selrivo.user.common.navigation.model.AddVehicleModel;
import com.selrivo.user.common.navigation.model.VehicleDetailModel;
import com.selrivo.user.common.navigation.util.FeatureNavigation;
import com.selrivo.user.modules.dashboard.SignedIn;
import com.selrivo.user.modules.dashboard.ui.HouseHoldActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.vehicles.entity.VehicleCount;
import com.selrivo.user.modules.vehicles.ui.AddVehicleFragment;
import com.selrivo.user.modules.vehicles.ui.VehicleDetailFragment;
import com.selrivo.user.modules.vehicles.ui.VehicleHistoryActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import androidx.fragment.app.DialogFragment;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** A signed-in resident's vehicles: adding one, its details, and its gate log. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VehicleJobsTest {
    private StubServer server;
    private Flat flat;

    @Before
    public void setUp() {
        server = AppStart.serve();
        flat = SignedIn.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private void vehicle(String prai, String number) {
        JsonObject v = new JsonObject();
        v.addProperty("prai", prai);
        v.addProperty("flatid", SignedIn.FLAT_ID);
        v.addProperty("vhnum", number);
        v.addProperty("vhtype", "4");
        v.addProperty("name", "Family car");
        v.addProperty("notify", "1");
        server.table("vehicles").put(prai, v);
    }

    @Test
    public void historyShowsTheGateLogOfTheVehicle() {
        vehicle("8001", "MH12AB1234");
        JsonObject log = new JsonObject();
        log.addProperty("id", "1");
        log.addProperty("prai", "8001");
        log.addProperty("status", "in");
        log.addProperty("time", String.valueOf(1765000000000L));
        server.table("vehicle_logs").put("1", log);

        VehicleHistoryActivity history = Robolectric.buildActivity(VehicleHistoryActivity.class,
                VehicleHistoryActivity.createIntent(RuntimeEnvironment.getApplication(), "8001", "MH12AB1234")).setup().get();
        SignedIn.settle(1500);
        List<String> texts = AppStart.texts(history);
        assertTrue(texts.toString(), texts.toString().contains("2025"));
    }

    /** The household screen, and the vehicle dialog it opens through FeatureNavigation. */
    private DialogFragment openFromHousehold(boolean add, VehicleCount count) {
        HouseHoldActivity household = Robolectric.buildActivity(HouseHoldActivity.class,
                HouseHoldActivity.buildIntent(RuntimeEnvironment.getApplication())).setup().get();
        SignedIn.settle(1000);
        FeatureNavigation.performNavigation(add ? new AddVehicleModel("HouseholdFragment", household, count, flat)
                : new VehicleDetailModel("HouseholdFragment", household, count, flat));
        SignedIn.settle(1500);
        DialogFragment dialog = (DialogFragment) household.getSupportFragmentManager()
                .findFragmentByTag(add ? "AddVehicleFragment" : "VehicleDetailFragment");
        return dialog;
    }

    @Test
    public void addingAFourWheelerSendsItToTheServer() {
        FragmentAddVehicleBinding form = ((AddVehicleFragment) openFromHousehold(true, new VehicleCount())).binding;
        form.viewAddVehicle.limitErrorView.performClick();
        form.viewAddVehicle.vehicleNumberEdit.setText("MH12CD5678");
        form.detailLayout.performClick();
        SignedIn.settle(300);
        form.confirmDialog.yesButton.performClick();
        SignedIn.settle(1500);

        assertFalse("nothing sent", server.received("/addupdate").isEmpty());
        assertEquals(1, server.where("vehicles", "vhnum", "MH12CD5678").size());
    }

    @Test
    public void detailShowsTheVehicleAndDeletesIt() {
        vehicle("8002", "MH12EF9012");
        VehicleCount count = new VehicleCount();
        count.setPrai("8002");
        count.setVehicleType("4");
        FragmentVehicleDetailBinding detail = ((VehicleDetailFragment) openFromHousehold(false, count)).binding;
        assertEquals("MH12EF9012", detail.mainRLScroll.vehicleNumberEdit.getText().toString());
        detail.deleteButton.performClick();
        SignedIn.settle(300);
        detail.deleteConfirm.yesButton.performClick();
        SignedIn.settle(1500);

        assertFalse("the vehicle is still on the server", server.table("vehicles").containsKey("8002"));
    }
}
