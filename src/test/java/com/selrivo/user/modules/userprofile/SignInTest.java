/*
 * Drives sign-in end to end against a stub server that setUp seeds with one known user, mobile
 * 9876543210. Each test starts at the sign-in screen, types a number or email and taps the same
 * submit button. It then waits either for the code fragment to appear in the host layout or for
 * the next screen to start. The issued code is read back from the stub server, so no test depends
 * on how codes are made. Each test gets its own server from setUp, and tearDown stops it.
 */
package com.selrivo.user.modules.userprofile;

import android.app.Activity;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.shared.SplashActivity;
import com.selrivo.user.modules.userprofile.ui.ForgotPasswordActivity;
import com.selrivo.user.modules.userprofile.ui.SimpleSignUpActivity;
import com.selrivo.user.modules.userprofile.ui.VerifySignInOtpFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import stubserver.StubServer;
import stubserver.UserProfileRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Sign-in from onboarding: mobile number, the code the server sent, and the refusal of a wrong one. */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SignInTest {
    /**
     * Made anew in each setUp and stopped in tearDown; tests and wait lambdas read it from here.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = AppStart.serve();
        JsonObject user = new JsonObject();
        user.addProperty("userid", "501");
        user.addProperty("name", "Asha Rao");
        user.addProperty("email", "asha@example.com");
        user.addProperty("umobile", "9876543210");
        user.addProperty("country_code", "91");
        // The row is keyed by user id "501", with number and country code in separate fields; the
        // tests type only the bare number.
        server.table("users").put("501", user);
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void knownUserSignsInWithTheServersCodeAndReturnsToSplash() {
        ActivityController<? extends Activity> screen = enterNumber("9876543210");
        ForgotPasswordActivity activity = (ForgotPasswordActivity) screen.get();
        // A registered number keeps the user on this activity and swaps the code fragment into
        // hostLayout; the wait polls until that fragment is current.
        AppStart.waitFor(() -> fragment(activity) instanceof VerifySignInOtpFragment);

        // Uses the code the stub server issued for this number, so the test passes whatever code
        // it made.
        typeAndVerify(activity, UserProfileRoutes.otpFor(server, "9876543210"));

        // Waits, with a bound of 10000, for the screen started after this one; null means none was
        // started.
        ActivityController<? extends Activity> next = AppStart.next(screen, 10000);
        assertNotNull("no screen after the code", next);
        assertTrue(next.get() instanceof SplashActivity);
        // Exactly one login request, so a doubled submit would fail here with 2.
        assertEquals(1, server.received("/login").size());
    }

    @Test
    public void wrongCodeIsRefusedAndTheUserStaysOnTheCodeScreen() {
        ActivityController<? extends Activity> screen = enterNumber("9876543210");
        ForgotPasswordActivity activity = (ForgotPasswordActivity) screen.get();
        AppStart.waitFor(() -> fragment(activity) instanceof VerifySignInOtpFragment);
        String issued = UserProfileRoutes.otpFor(server, "9876543210");

        // Picks a code sure to differ from the issued one: issued "000000" gives "111111", any
        // other, e.g. "482913", gives "000000".
        typeAndVerify(activity, issued.equals("000000") ? "111111" : "000000");
        // A progress dialog may come first: wait for the one with a message.
        AppStart.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().findViewById(android.R.id.message) != null);

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Invalid OTP", ((android.widget.TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // The refusal leaves the code fragment in place rather than going back to number entry.
        assertTrue(fragment(activity) instanceof VerifySignInOtpFragment);
        // The issued code is unchanged after the failed try, so a wrong entry does not make the
        // server issue a new one.
        assertEquals(issued, UserProfileRoutes.otpFor(server, "9876543210"));
    }

    @Test
    public void unknownNumberGoesOnToSignUp() {
        // 9000000001 is not among the seeded users, so sign-in leads to sign-up instead of the
        // code fragment.
        ActivityController<? extends Activity> screen = enterNumber("9000000001");
        ActivityController<? extends Activity> next = AppStart.next(screen, 10000);
        assertNotNull(next);
        assertTrue(next.get() instanceof SimpleSignUpActivity);
        // The typed number is carried to sign-up in the "data" extra.
        assertEquals("9000000001", next.get().getIntent().getStringExtra("data"));
    }

    /** Signing in by email, a new code asked for is sent to that email. */
    @Test
    public void resendOnTheEmailPathSendsTheCodeToTheEmail() {
        ActivityController<? extends Activity> screen = Reach.signIn();
        ForgotPasswordActivity activity = (ForgotPasswordActivity) screen.get();
        // Switches entry from mobile number to email before the address is typed.
        AppStart.tap(activity.findViewById(R.id.changeEmailPhone));
        ((EditText) activity.findViewById(R.id.emailEditTest)).setText("asha@example.com");
        AppStart.tap(activity.findViewById(R.id.recoverPwdButton));
        AppStart.waitFor(() -> fragment(activity) instanceof VerifySignInOtpFragment);
        // Advances the main looper's clock 61 seconds, running every task posted within that span,
        // so the resend tap comes after it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        AppStart.tap(activity.findViewById(R.id.resendOtpView));
        AppStart.waitFor(() -> !server.received("/forgetpassword").isEmpty());
        // The resend reaches /forgetpassword with the email, not a number, as uname; get(0) is the
        // first such request.
        assertEquals("asha@example.com", server.received("/forgetpassword").get(0).param("uname"));
    }

    /** Starts the app, goes from onboarding to sign-in and asks for a code for this number. */
    private ActivityController<? extends Activity> enterNumber(String number) {
        ActivityController<? extends Activity> screen = Reach.signIn();
        Activity activity = screen.get();
        ((EditText) activity.findViewById(R.id.numberInput)).setText(number);
        // The same button submits both number and email entry.
        AppStart.tap(activity.findViewById(R.id.recoverPwdButton));
        return screen;
    }

    /**
     * Fills the pin and taps verify without waiting; each caller waits for the outcome it expects.
     */
    private static void typeAndVerify(Activity activity, String code) {
        ((EditText) activity.findViewById(R.id.pinEntryView)).setText(code);
        AppStart.tap(activity.findViewById(R.id.verifyButton));
    }

    private static Fragment fragment(FragmentActivity activity) {
        // Null until a fragment sits in hostLayout, so instanceof checks in the waits stay false
        // until then.
        return activity.getSupportFragmentManager().findFragmentById(R.id.hostLayout);
    }
}
