package com.selrivo.user.modules.visitors;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.apartment.ApartmentFixture;
import com.selrivo.user.modules.flats.manager.FlatManager;
import com.selrivo.user.modules.notifications.entity.ApprovalNotification;
import com.selrivo.user.modules.notifications.entity.UserInviteNotifcationData;
import com.selrivo.user.modules.visitors.entity.Invitation;
import com.selrivo.user.modules.visitors.ui.ContactListActivity;
import com.selrivo.user.modules.visitors.ui.GuestInviteActivity;
import com.selrivo.user.modules.visitors.ui.GuestInviteBottomSheetFragment;
import com.selrivo.user.modules.visitors.ui.GuestInviteFragment;
import com.selrivo.user.modules.visitors.ui.GuestShareFragment;
import com.selrivo.user.modules.visitors.ui.SeekInviteFullScreenNotificationActivity;
import com.selrivo.user.modules.visitors.ui.SeekingInviteList;
import com.selrivo.user.modules.visitors.ui.VisitorProfileFragment;
import com.selrivo.user.utilities.ParcelableUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.ArrayList;
import java.util.Collections;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** The visitor screens of a signed-in resident, each started the way the app's code starts it. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class VisitorsTest {
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.serve();
        ApartmentFixture.signIn(server);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    private static <T extends Fragment> T show(T fragment, Bundle args) {
        FragmentActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        fragment.setArguments(args);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, "shown").commitNow();
        ApartmentFixture.waitFor(() -> fragment.getView() != null);
        return fragment;
    }

    @Test
    public void manualGuestIsInvitedForTheFlat() {
        GuestInviteActivity activity = (GuestInviteActivity) ApartmentFixture.open(GuestInviteActivity.createIntent(
                AppController.getAppContext(), 2, 0L, 0L, null)).get();
        ApartmentFixture.waitFor(() -> activity.findViewById(R.id.guestnameET) != null);
        ((EditText) activity.findViewById(R.id.guestnameET)).setText("Meera");
        ((EditText) activity.findViewById(R.id.guestPhoneET)).setText("9876543210");
        activity.binding.submitButton.performClick();
        ApartmentFixture.waitFor(() -> activity.contactsList.size() == 1);
        activity.binding.inviteCount.performClick();
        ApartmentFixture.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("GuestInviteBottomSheetFragment") != null
                && activity.getSupportFragmentManager().findFragmentByTag("GuestInviteBottomSheetFragment").getView() != null);
        GuestInviteBottomSheetFragment sheet = (GuestInviteBottomSheetFragment) activity.getSupportFragmentManager()
                .findFragmentByTag("GuestInviteBottomSheetFragment");
        // The send handler, as the sheet's ButterKnife binding calls it (a performClick on it did not reach it here).
        sheet.onViewClicked(sheet.requireView().findViewById(R.id.send));
        ApartmentFixture.waitFor(() -> !server.table("invites").isEmpty());
        JsonObject invite = server.table("invites").values().iterator().next();
        assertEquals("Meera", invite.get("name").getAsString());
        assertEquals(ApartmentFixture.FLAT, invite.get("flatid").getAsString());
    }

    @Test
    public void preApprovalEnterManuallyOpensTheInviteOnItsManualPage() {
        GuestInviteFragment fragment = show(new GuestInviteFragment(), new Bundle());
        ApartmentFixture.waitFor(() -> fragment.flat != null);
        fragment.requireView().findViewById(R.id.enterManuallyCL).performClick();
        ApartmentFixture.waitFor(() -> true);
        Intent next = org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(GuestInviteActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("fragmentIndex", -1));
    }

    @Test
    public void shareShowsTheGuestsEntryCode() {
        Invitation invitation = new Invitation("i1", "Meera", "9876543210", "482913", null, null, 0L, 0L, 0);
        Bundle args = new Bundle();
        args.putParcelableArrayList("inviteInfo", new ArrayList<>(Collections.singletonList(invitation)));
        args.putParcelable("flat", FlatManager.getInstance().activeFlat);
        GuestShareFragment fragment = show(new GuestShareFragment(), args);
        assertEquals("Entry Code created for Meera : 482913",
                ((TextView) fragment.requireView().findViewById(R.id.passcodeText)).getText().toString());
    }

    @Test
    public void hostPickerAsksToReadTheContacts() {
        Activity activity = ApartmentFixture.open(ContactListActivity.class).get();
        assertTrue(java.util.Arrays.asList(org.robolectric.Shadows.shadowOf(activity).getLastRequestedPermission()
                .requestedPermissions).contains(android.Manifest.permission.READ_CONTACTS));
    }

    @Test
    public void lockScreenRequestShowsTheGuestAndFlat() {
        UserInviteNotifcationData data = new UserInviteNotifcationData();
        data.setSeekername("Meera");
        data.setFlatName("A-101");
        data.setSocietyName("Green Meadows");
        data.setInviteValidationId("v1");
        data.setFlatId(ApartmentFixture.FLAT);
        ApprovalNotification notification = new ApprovalNotification();
        notification.setNotification_id("n1");
        notification.setKairosEnabled(0);
        notification.setInvite_validation(new ArrayList<>(Collections.singletonList(data)));
        Intent intent = new Intent(AppController.getAppContext(), SeekInviteFullScreenNotificationActivity.class);
        intent.putExtra("approvalNotification", ParcelableUtil.marshall(notification));
        Activity activity = ApartmentFixture.open(intent).get();
        assertEquals("Meera", ((TextView) activity.findViewById(R.id.tvName)).getText().toString());
        assertEquals("A-101, Green Meadows", ((TextView) activity.findViewById(R.id.tvBuildingName)).getText().toString());
    }

    @Test
    public void visitorEntryAsksTheServerForItsCard() {
        Bundle args = new Bundle();
        args.putString("card_id", "c1");
        show(new VisitorProfileFragment(), args);
        ApartmentFixture.waitFor(() -> !server.received("/carddetails").isEmpty());
        assertEquals("c1", server.received("/carddetails").get(0).param("card_id"));
    }
}
