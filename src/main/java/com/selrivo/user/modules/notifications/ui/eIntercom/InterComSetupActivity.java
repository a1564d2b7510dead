/*
 * Hosts the three intercom setup steps, placing IntercomStep1Fragment, IntercomStep2Fragment and
 * IntercomStep3Fragment into the step1Card, step2Card and step3Card containers. onCreate takes the
 * flat, the start_notification flag and the current step from saved state or the launching intent.
 * Every step gets the flat, and only the matching step also gets the notification flag. Each step
 * is added only when the fragment manager does not already hold its tag, and the screen may then
 * scroll past step 1. onSaveInstanceState writes the three values back under the same keys.
 */
package com.selrivo.user.modules.notifications.ui.eIntercom;

import android.os.Bundle;
import android.os.PersistableBundle;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.logging.Log;

public class InterComSetupActivity extends MgBaseActivity {

    public CardView step1Card;
    public NestedScrollView scrollView;
    /**
     * Step number from 1 to 3 that selects which fragment receives start_notification; it is 0
     * when absent, which selects none.
     */
    public int eintercomStep;
    public Flat flat;
    public String startNotification;

    @BindView(R.id.step2Card)
    public CardView step2Card;
    @BindView(R.id.step3Card)
    public CardView step3Card;

    static {
        // Runs once when the class loads and turns on vector drawable support from resources for
        // the whole process.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @Override
    public void onExtraSetup() {
    }

    /**
     * Waits 500 ms before scrolling and rechecks step1Card inside the runnable. Scrolling to
     * step1Card's bottom puts the content right below it, the step 2 container, at the top of the
     * visible area.
     */
    public final void scrollToStep1CardBottom() {
        if (scrollView != null) {
            scrollView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (step1Card != null) {
                        scrollView.smoothScrollTo(0, step1Card.getBottom());
                    }
                }
            }, 500);

        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state takes priority over the intent; the containsKey checks leave a missing step
        // at 0 and a missing flag at null.
        if (savedInstanceState != null) {
            flat = savedInstanceState.getParcelable("eintercomFlat");
            if (savedInstanceState.containsKey("start_notification"))
                startNotification = savedInstanceState.getString("start_notification");
            if (savedInstanceState.containsKey("eintercomStep"))
                eintercomStep = savedInstanceState.getInt("eintercomStep");

        } else if (getIntent() != null) {
            flat = getIntent().getParcelableExtra("eintercomFlat");
            startNotification = getIntent().getStringExtra("start_notification");
            // Defaults to 0, so no step gets start_notification when the extra is missing.
            eintercomStep = getIntent().getIntExtra("eintercomStep", 0);

        }
        setContentLayout(R.layout.activity_inter_com_setup);
        scrollView = (NestedScrollView) findViewById(R.id.scroll_view);
        step1Card = (CardView) findViewById(R.id.step1Card);

        // Each step has its own try block, so an IllegalStateException from one commit is logged
        // and the following steps are still attempted.
        try {
            Flat finalFlat2 = flat;
            IntercomStep1Fragment fragment = new IntercomStep1Fragment();
            final Bundle bundle = new Bundle();
            // Example: when launched with eintercomStep 2, steps 1 and 3 get only the flat, while
            // step 2 also gets start_notification.
            if (eintercomStep == 1) {
                bundle.putString("start_notification", startNotification);
            }
            bundle.putParcelable("eintercomFlat", finalFlat2);
            fragment.setArguments(bundle);
            FragmentManager fm = getSupportFragmentManager();
            Fragment currentFragment = fm.findFragmentByTag("IntercomStep1Fragment");
            // A fragment already held under this tag is kept, and the new instance built above is
            // discarded.
            if (currentFragment != null && (currentFragment.isVisible() || currentFragment.isAdded())) {
                Log.instance.debug(InterComSetupActivity.class.getSimpleName(), "currentFragment");
            } else {
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.step1Card, fragment, "IntercomStep1Fragment");
                ft.commit();
            }

        } catch (IllegalStateException ex) {
            Log.instance.error(InterComSetupActivity.class.getSimpleName(), ex.getMessage(), ex);
        }

        try {
            Flat finalFlat3 = flat;
            IntercomStep2Fragment fragment = new IntercomStep2Fragment();
            final Bundle bundle = new Bundle();

            bundle.putParcelable("eintercomFlat", finalFlat3);

            if (eintercomStep == 2) {
                bundle.putString("start_notification", startNotification);
            }
            fragment.setArguments(bundle);
            FragmentManager fm = getSupportFragmentManager();
            Fragment currentFragment = fm.findFragmentByTag("IntercomStep2Fragment");
            if (currentFragment != null && (currentFragment.isVisible() || currentFragment.isAdded())) {
                Log.instance.debug(InterComSetupActivity.class.getSimpleName(), "currentFragment");
            } else {
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.step2Card, fragment, "IntercomStep2Fragment");
                ft.commit();
            }

        } catch (IllegalStateException ex) {
            Log.instance.error(InterComSetupActivity.class.getSimpleName(), ex.getMessage(), ex);
        }


        try {
            Flat finalFlat3 = flat;
            IntercomStep3Fragment fragment = new IntercomStep3Fragment();
            final Bundle bundle = new Bundle();

            bundle.putParcelable("eintercomFlat", finalFlat3);

            if (eintercomStep == 3) {
                bundle.putString("start_notification", startNotification);
            }
            fragment.setArguments(bundle);
            FragmentManager fm = getSupportFragmentManager();
            Fragment currentFragment = fm.findFragmentByTag("IntercomStep3Fragment");
            if (currentFragment != null && (currentFragment.isVisible() || currentFragment.isAdded())) {
                Log.instance.debug(InterComSetupActivity.class.getSimpleName(), "currentFragment");
                // This return ends onCreate when step 3 is already present, so the scroll below
                // runs only on a pass that adds step 3.
                return;
            } else {
                FragmentTransaction ft = fm.beginTransaction();
                ft.replace(R.id.step3Card, fragment, "IntercomStep3Fragment");
                ft.commit();
            }

        } catch (IllegalStateException ex) {
            Log.instance.error(InterComSetupActivity.class.getSimpleName(), ex.getMessage(), ex);
        }

        // The comparison with "1" ignores case. Steps 1, 2 and 3 all lead to the same scroll, and
        // any other step value causes no scroll.
        if ("1".equalsIgnoreCase(startNotification)) {
            if (eintercomStep == 1) {
                scrollToStep1CardBottom();
            } else if (eintercomStep == 2) {
                scrollToStep1CardBottom();
            } else if (eintercomStep == 3) {
                scrollToStep1CardBottom();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // Only delegates; the step data is saved by the one-argument overload.
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Same three keys that onCreate reads from saved state.
        outState.putInt("eintercomStep", eintercomStep);
        outState.putParcelable("eintercomFlat", flat);
        outState.putString("start_notification", startNotification);
    }
}
