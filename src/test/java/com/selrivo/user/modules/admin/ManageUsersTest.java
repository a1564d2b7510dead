package com.selrivo.user.modules.admin;

import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.admin.ui.AdminManageUsersActivity;
import com.selrivo.user.modules.admin.ui.ApplicantDetailActivity;
import com.selrivo.user.modules.userprofile.entity.UserProfile;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** An admin's user requests: the society's applicants are listed, and approving one opens their details. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ManageUsersTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.serve();
        // What the manifest's androidx.startup provider does on a phone (see requests.txt).
        try {
            androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(), new androidx.work.Configuration.Builder().build());
        } catch (IllegalStateException alreadyInitialized) {
            // the provider or an earlier test did it
        }
        UserProfile admin = new UserProfile();
        admin.setUserid("601");
        admin.setName("Meera Admin");
        AppController.getInstance().userProfile = admin;
        JsonObject applicant = new JsonObject();
        applicant.addProperty("userid", "702");
        applicant.addProperty("flatid", "7003");
        applicant.addProperty("uname", "Kiran Shah");
        applicant.addProperty("utype", "owner");
        applicant.addProperty("fname", "C-303");
        applicant.addProperty("bname", "Tower C");
        applicant.addProperty("societyid", "301");
        server.table("applicants").put("702", applicant);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void applicantsAreListedAndApprovingOpensTheApplicant() {
        // The Intent the flat settings' "user approvals" entry sends (SettingDetailCallback).
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AdminManageUsersActivity.class).putExtra("societyId", "301");
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(AdminManageUsersActivity.class, intent).setup();
        RecyclerView list = screen.get().findViewById(R.id.listViewManageUsers);
        AppStart.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertTrue(AppStart.texts(screen.get()).contains("Kiran Shah"));
        assertEquals("301", server.received("/applicationlist").get(0).query.get("societyId"));

        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.mdhpApproveBox).performClick();
        ActivityController<? extends Activity> detail = AppStart.next(screen, 5000);
        assertTrue(detail.get() instanceof ApplicantDetailActivity);
    }
}
