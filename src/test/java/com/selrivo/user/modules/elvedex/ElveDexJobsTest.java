package com.selrivo.user.modules.elvedex;

import android.app.Activity;
import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.elvedex.entity.HelpProfilePojo;
import com.selrivo.user.modules.elvedex.ui.DailyHelpEditProfileActivity;
import com.selrivo.user.modules.elvedex.ui.DailyHelpReviewsActivity;
import com.selrivo.user.modules.elvedex.ui.GatepassHistoryActivity;
import com.selrivo.user.modules.elvedex.ui.LocalServicesListActivity;
import com.selrivo.user.modules.elvedex.ui.PaymentDetailsActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.ScreenRedirection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Daily help and local services, opened the way the app opens them. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ElveDexJobsTest {
    private StubServer server;
    private Flat flat;

    @Before
    public void serve() {
        server = AppStart.serve();
    }

    @After
    public void stop() {
        server.stop();
    }

    private List<String> report(String label, Activity activity) {
        List<String> texts = Resident.seen(activity);
        return texts;
    }

    /** Calls the app's redirection from the home screen and follows the screen it starts. */
    private Activity redirect(String passport, String feature, String type, String subType) {
        flat = Resident.signIn(server, passport);
        AppCompatActivity host = Resident.host();
        ScreenRedirection.handleCallToAction(feature, flat, host, type, subType, null, null);
        Resident.settle(500);
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Activity shown = host;
        if (next != null && next.getComponent() != null) shown = start(next);
        Resident.settle(1500);
        report(feature, shown);
        return shown;
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity a = Robolectric.buildActivity(type, intent).setup().get();
            Resident.settle(1500);
            return a;
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static HelpProfilePojo helper() {
        HelpProfilePojo p = new HelpProfilePojo();
        p.setDhelpid("77");
        p.setDhelpname("Sunita");
        p.setDhelptypename("Maid");
        return p;
    }

    private List<String> startWith(Class<? extends Activity> type, String key) {
        Resident.signIn(server, "1");
        Intent i = new Intent(AppController.getAppContext(), type).putExtra(key, helper()).putExtra("helpid", "77");
        Activity a = start(i);
        return report(type.getSimpleName(), a);
    }

    private static void shows(List<String> texts, String... wanted) {
        for (String w : wanted) assertTrue(w + " not in " + texts, texts.contains(w));
    }

    private boolean received(String path, String part) {
        for (StubServer.Request r : server.received(path)) if (r.toString().contains(part)) return true;
        System.out.println("RECEIVED " + server.received);
        return false;
    }

    @Test
    public void localServicesStartListsTheSocietysServiceTypes() {
        JsonObject type = new JsonObject();
        type.addProperty("id", "5");
        type.addProperty("societyid", Resident.SOCIETY_ID);
        type.addProperty("name", "Maid");
        server.table("provider_types").put("5", type);
        Activity shown = redirect("0", "LOCAL_SERVICES", null, null);
        assertTrue(received("/provider-types", "flatid=" + Resident.FLAT_ID));
        shows(report("start", shown), "Maid");
    }

    @Test
    public void passportSocietyOpensTheServicesCatalogue() {
        redirect("1", "LOCAL_SERVICES", null, null);
        assertTrue(received("/dailyhelp/category", "flatid=" + Resident.FLAT_ID));
    }

    @Test
    public void providerListOpensForAServiceType() {
        Resident.signIn(server, "1");
        Activity a = start(new Intent(AppController.getAppContext(), LocalServicesListActivity.class)
                .putExtra("id", "5").putExtra("typeName", "Maid").putExtra("isShowAll", true));
        report("list", a);
        assertTrue(received("/dailyhelp/profilelist", "dailyHelpType=5"));
    }

    @Test
    public void dailyHelpProfileOpensFromItsFeature() {
        redirect("1", "DAILY_HELP_PROFILE", "77", null);
        assertTrue(received("/dailyhelp/info", "dhelpid=77"));
    }

    @Test
    public void dailyHelpProfileRevampOpensFromItsFeature() {
        redirect("0", "DAILY_HELP_PROFILE", "77", null);
        assertTrue(received("/dailyhelp/info", "dhelpid=77"));
    }

    @Test
    public void covidMeterAsksForTheHelpersTemperatures() {
        redirect("1", "COVID_SAFETY_METER", "77", null);
        assertTrue(received("/temperaturerecords", "dhelpid=77"));
        assertTrue(received("/temperaturerecords", "userid=" + Resident.USER_ID));
    }

    @Test
    public void flatResidentsListsTheFlatsResidents() {
        JsonObject resident = new JsonObject();
        resident.addProperty("flatid", Resident.FLAT_ID);
        resident.addProperty("rid", "9");
        resident.addProperty("rtypeid", "1");
        resident.addProperty("rtypename", "Owner");
        resident.addProperty("rname", "Ravi Kumar");
        resident.addProperty("opted_in", true);
        server.table("flat_users").put("9", resident);
        shows(report("residents", redirect("1", "FLAT_RESIDENTS", Resident.FLAT_ID, "A-101")), "A-101", "Ravi Kumar");
        assertTrue(received("/flat/users", "flatid=" + Resident.FLAT_ID));
    }

    @Test
    public void paymentDetailsAsksForTheHelpersTransactions() {
        shows(startWith(PaymentDetailsActivity.class, "mHelpProfile"), "Proceed to Payment");
        assertTrue(received("/payment/transactions", "\"dhelp_id\":\"77\""));
    }

    @Test
    public void reviewsShowTheHelper() {
        shows(startWith(DailyHelpReviewsActivity.class, "preApprove"), "Sunita", "Maid");
    }

    @Test
    public void gatepassHistoryAsksForTheHelpersPasses() {
        shows(startWith(GatepassHistoryActivity.class, "preApprove"), "Sunita");
        assertTrue(received("/gatepass/history", "\"toUserId\":[\"77\"]"));
    }

    @Test
    public void editProfileShowsTheHelper() {
        shows(startWith(DailyHelpEditProfileActivity.class, "preApprove"), "Sunita", "Maid");
    }
}
