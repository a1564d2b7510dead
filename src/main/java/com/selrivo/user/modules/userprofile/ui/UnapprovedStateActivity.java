/*
 * Shows the screen for a flat that is not yet approved and lets the user send a reminder about it.
 * The Flat is read under the key "flatid", from saved state or from the launching intent, and is
 * written back under the same key when state is saved. onCreate sets the title, creates the view
 * model and observes reminderResult. A button click then shows progress and runs a
 * FetchReminderTask on the view model's executor, and the observer hides the progress and shows a
 * toast or an error when a result is posted. Both onCreate and the click handler stop early when
 * AppController has no user profile.
 */
package com.selrivo.user.modules.userprofile.ui;

import android.os.Bundle;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UnApprovedViewModel;
import com.selrivo.user.modules.userprofile.ui.viewmodel.FetchReminderTask;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;

public class UnapprovedStateActivity extends MgBaseActivity {

    public static final int DEFAULT_STATE = 0;

    static {
        // This runs once, when the class loads and before any instance inflates its layout. It
        // lets vector drawables referenced from resources be used through AppCompat.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.sendReminderButton)
    public Button sendReminderButton;

    public Flat flat;

    public UnApprovedViewModel viewModel;

    @Override
    public void initViews() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Saved state is checked first, so an activity that is recreated keeps the flat stored by
        // onSaveInstanceState rather than rereading the intent.
        if (savedInstanceState != null) {
            flat = savedInstanceState.getParcelable("flatid");
        } else {
            flat = getIntent().getParcelableExtra("flatid");
        }
        setContentLayout(R.layout.activity_unapproved_state);
        ButterKnife.bind(this);
        // With no profile, viewModel stays null and no observer is registered, so onViewClicked
        // returns at its first check.
        if (AppController.getInstance().userProfile == null) {
            return;
        }
        // A business society shows only its name. Any other society joins building and flat with
        // no separator; for example, "B", "101" and "Oak Court" give "B101, Oak Court".
        if ("BUSINESS".equals(flat.getSocietyType())) {
            setTitle(flat.getSocietyName());
        } else {
            setTitle(flat.getBuildingName() + flat.getFlatName() + ", " + flat.getSocietyName());
        }
        viewModel = new ViewModelProvider(this, UserProfileViewModelFactory.instance).get(UnApprovedViewModel.class);
        getLifecycle().addObserver(viewModel);
        viewModel.reminderResult.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                NetworkResponseData networkResponseData = (NetworkResponseData) o;
                // A null value is ignored, so the progress indicator stays shown until a non-null
                // result arrives.
                if (networkResponseData == null) return;
                showProgress(false, null);
                if (networkResponseData.success) {
                    CommonUtility.showGreenToastWithBackground(getString(R.string.send_reminder_success));
                } else {
                    CommonUtility.showErrorMessage(networkResponseData.errorMessage);
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("flatid", flat);
    }

    @OnClick(R.id.sendReminderButton)
    public void onViewClicked() {
        if (viewModel == null || AppController.getInstance().userProfile == null) {
            return;
        }
        // The progress shown here is hidden by the reminderResult observer registered in onCreate.
        showProgress(true, null);
        UnApprovedViewModel model = viewModel;
        String userid = AppController.getInstance().userProfile.getUserid();
        String flatId = flat.getFlatId();
        // The user id and flat id are read here, on the click, and handed to the task, so the task
        // does not read them from this activity.
        model.getBusinessExecutor().execute(new FetchReminderTask(model, userid, flatId));
    }
}
