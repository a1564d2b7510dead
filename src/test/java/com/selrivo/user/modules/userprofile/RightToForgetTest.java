/*
 * Walks from the data-viewed logs screen to the right-to-forget screen, requests erasure, and
 * answers the code dialog that appears. codeRequested builds the logs activity for the user's flat
 * as read from the server's flats table, and returns the dialog once exactly one erase request has
 * reached the server. submit types a code and taps the confirm button. One test answers with the
 * code the server issued for this user and expects one erasure record for the flat; the other
 * answers with a different code and expects a refusal and no erasure.
 */
package com.selrivo.user.modules.userprofile;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.google.gson.Gson;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.userprofile.ui.DataViewedLogsActivity;
import com.selrivo.user.modules.userprofile.ui.RightToForgetActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowToast;

import stubserver.UserProfileRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Right to forget: the request sends a code, and only the code the server sent confirms the erasure. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class RightToForgetTest extends SignedInResident {
    @Test
    public void eraseRequestIsConfirmedWithTheServersCode() {
        DialogFragment otp = codeRequested();
        // Uses the code the server holds under this user's erase key, so the dialog receives
        // exactly what was issued.
        submit(otp, UserProfileRoutes.otpFor(server, "erase:" + AppStart.USER_ID));
        AppStart.waitFor(() -> server.table("erasures").size() == 1);
        // The single erasure record names the signed-in flat.
        assertEquals(AppStart.FLAT_ID, server.table("erasures").values().iterator().next().get("flatid").getAsString());
        // The dialog's result layout becoming visible marks success on screen.
        AppStart.waitFor(() -> otp.requireView().findViewById(R.id.resultLayout).getVisibility() == View.VISIBLE);
    }

    @Test
    public void wrongCodeIsRefused() {
        DialogFragment otp = codeRequested();
        // Any six digits other than the issued code: "000000", or "111111" when the issued code is
        // "000000", so the right code is never submitted by chance.
        String wrong = "000000".equals(UserProfileRoutes.otpFor(server, "erase:" + AppStart.USER_ID)) ? "111111" : "000000";
        submit(otp, wrong);
        AppStart.waitFor(() -> ShadowToast.getLatestToast() != null
                && "Invalid OTP".equals(((TextView) ShadowToast.getLatestToast().getView().findViewById(R.id.message)).getText().toString()));
        assertEquals(0, server.table("erasures").size());
        // The title layout still showing means the dialog stayed on its entry step.
        assertEquals(View.VISIBLE, otp.requireView().findViewById(R.id.titleLayout).getVisibility());
    }

    /** Who viewed my data (as flat settings open it), "view details", then the erase request: the code dialog. */
    private DialogFragment codeRequested() {
        // The flat is deserialised from the server's own record, so the Intent carries the flat as
        // the server has it.
        Flat flat = new Gson().fromJson(server.table("flats").get(AppStart.FLAT_ID), Flat.class);
        ActivityController<DataViewedLogsActivity> logs = Robolectric.buildActivity(DataViewedLogsActivity.class,
                DataViewedLogsActivity.createIntent(RuntimeEnvironment.getApplication(), flat)).setup();
        AppStart.tap(logs.get().viewDetailsLabel);
        ActivityController<? extends Activity> next = AppStart.next(logs, 5000);
        assertTrue(next.get() instanceof RightToForgetActivity);
        RightToForgetActivity activity = (RightToForgetActivity) next.get();
        AppStart.tap(activity.findViewById(R.id.forgetRequestButton));
        AppStart.waitFor(() -> activity.getSupportFragmentManager().findFragmentByTag("RightToForgetOtpFragment") != null);
        // Exactly one request is allowed here, so a second request would fail the test.
        assertTrue(server.received("/erasedata/request").size() == 1);
        return (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("RightToForgetOtpFragment");
    }

    private static void submit(DialogFragment otp, String code) {
        ((EditText) otp.requireView().findViewById(R.id.pinEntryView)).setText(code);
        // Idling after typing lets anything posted by the text change run before the button is
        // tapped.
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(otp.requireView().findViewById(R.id.eraseDataOtpButton));
    }
}
