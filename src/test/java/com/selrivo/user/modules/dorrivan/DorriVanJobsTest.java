package com.selrivo.user.modules.dorrivan;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import com.selrivo.user.app.AppController;
import com.selrivo.user.modules.dorrivan.ui.CompanySelectionBottomSheet;
import com.selrivo.user.modules.dorrivan.ui.EditFrequentGuestFragment;
import com.selrivo.user.modules.dorrivan.ui.FrequentEntryLogActivity;
import com.selrivo.user.modules.dorrivan.ui.GatepassFragment;
import com.selrivo.user.modules.dorrivan.ui.HouseHelpListAtGatePassFragment;
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertListActivity;
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertNotificationStatusFragment;
import com.selrivo.user.modules.dorrivan.ui.SecurityAlertRatingFragment;
import com.selrivo.user.modules.dorrivan.ui.SelectSecurityAlertContactActivity;
import com.selrivo.user.modules.dorrivan.ui.TimeBottomDialogFragment;
import com.selrivo.user.modules.dorrivan.ui.pojo.DayWeek;
import com.selrivo.user.modules.elvedex.Resident;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.ScreenRedirection;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

import static org.junit.Assert.assertTrue;

/** The gate pre-approvals, gate passes and security alerts, opened the way the app opens them. */
@RunWith(com.selrivo.user.AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class DorriVanJobsTest {
    private StubServer server;
    private Flat flat;

    @Before
    public void serve() {
        server = com.selrivo.user.AppStart.serve();
        flat = Resident.signIn(server, "1");
    }

    @After
    public void stop() {
        server.stop();
    }

    private AppCompatActivity host;

    private List<String> redirect(String feature) {
        host = Resident.host();
        ScreenRedirection.handleCallToAction(feature, flat, host, null, null, null, null);
        Resident.settle(1500);
        return report(feature, host);
    }

    private List<String> report(String label, Activity activity) {
        List<String> texts = Resident.seen(activity);
        return texts;
    }

    private List<String> open(String label, Fragment fragment) {
        AppCompatActivity host = Resident.host();
        if (fragment instanceof DialogFragment) ((DialogFragment) fragment).show(host.getSupportFragmentManager(), label);
        else host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, label).commitNow();
        Resident.settle(1500);
        return report(label, host);
    }

    private List<String> start(Intent intent) {
        Activity activity = Robolectric.buildActivity(intent.getComponent() == null ? null : classOf(intent), intent).setup().get();
        Resident.settle(1500);
        return report(intent.getComponent().getShortClassName(), activity);
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> classOf(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void shows(List<String> texts, String... wanted) {
        for (String w : wanted) assertTrue(w + " not in " + texts, texts.contains(w));
    }

    private boolean received(String path, String part) {
        for (StubServer.Request r : server.received(path)) if (r.toString().contains(part)) return true;
        System.out.println("RECEIVED " + server.received);
        return false;
    }

    private boolean added(String tag) {
        Fragment fragment = host.getSupportFragmentManager().findFragmentByTag(tag);
        return fragment != null && fragment.isAdded() && fragment.getView() != null;
    }

    @Test
    public void deliveryPreApprovalOpensFromItsFeature() {
        redirect("DELIVERY_PREAPPROVAL");
        assertTrue(added("DeliveryFragment"));
    }

    @Test
    public void cabPreApprovalOpensFromItsFeature() {
        shows(redirect("CAB_PREAPPROVAL"), "CAB");
        assertTrue(added("DorriVanCabFragment"));
    }

    @Test
    public void visitingHelpPreApprovalOpensFromItsFeature() {
        redirect("VISITING_HELP_PREAPPROVAL");
        assertTrue(added("VisitingHelpApprovalFragment"));
    }

    @Test
    public void kidCheckoutOffersTheTimeWindows() {
        shows(redirect("KID_PREAPPROVAL"), "1 Hour", "24 Hours");
        assertTrue(added("DorriVanKidFragment"));
    }

    @Test
    public void securityAlertAsksForTheAlertContacts() {
        shows(redirect("SECURITY_ALERT"), "Any other issue");
        assertTrue(received("/securityalert/contact/", "flatid=" + Resident.FLAT_ID));
    }

    @Test
    public void messageGuardOpensFromItsFeature() {
        AppCompatActivity host = Resident.host();
        ScreenRedirection.handleCallToAction("MESSAGE_TO_GUARD", flat, host, null, null, null, null);
        Resident.settle(1500);
        assertTrue(host.getSupportFragmentManager().findFragmentByTag("MessageGuardFragment").isAdded());
    }

    @Test
    public void callMainGateCarriesTheFlatsGateNumber() {
        AppCompatActivity host = Resident.host();
        ScreenRedirection.handleCallToAction("CALL_TO_SECURITY", flat, host, null, null, null, null);
        Resident.settle(1500);
        Fragment alert = host.getSupportFragmentManager().findFragmentByTag("MainGateCallAlertFragment");
        assertTrue(alert.isAdded());
        assertTrue("9800000099".equals(alert.getArguments().getString("KEY_MAINGATE_SECURITY_NUM")));
    }

    @Test
    public void companySheetAsksTheServerForTheSocietysDeliveryCompanies() {
        shows(open("company", CompanySelectionBottomSheet.newInstance(null)), "Select company", "Confirm");
        assertTrue(received("/deliveryproviders", "userid=" + Resident.USER_ID));
    }

    @Test
    public void timeSheetListsTheGivenDays() {
        TimeBottomDialogFragment sheet = new TimeBottomDialogFragment();
        Bundle args = new Bundle();
        ArrayList<DayWeek> days = new ArrayList<>();
        days.add(new DayWeek(1, "Mon", 0));
        days.add(new DayWeek(2, "Tue", 0));
        args.putParcelableArrayList("param1", days);
        args.putString("param2", "Days");
        sheet.setArguments(args);
        shows(open("time", sheet), "Days", "Mon", "Tue");
    }

    @Test
    public void editFrequentGuestShowsTheValidityDates() {
        long now = System.currentTimeMillis();
        long end = now + 86_400_000L * 7;
        java.text.SimpleDateFormat format = new java.text.SimpleDateFormat("dd MMM");
        shows(open("editFrequent", EditFrequentGuestFragment.newInstance(now, end, "test", "g1")),
                format.format(new java.util.Date(now)), format.format(new java.util.Date(end)));
    }

    @Test
    public void frequentEntryLogOpensForAnInvitation() {
        start(FrequentEntryLogActivity.createIntent(AppController.getAppContext(), "i1", "g1", null));
    }

    @Test
    public void gatepassOpens() {
        open("gatepass", new GatepassFragment());
    }

    @Test
    public void helperPickerForGatePassListsTheFlatsHelpers() {
        com.google.gson.JsonObject helper = new com.google.gson.JsonObject();
        helper.addProperty("flatid", Resident.FLAT_ID);
        helper.addProperty("personname", "Sunita");
        com.google.gson.JsonObject type = new com.google.gson.JsonObject();
        type.addProperty("type", "Maid");
        helper.add("type", type);
        helper.addProperty("personpasscode", "4821");
        server.table("flat_helpers").put("1", helper);
        shows(open("househelp", new HouseHelpListAtGatePassFragment()), "Sunita");
        assertTrue(received("/visitors", "flatid=" + Resident.FLAT_ID));
    }

    @Test
    public void alertContactsAsksForTheSocietysContacts() {
        start(new Intent(AppController.getAppContext(), SecurityAlertListActivity.class));
        assertTrue(received("/securityalert/contact/", "societyid=" + Resident.SOCIETY_ID));
    }

    @Test
    public void selectAlertContactsOpens() {
        start(new Intent(AppController.getAppContext(), SelectSecurityAlertContactActivity.class));
    }

    @Test
    public void alertStatusShowsTheAlert() {
        shows(open("status", SecurityAlertNotificationStatusFragment.newInstance("Fire", "Fire in tower A", "1700000000", "Asha", null, "e1", null)), "Fire in tower A", "Asha");
    }

    @Test
    public void alertRatingOpens() {
        open("rating", SecurityAlertRatingFragment.Companion.newInstance(Resident.FLAT_ID, Resident.SOCIETY_ID, "e1"));
    }
}
