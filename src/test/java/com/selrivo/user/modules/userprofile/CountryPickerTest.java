/*
 * Tests the dialling-code picker reached from sign-in. Each test starts the server in setUp and
 * stops it in tearDown. Tapping the code field starts the picker. The test builds the picker from
 * that same intent, filters it, and taps the single match. The picker's result intent is then fed
 * back to sign-in through receiveResult, which must show the new code in the field.
 */
package com.selrivo.user.modules.userprofile;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.userprofile.ui.CountryPickerActivity;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;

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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Picking a dialling code from sign-in: the list filters by name and the pick comes back to the number field. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class CountryPickerTest {
    private StubServer server;

    @Before
    public void setUp() {
        // Started fresh for each test; this class does not extend the signed-in base, so it runs
        // its own server.
        server = AppStart.serve();
    }

    @After
    public void tearDown() {
        // Stopping the server after every test keeps the next test's server from meeting one still
        // running.
        server.stop();
    }

    @Test
    public void pickedCodeReturnsToSignIn() {
        ActivityController<? extends Activity> screen = Reach.signIn();
        // The sign-in path shows ForgotPasswordActivity; the cast fails if another screen is
        // opened.
        ForgotPasswordActivity signIn = (ForgotPasswordActivity) screen.get();
        AppStart.tap(signIn.findViewById(R.id.countryCode));

        // The picker is only requested here. The test builds it itself so that `request` can later
        // be paired with the result.
        Intent request = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(CountryPickerActivity.class.getName(), request.getComponent().getClassName());
        CountryPickerActivity picker = Robolectric.buildActivity(CountryPickerActivity.class, request).setup().get();
        // Typing the full country name into the search bar filters the list.
        picker.baseBinding.lytSearchBar.searchInput.setText("United Kingdom");
        AppStart.texts(picker);
        RecyclerView list = picker.findViewById(R.id.countryCodeRV);
        // The name matches exactly one entry.
        assertEquals(1, list.getAdapter().getItemCount());
        AppStart.tap(list.findViewHolderForAdapterPosition(0).itemView);

        assertTrue(picker.isFinishing());
        // The result intent set just before finishing carries the chosen code under
        // "COUNTRY_CODE".
        Intent result = shadowOf(picker).getResultIntent();
        assertEquals("+44", result.getStringExtra("COUNTRY_CODE"));
        // The original request intent is passed back, so sign-in matches the result to its own
        // call.
        shadowOf(signIn).receiveResult(request, Activity.RESULT_OK, result);
        assertEquals("+44", ((TextView) signIn.findViewById(R.id.countryCode)).getText().toString());
    }
}
