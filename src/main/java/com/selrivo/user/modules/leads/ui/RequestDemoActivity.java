/*
 * Screen where the user enters a city and a community name to request a demo. Submitting validates
 * both fields, shows progress and runs a CaptureDemoLeadRunnable on the view model's business
 * executor. The result arrives through the view model's responseLiveData, where the observer
 * either switches the screen to its confirmation state or shows the error as a toast. The
 * submitted flag set there decides whether back returns RESULT_OK or RESULT_CANCELED. Starting
 * names come from saved state first, otherwise from intent extras, and are used to prefill the
 * fields.
 */
package com.selrivo.user.modules.leads.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.textfield.TextInputLayout;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CustomTabHelper;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.leads.ui.viewmodel.CaptureLeadViewModel;
import com.selrivo.user.modules.leads.ui.viewmodel.CaptureDemoLeadRunnable;
import com.selrivo.user.modules.leads.ui.viewmodel.LeadViewModelFactory;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.logging.Log;

public class RequestDemoActivity extends MgBaseActivity {

    static {
        // Lets compat views load vector drawables from resources; this is set once, when the class
        // loads.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    public static final int DEFAULT_VALUE = 0;

    @BindView(R.id.cityView)
    public AppCompatEditText cityView;
    @BindView(R.id.communityView)
    public AppCompatEditText communityView;
    @BindView(R.id.cityViewLayout)
    public TextInputLayout cityViewLayout;
    @BindView(R.id.communityViewLayout)
    public TextInputLayout communityViewLayout;
    @BindView(R.id.submitButton)
    public Button submitButton;

    @BindView(R.id.infoView)
    public TextView infoView;

    @BindView(R.id.gotItView)
    public TextView gotItView;


    @BindView(R.id.descriptionView)
    public TextView descriptionView;

    /**
     * These prefill values are read in onCreate and written back in onSaveInstanceState. The
     * submit handler reads the fields' text into locals instead.
     */
    public String cityName;
    public String societyName;
    /**
     * True only after a successful response; onBackPressed reads it to choose the result code.
     */
    public boolean submitted;

    public CaptureLeadViewModel captureLeadViewModel;


    /**
     * Kept as one final instance so that removeObserver in onCreate can find and drop an earlier
     * registration of this same observer.
     */
    public final Observer<NetworkResponseData> responseObserver =
            new Observer<NetworkResponseData>() {
                @Override
                public void onChanged(@Nullable NetworkResponseData response) {
                    // A null value carries no result, so the progress indicator is left as it is.
                    if (response == null) {
                        return;
                    }
                    showProgress(false, null);
                    if (response.success == true) {
                        // On success the form, button and info text are hidden and the description
                        // and got-it views are shown.
                        descriptionView.setVisibility(View.VISIBLE);
                        gotItView.setVisibility(View.VISIBLE);
                        submitButton.setVisibility(View.GONE);
                        communityViewLayout.setVisibility(View.GONE);
                        cityViewLayout.setVisibility(View.GONE);
                        infoView.setVisibility(View.GONE);
                        submitted = true;
                    } else {
                        // On failure the form stays visible, so the user can correct the fields
                        // and submit again.
                        CommonUtility.showCompleteToast(response.errorMessage);
                        submitted = false;
                    }
                }
            };


    @Override
    public void onBackPressed() {
        // setResult must come before super.onBackPressed, which finishes the activity and delivers
        // whatever result is set.
        if (submitted) {
            setResult(Activity.RESULT_OK);
        } else {
            setResult(Activity.RESULT_CANCELED);
        }
        super.onBackPressed();

    }

    @OnClick({R.id.submitButton})
    public void onCLick(View view) {
        switch (view.getId()) {
            case R.id.submitButton:
                // Old errors are cleared first, so only the field that fails this time shows an
                // error.
                cityViewLayout.setError("");
                communityViewLayout.setError("");
                Editable et = cityView.getText();
                // Whitespace-only input counts as empty. For example, two spaces trim to length 0
                // and stop the submit with an error on the city field. The city is checked before
                // the community.
                if (et == null || et.toString().trim().length() == 0) {
                    cityViewLayout.setError(getString(R.string.error_field_required));
                    cityViewLayout.requestFocus();
                    return;
                }
                et = communityView.getText();
                if (et == null || et.toString().trim().length() == 0) {
                    communityViewLayout.setError(getString(R.string.error_field_required));
                    communityViewLayout.requestFocus();
                    return;
                }

                String cityName = CommonUtility.getTrimmedText(cityView);
                String societyName = CommonUtility.getTrimmedText(communityView);
                Log.instance.debug("RequestDemoActivity", "submit");
                CommonUtility.hideKeyboard(this);
                showProgress(true, null);
                CaptureLeadViewModel viewModel = captureLeadViewModel;
                // The runnable takes the society name before the city name. The call returns at
                // once, and the outcome arrives later through responseObserver.
                viewModel.businessExecutor.execute(new CaptureDemoLeadRunnable(viewModel, societyName, cityName));
                break;
            default:
                break;

        }
    }

    @Override
    public void initViews() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activty_request_demo);
        ButterKnife.bind(this);
        // Saved state takes precedence over intent extras, so the values survive recreation of the
        // activity.
        if (savedInstanceState != null) {
            cityName = savedInstanceState.getString("cityName");
            societyName = savedInstanceState.getString("societyName");
        } else {
            if (getIntent() != null && getIntent().getExtras() != null) {
                cityName = getIntent().getStringExtra("cityName");
                societyName = getIntent().getStringExtra("societyName");
            }
        }


        // The factory supplies the view model's constructor arguments, and going through the
        // provider keeps the same instance across configuration changes.
        captureLeadViewModel = new ViewModelProvider(this, LeadViewModelFactory.leadViewModelFactory)
                .get(CaptureLeadViewModel.class);
        // Registered as a lifecycle observer so it receives this activity's lifecycle events.
        getLifecycle().addObserver(captureLeadViewModel);

        captureLeadViewModel.responseLiveData.removeObserver(responseObserver);
        // With this activity as owner, updates are delivered only while it is at least started,
        // and the observer is dropped on destroy.
        captureLeadViewModel.responseLiveData.observe(this, responseObserver);

        if (cityName != null && cityName.length() > 0) {
            cityView.setText(cityName);
        }
        if (societyName != null && societyName.length() > 0) {
            communityView.setText(societyName);
            // Focus moves to the community field only when it has been prefilled.
            communityView.requestFocus();
        }
        // Html.fromHtml renders the markup in the string resource as styled text.
        descriptionView.setText(Html.fromHtml(getString(R.string.offering_desc_msg)));
        descriptionView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String offeringUrl = "https://www.example";
                CustomTabHelper.openCustomTab(offeringUrl, RequestDemoActivity.this);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the prefill values under the same keys that onCreate reads back.
        outState.putString("cityName", cityName);
        outState.putString("societyName", societyName);
    }
}
