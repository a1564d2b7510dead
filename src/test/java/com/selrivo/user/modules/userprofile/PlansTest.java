/*
 * Drives the premium flow from settings through the plans page to a purchase, and checks what
 * reaches the test server and whether the app then counts the user as premium. setUp puts the
 * basic plan into both the server's user record and the app's current profile, and seePlans walks
 * settings, the upgrade row and see plans, returning the fragment once its prices have loaded.
 * approvePayments writes the billing client's static approval switch and purchase list by
 * reflection. The second test turns approval on before any screen opens, and tearDown turns it off
 * and empties the purchases after every test.
 */
package com.selrivo.user.modules.userprofile;

import android.app.Activity;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.selrivo.user.AppStart;
import com.selrivo.user.SignedInResident;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.modules.flats.entity.SocietyPlan;
import com.selrivo.user.modules.userprofile.ui.SettingsActivity;
import com.selrivo.user.modules.userprofile.ui.SubscriptionPurchaseActivity;
import com.selrivo.user.modules.userprofile.ui.UpgradePlanFragment;
import com.selrivo.user.utilities.KotlinUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.experimental.LazyApplication;

import java.lang.reflect.Field;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The plans page from settings and buying premium through Play Billing's stand-in, which answers
 * unpaid unless a test approves payments. Premium is only ever what the server confirms.
 */
@RunWith(AppStart.Runner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PlansTest extends SignedInResident {
    @Before
    public void setUp() {
        // The user's society is on the basic plan, as the server's user info says.
        JsonObject plan = new JsonObject();
        // seePlans later expects the plan title to contain "Basic Plan" for this code.
        plan.addProperty("code", "SOCIETY_BASIC_PLAN");
        // Stored on the server's user record, so any user-info answer carries the same plan.
        server.table("users").get(AppStart.USER_ID).add("society_highest_plan", plan);
        // The same plan also goes into the app's current profile, so the app and the server agree
        // from the start.
        AppController.getInstance().userProfile.setSocietyHighestPlan(new Gson().fromJson(plan, SocietyPlan.class));
    }

    @After
    public void tearDown() throws ReflectiveOperationException {
        // Resetting here means approval and any purchase recorded in one test cannot reach the
        // next.
        approvePayments(false);
    }

    /** The billing stand-in's switch, which only tests may turn. */
    private static void approvePayments(boolean approved) throws ReflectiveOperationException {
        Class<?> billing = Class.forName("com.android.billingclient.api.BillingClient");
        Field paid = billing.getDeclaredField("paymentsApproved");
        // Lets the test read and write the field whatever its declared access.
        paid.setAccessible(true);
        // A null target works here only because the field is static, and the same holds for the
        // purchase list below.
        paid.setBoolean(null, approved);
        Field purchases = billing.getDeclaredField("purchases");
        purchases.setAccessible(true);
        ((List<?>) purchases.get(null)).clear();
    }

    /** Settings' "upgrade to premium", then the plans page's "see plans". */
    private UpgradePlanFragment seePlans() {
        ActivityController<? extends Activity> settings = Reach.settings();
        // The upgrade row is looked up only after settings report that they are initialised.
        AppStart.waitFor(() -> ((SettingsActivity) settings.get()).isInitialised());
        View upgrade = settings.get().findViewById(R.id.lUpgradeToPremium);
        AppStart.waitFor(() -> upgrade.getVisibility() == View.VISIBLE);
        AppStart.tap(upgrade);
        SubscriptionPurchaseActivity plans = (SubscriptionPurchaseActivity) AppStart.next(settings, 5000).get();
        // The title must be among the texts actually on screen, and on failure the message lists
        // all of them.
        assertTrue(AppStart.texts(plans).toString(), AppStart.texts(plans).contains(plans.getBinding().tvPlanTitle.getText().toString()));
        assertTrue(plans.getBinding().tvPlanTitle.getText().toString().contains("Basic Plan"));
        AppStart.tap(plans.getBinding().bSeePlans);
        AppStart.waitFor(() -> plans.getSupportFragmentManager().findFragmentByTag("UpgradePlanFragment") != null);
        UpgradePlanFragment upgradePlan = (UpgradePlanFragment) plans.getSupportFragmentManager().findFragmentByTag("UpgradePlanFragment");
        // An annual price containing 999 shows that the server's prices have reached the fragment,
        // and both tests read the screen only after that.
        AppStart.waitFor(() -> upgradePlan.getBinding().tvAnnually.getText().toString().contains("999"));
        return upgradePlan;
    }

    @Test
    public void plansShowTheServersPricesAndTheUnpaidStoreSellsNothing() {
        UpgradePlanFragment upgradePlan = seePlans();
        // The monthly price comes from the same server answer, and the yearly card must be visible
        // beside it.
        assertTrue(upgradePlan.getBinding().tvMonthly.getText().toString().contains("99 / month"));
        assertEquals(View.VISIBLE, upgradePlan.getBinding().cvYearly.getVisibility());

        // With approval off the purchase comes back unpaid: the status line shows the
        // not-completed text, nothing is sent to /subscription/status, and the user stays off
        // premium.
        AppStart.tap(upgradePlan.getBinding().bUpgradeNow);
        String notCompleted = upgradePlan.getString(R.string.uh_oh_looks_like_the_payment_was_not_completed);
        AppStart.waitFor(() -> notCompleted.equals(upgradePlan.getBinding().tvStatus.getText().toString()));
        assertTrue(server.received("/subscription/status").isEmpty());
        assertFalse(KotlinUtils.Companion.isPremiumPlan());
    }

    @Test
    public void aPaidPurchaseGoesToTheServerToConfirmAndIsNotPremiumUntilItDoes() throws ReflectiveOperationException {
        // Approval has to be on before the purchase starts, so it is set before any screen opens.
        approvePayments(true);
        UpgradePlanFragment upgradePlan = seePlans();
        // Picks the monthly card, and the request below then carries plan id "1".
        AppStart.tap(upgradePlan.getBinding().cvMonthly);
        AppStart.tap(upgradePlan.getBinding().bUpgradeNow);
        // Waits for the confirmation request to be logged before reading its body.
        AppStart.waitFor(() -> !server.received("/subscription/status").isEmpty());
        JsonObject sent = server.received("/subscription/status").get(0).json();
        assertEquals("1", sent.get("plan_id").getAsString());
        assertEquals(AppStart.USER_ID, sent.get("userid").getAsString());
        // Only checks that some transaction id was sent, not its value.
        assertFalse(sent.get("android_transaction_id").getAsString().isEmpty());
        // The stub server has no word from the store that this token was paid: no premium.
        assertFalse(KotlinUtils.Companion.isPremiumPlan());
    }
}
