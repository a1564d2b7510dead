/*
 * Tests of the admin console, run under Robolectric against the stub server, starting from the
 * resident that SignedInResident signs in before each test. The setUp method makes her an admin
 * and files one pending applicant. Each test then adds society_admins rows and, through console,
 * opens the home, taps the admin console and follows to the screen it expects. Screens load
 * asynchronously, so every check first waits until an expected text appears and only then reads
 * the screen's texts or the server's received requests.
 */
package com.selrivo.user.modules.admin;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.admin.ui.AdminDashboardActivityKotlin;
import com.selrivo.user.modules.admin.ui.AdminManageUsersActivity;
import com.selrivo.user.modules.admin.ui.AdminSocietyListActivityKotlin;
import com.selrivo.user.modules.admin.ui.InActiveFlatActivityKotlin;
import com.selrivo.user.modules.dashboard.ui.HomeActivity;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * The admin console of the home: the society's dashboard (figures, tiles), choosing a society
 * when the admin runs several, and the society's flats without app users.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AdminDashboardTest extends SignedInResident {
    @Before
    public void setUp() {
        // The signed-in resident is an admin, as her user info says.
        server.table("users").get(AppStart.USER_ID).addProperty("isAdmin", 1);
        // Sign-in has already run, so the flag is set on the profile the app holds in memory as
        // well as in the server's users table.
        AppController.getInstance().userProfile.setIsAdmin(1);
        // One applicant for this society gives the single pending request the dashboard shows as
        // "1 pending" and the society list as its badge.
        JsonObject applicant = new JsonObject();
        applicant.addProperty("userid", "801");
        applicant.addProperty("flatid", "5002");
        applicant.addProperty("uname", "Kiran Shah");
        applicant.addProperty("societyid", AppStart.SOCIETY_ID);
        server.table("applicants").put("801", applicant);
    }

    @Test
    public void consoleOpensTheSocietysDashboardAndItsApprovals() {
        administers(AppStart.SOCIETY_ID);
        ActivityController<? extends Activity> dashboard = console(AdminDashboardActivityKotlin.class);
        AdminDashboardActivityKotlin screen = (AdminDashboardActivityKotlin) dashboard.get();
        // The figures are read only after this text appears, since the dashboard fills in after
        // its server reply.
        AppStart.waitFor(() -> AppStart.texts(screen).contains("User approvals"));
        // Society 101 has six flats; only B-102 (Ravi Kumar's home) has a user on the app.
        AppStart.shows(AppStart.texts(screen), "GREEN MEADOWS", "1", "5", "16%", "1 pending");

        // Inviting residents shares the app's link.
        AppStart.tap(screen.findViewById(R.id.inviteResidentsView));
        // The share tap starts an activity, and an ACTION_CHOOSER intent shows it went through the
        // system's share chooser.
        Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());

        AppStart.tap(screen.getWindow().getDecorView(), "User approvals");
        AdminManageUsersActivity requests = (AdminManageUsersActivity) AppStart.follow(dashboard, AdminManageUsersActivity.class).get();
        // The requests screen must be opened for the same society the dashboard shows.
        assertEquals(AppStart.SOCIETY_ID, requests.societyId);
    }

    @Test
    public void adminOfTwoSocietiesChoosesOne() {
        // With two society_admins rows the console opens the society list instead of a dashboard.
        administers(AppStart.SOCIETY_ID, "102");
        ActivityController<? extends Activity> list = console(AdminSocietyListActivityKotlin.class);
        AppStart.waitFor(() -> AppStart.texts(list.get()).contains("Lake View Towers"));
        // Green Meadows' pending request shows as its badge.
        AppStart.shows(AppStart.texts(list.get()), "Green Meadows", "1");

        AppStart.tap(list.get().getWindow().getDecorView(), "Lake View Towers");
        Activity dashboard = AppStart.follow(list, AdminDashboardActivityKotlin.class).get();
        AppStart.waitFor(() -> AppStart.texts(dashboard).contains("LAKE VIEW TOWERS"));
        // The latest /admin/dashboard request must name society 102, proving the dashboard loaded
        // the chosen society rather than the first.
        assertEquals("102", server.received("/admin/dashboard").get(server.received("/admin/dashboard").size() - 1).query.get("societyid"));
    }

    @Test
    public void flatsWithoutAppUsersAreListedByBuilding() {
        administers(AppStart.SOCIETY_ID);
        ActivityController<? extends Activity> dashboard = console(AdminDashboardActivityKotlin.class);
        AppStart.waitFor(() -> AppStart.texts(dashboard.get()).contains("GREEN MEADOWS"));
        AppStart.tap(dashboard.get().findViewById(R.id.nonSelrivoUnitsView));
        Activity flats = AppStart.follow(dashboard, InActiveFlatActivityKotlin.class).get();
        AppStart.waitFor(() -> AppStart.texts(flats).contains("TOWER B"));

        // Tapping the building header opens its flats, so B-101 and B-103 appear while B-102,
        // which has an app user, stays out.
        AppStart.tap(flats.getWindow().getDecorView(), "TOWER B");
        List<String> texts = AppStart.texts(flats);
        AppStart.shows(texts, "TOWER A", "B-101", "B-103");
        assertFalse(texts.contains("B-102"));
    }

    /** The resident administers these societies (of the stub server's catalogue). */
    private void administers(String... societyIds) {
        // Rows are keyed by society id, so a repeated id overwrites its row and each society
        // counts once.
        for (String id : societyIds) {
            JsonObject admin = new JsonObject();
            admin.addProperty("userid", AppStart.USER_ID);
            admin.addProperty("societyid", id);
            server.table("society_admins").put(id, admin);
        }
    }

    /** The signed-in home, then the screen of this class that its admin console opens. */
    private static ActivityController<? extends Activity> console(Class<? extends Activity> screen) {
        ActivityController<HomeActivity> home = AppStart.home();
        // The home has heard which societies the admin runs.
        AppStart.waitFor(() -> home.get().homeViewModel.adminSocietyList.getValue() != null);
        AppStart.tap(home.get().findViewById(R.id.admin_console));
        // The waited-for admin society list decides which screen the tap opens, and follow returns
        // that screen's controller for the test to drive.
        return AppStart.follow(home, screen);
    }
}
