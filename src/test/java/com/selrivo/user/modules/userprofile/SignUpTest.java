/*
 * Runs sign-up for numbers and an email that no user row holds, as setUp adds no users.
 * reachCodeScreen walks sign-in with a fresh number into the sign-up form, fills name and email,
 * accepts the terms and submits. It returns once the fragment tagged VerifyOtpFragment exists. The
 * code tests then type the server's code or a sure-wrong one and check the server's users table.
 * The country-code test instead follows the email path, rebuilds the screen, and inspects the
 * /verify/mobile request.
 */
package com.selrivo.user.modules.userprofile;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.modules.userprofile.ui.SimpleSignUpActivity;
import com.selrivo.user.modules.userprofile.ui.VerifySignUpOtpFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import stubserver.UserProfileRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-up of a new number: name and email, the code the server sent, then back to the splash. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignUpTest {
    /**
     * Made anew in each setUp and stopped in tearDown.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.serve();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void newUserSignsUpWithTheServersCodeAndReturnsToSplash() {
        ActivityController<? extends Activity> screen = reachCodeScreen("9000000002");
        SimpleSignUpActivity signUp = (SimpleSignUpActivity) screen.get();
        // Found by its tag, with its binding fields used directly instead of findViewById on the
        // activity.
        VerifySignUpOtpFragment otp = (VerifySignUpOtpFragment) signUp.getSupportFragmentManager().findFragmentByTag("VerifyOtpFragment");
        // The pin comes from the stub server's record for this number.
        otp.binding.pinEntryView.setText(UserProfileRoutes.otpFor(server, "9000000002"));
        AppStart.tap(otp.binding.verifyButton);

        // A null result means no screen was started within the 10000 bound.
        ActivityController<? extends Activity> next = AppStart.next(screen, 10000);
        assertNotNull("no screen after sign-up", next);
        assertTrue(next.get() instanceof SplashActivity);
        // where returns the users rows whose umobile matches; get(0) throws if sign-up made none.
        JsonObject created = server.where("users", "umobile", "9000000002").get(0).getAsJsonObject();
        assertEquals("Ravi Kumar", created.get("name").getAsString());
        assertEquals("ravi@example.com", created.get("email").getAsString());
    }

    @Test
    public void wrongCodeIsRefusedAndNoAccountIsMade() {
        ActivityController<? extends Activity> screen = reachCodeScreen("9000000003");
        SimpleSignUpActivity signUp = (SimpleSignUpActivity) screen.get();
        VerifySignUpOtpFragment otp = (VerifySignUpOtpFragment) signUp.getSupportFragmentManager().findFragmentByTag("VerifyOtpFragment");
        String issued = UserProfileRoutes.otpFor(server, "9000000003");
        // Chooses a code that cannot match: "111111" when "000000" was issued, otherwise "000000".
        otp.binding.pinEntryView.setText(issued.equals("000000") ? "111111" : "000000");
        AppStart.tap(otp.binding.verifyButton);
        // Sign-up reports the refusal as a toast, unlike the dialog the sign-in code screen shows.
        AppStart.waitFor(() -> ShadowToast.getLatestToast() != null);

        // The message is read from the toast's own view through R.id.message.
        android.widget.TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.message);
        assertEquals("Invalid OTP", toast.getText().toString());

        // No users row carries the number, so a wrong code makes no account.
        assertEquals(0, server.where("users", "umobile", "9000000003").size());
        // The code fragment is still showing after the refusal.
        assertTrue(signUp.getSupportFragmentManager().findFragmentByTag("VerifyOtpFragment").isVisible());
    }

    /** An email-first user's picked country code outlives the screen's recreation (a rotation) and goes with her number. */
    @Test
    public void pickedCountryCodeSurvivesRecreationAndIsSent() {
        ActivityController<? extends Activity> screen = Reach.signIn();
        // Switches sign-in to email entry; an email no user holds leads on to sign-up.
        AppStart.tap(screen.get().findViewById(R.id.changeEmailPhone));
        ((EditText) screen.get().findViewById(R.id.emailEditTest)).setText("ravi@example.com");
        AppStart.tap(screen.get().findViewById(R.id.recoverPwdButton));
        screen = AppStart.next(screen, 10000);
        assertTrue(screen.get() instanceof SimpleSignUpActivity);
        // Tapping the country code starts a picker for a result.
        AppStart.tap(screen.get().findViewById(R.id.countryCode));
        ShadowActivity picker = shadowOf(screen.get());
        // Returns the picker's own intent as if it finished with RESULT_OK and "+971", without
        // running the picker.
        picker.receiveResult(picker.getNextStartedActivityForResult().intent, Activity.RESULT_OK, new Intent().putExtra("COUNTRY_CODE", "+971"));

        // recreate destroys and rebuilds the activity, so the assert below checks that the picked
        // code survives a rebuild.
        screen.recreate();
        SimpleSignUpActivity signUp = (SimpleSignUpActivity) screen.get();
        assertEquals("+971", ((TextView) signUp.findViewById(R.id.countryCode)).getText().toString());
        ((EditText) signUp.findViewById(R.id.nameView)).setText("Ravi Kumar");
        ((EditText) signUp.findViewById(R.id.numberInput)).setText("501234567");
        AppStart.tap(signUp.findViewById(R.id.agreeTermsView));
        shadowOf(Looper.getMainLooper()).idle();
        AppStart.tap(signUp.findViewById(R.id.signUpButton));
        AppStart.waitFor(() -> !server.received("/verify/mobile").isEmpty());
        // The shown "+971" reaches the server as "971", without the plus sign.
        assertEquals("971", server.received("/verify/mobile").get(0).param("country_code"));
    }

    /** Starts the app, signs in with a number nobody has, fills the sign-up form and asks for a code. */
    private ActivityController<? extends Activity> reachCodeScreen(String number) {
        ActivityController<? extends Activity> screen = Reach.signIn();
        ((EditText) screen.get().findViewById(R.id.numberInput)).setText(number);
        AppStart.tap(screen.get().findViewById(R.id.recoverPwdButton));
        // screen now holds the sign-up controller, which is what the caller gets back.
        screen = AppStart.next(screen, 10000);
        assertTrue(screen.get() instanceof SimpleSignUpActivity);

        SimpleSignUpActivity signUp = (SimpleSignUpActivity) screen.get();
        ((EditText) signUp.findViewById(R.id.nameView)).setText("Ravi Kumar");
        ((EditText) signUp.findViewById(R.id.emailView)).setText("ravi@example.com");
        AppStart.tap(signUp.findViewById(R.id.agreeTermsView));
        shadowOf(Looper.getMainLooper()).idle(); // a user's next tap comes in a later frame
        // Checking first makes a disabled button fail here, not as a timeout in the wait below.
        assertTrue(signUp.findViewById(R.id.signUpButton).isEnabled());
        AppStart.tap(signUp.findViewById(R.id.signUpButton));
        // Returns only once the code fragment has been added under its tag.
        AppStart.waitFor(() -> signUp.getSupportFragmentManager().findFragmentByTag("VerifyOtpFragment") instanceof VerifySignUpOtpFragment);
        return screen;
    }
}
