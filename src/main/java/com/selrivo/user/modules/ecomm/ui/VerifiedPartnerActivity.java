/*
 * Shows the partners for one flat and lets the user switch auto-approval for each one, and opt the
 * flat in or out of early approvals. onCreate reads the flat and an optional partner id from saved
 * state or the intent, then binds views and builds the list. It then registers observers on the
 * view model's LiveData streams, and onStart requests a fresh partner list each time the screen
 * starts. A full list result replaces the contents of the shared partners list the adapter
 * renders, while per-partner and opt-status results patch single rows or toggle the buttons. The
 * flat's opt status string "1" decides which button, description, header view and help carousel
 * are shown.
 */
package com.selrivo.user.modules.ecomm.ui;

import static com.selrivo.user.lib.SelriVoConstant.CarouselType.BUTTON;
import static com.selrivo.user.lib.SelriVoConstant.CarouselType.IMAGE;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.transition.ChangeBounds;
import androidx.transition.ChangeImageTransform;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.common.ui.WebviewActivity;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.lib.SelriVoConstant.ButtonActionEduCard;
import com.selrivo.user.modules.dashboard.entity.FragmentListData;
import com.selrivo.user.modules.dashboard.entity.ImageSlide;
import com.selrivo.user.modules.ecomm.entity.TrustedPartner;
import com.selrivo.user.modules.ecomm.ui.viewmodel.EcommViewModelFactory;
import com.selrivo.user.modules.ecomm.ui.viewmodel.VerifiedPartnerViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.shared.viewmodels.IDResultPojo;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.logging.Log;

import java.util.ArrayList;

public class VerifiedPartnerActivity extends MgBaseActivity {

    /**
     * Log tag passed to every Log.INSTANCE.debug call in this activity.
     */
    private static final String TAG = "VerifiedPartnerActivity";

    @BindView(R.id.faqs)
    public TextView faqs;
    @BindView(R.id.descView)
    public TextView descView;
    @BindView(R.id.gifView)
    public ImageView gifView;
    public static final int NO_POSITION = 0;

    static {
        // Runs once when the class loads, before any instance is created, so AppCompat can inflate
        // vector drawables referenced from resources on older platform versions.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    @BindView(R.id.partners_list)
    public RecyclerView listView;

    @BindView(R.id.optInSwitch)
    public FrameLayout optInSwitch;

    @BindView(R.id.opt_progress_bar_item)
    public ProgressBar optProgressBar;

    @BindView(R.id.optiInLayout)
    public RelativeLayout optiInLayout;

    @BindView(R.id.headerLayout)
    public ConstraintLayout headerLayout;

    @BindView(R.id.howItWorksRL)
    public RelativeLayout howItWorksRL;

    /**
     * Vertical, non-reversed linear layout set up in onCreate for the partners list.
     */
    public RecyclerView.LayoutManager layoutManager;

    public VerifiedPartnerViewModel viewModel;
    public CommonBaseViewModel commonViewModel;
    public VerifiedPartnersAdapter adapter;
    /**
     * The one list instance the adapter is built with; observers clear and refill it or mutate its
     * items in place, then notify the adapter, so the adapter is never rebuilt.
     */
    public ArrayList<TrustedPartner> partners = new ArrayList<>();
    /**
     * Read in onCreate under the key "flatId"; every view-model call takes its id, and its opt
     * status string drives the opt-in UI and the help carousel.
     */
    public Flat flat;
    public ProgressDialog progressDialog;

    public DividerItemDecoration dividerDecoration;
    /**
     * Recomputed on each list delivery; it ends true only when the list is non-empty and no
     * partner has an approve time, and an empty list leaves the previous value unchanged.
     */
    public boolean hasPendingPartner=false;
    /**
     * Partner to auto-approve when the list first contains it; set to null after the first match
     * and saved in onSaveInstanceState, so a recreated activity does not send the request again.
     */
    public String pendingPartnerId;

    @BindView(R.id.disableLayout)
    public RelativeLayout disableLayout;
    @BindView(R.id.optInButton)
    public Button optInButton;
    @BindView(R.id.optOutButton)
    public Button optOutButton;
    @BindView(R.id.enableDesc)
    public TextView enableDesc;

    /**
     * Returns early, after super.onCreate, when there is no user profile; in that case no layout,
     * views or view models are set up, and onStart repeats the same check so it never touches
     * them.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        hasPendingPartner = false;
        if(AppController.getInstance().userProfile == null)
            return;

        // Saved state takes precedence over the intent, so after recreation the partner id is the
        // possibly cleared value rather than the one the screen was first opened with.
        if (savedInstanceState != null) {
            flat = savedInstanceState.getParcelable("flatId");
            pendingPartnerId = savedInstanceState.getString("partnerId");
        } else {
            flat = getIntent().getParcelableExtra("flatId");
            pendingPartnerId = getIntent().getStringExtra("partnerId");
        }

        setContentLayout(R.layout.activity_verified_partner);

        // Must run after setContentLayout so that every @BindView field resolves against the
        // inflated layout.
        ButterKnife.bind(this);

        layoutManager = new LinearLayoutManager(VerifiedPartnerActivity.this, RecyclerView.VERTICAL, false);
        adapter = new VerifiedPartnersAdapter(VerifiedPartnerActivity.this, partners, itemClickListener);
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        // Change animations are turned off so that notifyItemChanged for loading and approval
        // updates redraws the row in place instead of cross-fading; DefaultItemAnimator is itself
        // a SimpleItemAnimator, so either branch has the same effect.
        RecyclerView.ItemAnimator itemAnimator = listView.getItemAnimator();
        if (itemAnimator instanceof DefaultItemAnimator)
            ((DefaultItemAnimator) itemAnimator).setSupportsChangeAnimations(false);
        else if (itemAnimator instanceof SimpleItemAnimator)
            ((SimpleItemAnimator)itemAnimator).setSupportsChangeAnimations(false);

        progressDialog = new ProgressDialog(this);
        progressDialog.setCanceledOnTouchOutside(false);

        dividerDecoration = new DividerItemDecoration(VerifiedPartnerActivity.this, DividerItemDecoration.VERTICAL);
        // Index -1 appends the divider after any decorations already added.
        listView.addItemDecoration(dividerDecoration, -1);

        // Scoped to this activity, so it survives configuration changes; registering it as a
        // lifecycle observer lets it receive this activity's lifecycle events.
        viewModel = new ViewModelProvider(this, EcommViewModelFactory.instance).get(VerifiedPartnerViewModel.class);
        getLifecycle().addObserver(viewModel);

        // Shared view model used only to hand the help carousel slides to whatever observes
        // setFragmentList.
        commonViewModel = new ViewModelProvider(this, UserProfileViewModelFactory.INSTANCE).get(CommonBaseViewModel.class);


        // Handles each full partner list: it copies the result into partners, works out the
        // pending flag and the auto-approve request, then redraws everything and chooses the
        // header view.
        final Observer<ArrayList<TrustedPartner>> getPartnersListObserver = new Observer<ArrayList<TrustedPartner>>() {
            @Override
            public void onChanged(@Nullable final ArrayList<TrustedPartner> result) {
                if (result != null) {
                    Log.INSTANCE.debug(TAG, "getPartnersListObservable: onChanged:");
                    partners.clear();
                    partners.addAll(result);

                    // The scan keeps firstPending true past every unapproved partner and stops
                    // marking once it reaches the first approved one; for approve times ["", "",
                    // "t"] the flag goes true, true, then false.
                    boolean firstPending = true;
                    for (TrustedPartner item :
                            partners) {
                        if (firstPending && !TextUtils.isEmpty(item.getApprovetime())) {
                            firstPending = false;
                            hasPendingPartner = false;
                            // When an approved partner is found and the click count is below 1,
                            // the count rises by 3 and is persisted. onCreate already raises a
                            // count of 0 to 1 before any list can arrive, so this branch runs only
                            // if the count is still below 1 at delivery, for example -1 becomes 0
                            // in onCreate and then 3 here.
                            if (AppController.getInstance().appConfig.trustedPartnerClickCount < 1) {
                                int encountered = AppController.getInstance().appConfig.trustedPartnerClickCount + 3;
                                viewModel.saveEncountered(encountered);
                                AppController.getInstance().appConfig.trustedPartnerClickCount = encountered;
                            }
                        } else if (firstPending) {
                            hasPendingPartner = true;
                        }

                        // Auto-approve the partner this screen was opened for
                        if (pendingPartnerId != null && pendingPartnerId.equals(item.getPartnerId())) {
                            // The request is sent only for a partner that is not yet approved; its
                            // loading and check flags are set before notifyDataSetChanged, so the
                            // row first appears with its spinner.
                            if (TextUtils.isEmpty(item.getApprovetime())) {
                                item.setLoading(true);
                                item.setCheckStatus(true);
                                viewModel.setPartner(item.getPartnerId(), true, flat.getFlatId());
                            }

                            // Cleared whether or not a request was sent, so the match is acted on
                            // at most once.
                            pendingPartnerId = null;
                        }
                    }

                    // A full refresh is needed because the whole contents of the list were
                    // replaced above.
                    adapter.notifyDataSetChanged();
                    // The animation replaces the "how it works" panel only when the flat is opted
                    // in ("1") and no partner is approved; every other combination shows the
                    // panel.
                    if (hasPendingPartner && "1".equals(flat.getEcomOptStatus())) {
                        howItWorksRL.setVisibility(View.GONE);
                        gifView.setVisibility(View.VISIBLE);
                    } else {
                        howItWorksRL.setVisibility(View.VISIBLE);
                        gifView.setVisibility(View.GONE);
                    }

                    // Ends the progress state that refreshPartners or onStart began before
                    // fetching.
                    showProgress(false, null);
                }
            }
        };
        viewModel.verifiedPartners.observe(this, getPartnersListObserver);


        // Any non-null fetch response hands its error message to showProgress, which leaves the
        // progress state on with that text.
        final Observer<NetworkResponseData> getPartnersResponseObserver = new Observer<NetworkResponseData>() {
            @Override
            public void onChanged(@Nullable final NetworkResponseData result) {
                if (result != null) {
                    Log.INSTANCE.debug(TAG, "getPartnersResponseObservable: onChanged");
                    showProgress(true, result.errorMessage);
                }
            }
        };
        viewModel.verifiedPartnerResponse.observe(this, getPartnersResponseObserver);

        // Applies the approval fields returned for individual partners onto the matching rows and
        // clears their loading flag.
        final Observer<ArrayList<TrustedPartner>> setPartnerObserver = new Observer<ArrayList<TrustedPartner>>() {
            @Override
            public void onChanged(@Nullable final ArrayList<TrustedPartner> result) {
                if (result != null) {
                    Log.INSTANCE.debug(TAG, "setPartnerObservable: onChanged: " + result.toString());
                    for (TrustedPartner item :
                            result) {
                        // List.indexOf compares with TrustedPartner.equals, so the returned items
                        // can be different instances from the ones in partners; -1, which is
                        // RecyclerView.NO_POSITION, means no match and the item is skipped.
                        int index = partners.indexOf(item);
                        Log.INSTANCE.debug(TAG, "index: " + index);
                        if (index != RecyclerView.NO_POSITION) {
                            TrustedPartner existingItem = partners.get(index);
                            existingItem.setApproveby(item.getApproveby());
                            existingItem.setApprovetime(item.getApprovetime());
                            existingItem.setLoading(false);
                            adapter.notifyItemChanged(index);
                        }
                    }
                }
            }
        };
        viewModel.updatedPartners.observe(this, setPartnerObserver);


        // Shows the server message, then clears the loading flag on each listed partner that is
        // found in partners; the approval fields are left to the updatedPartners observer.
        final Observer<IDResultPojo> setPartnerResponseObserver = new Observer<IDResultPojo>() {
            @Override
            public void onChanged(@Nullable final IDResultPojo idResultPojo) {
                Log.INSTANCE.debug(TAG, "setPartnersResponseObservable: onChanged");
                if (idResultPojo != null) {
                    CommonUtility.showCompleteToast(idResultPojo.message);
                    for (TrustedPartner item :
                            idResultPojo.trustedPartners) {
                        int index = partners.indexOf(item);
                        if (index != RecyclerView.NO_POSITION) {
                            TrustedPartner existingPartner = partners.get(index);
                            existingPartner.setLoading(false);
                            adapter.notifyItemChanged(index);
                        }
                    }
                }
            }
        };
        viewModel.setPartnerResult.observe(this, setPartnerResponseObserver);


        // Handles the result of an opt-in or opt-out request: it dismisses the dialog, re-enables
        // both buttons and hides the inline progress bar before looking at the outcome.
        final Observer<NetworkResponseData> updateEcomStatusResultObserver = new Observer<NetworkResponseData>() {
            @Override
            public void onChanged(@Nullable final NetworkResponseData result) {
                if(result!=null){
                    if (progressDialog.isShowing())
                        progressDialog.dismiss();
                    optInButton.setEnabled(true);
                    optOutButton.setEnabled(true);
                    optProgressBar.setVisibility(View.GONE);
                    // On failure the buttons go back to the state before the request, so a failed
                    // "OPT_IN" shows the opt-in button again, and the error is shown as a toast.
                    if(!result.success){
                        if ("OPT_IN".equals(result.tag)){
                            optInButton.setVisibility(View.VISIBLE);
                            optOutButton.setVisibility(View.GONE);
                        } else{
                            optInButton.setVisibility(View.GONE);
                            optOutButton.setVisibility(View.VISIBLE);
                        }
                        CommonUtility.showCompleteToast(result.errorMessage);
                    }else {
                        // On success the buttons swap, so a successful "OPT_IN" leaves only the
                        // opt-out button.
                        if ("OPT_IN".equals(result.tag)) {
                            optInButton.setVisibility(View.GONE);
                            optOutButton.setVisibility(View.VISIBLE);
                        } else{
                            optInButton.setVisibility(View.VISIBLE);
                            optOutButton.setVisibility(View.GONE);
                        }
                        // The partner list is fetched again and the new status is written to both
                        // the local flat and the view model. Any tag other than "OPT_IN" counts as
                        // opting out and stores "0".
                        refreshPartners();
                        if ("OPT_IN".equals(result.tag)) {
                            flat.setEcomOptStatus("1");
                            viewModel.setEcomOptStatus(flat.getFlatId(), "1");
                        }else {
                            flat.setEcomOptStatus("0");
                            viewModel.setEcomOptStatus(flat.getFlatId(), "0");
                        }
                        // Also updates disableLayout and enableDesc, which the branches above do
                        // not touch.
                        updateOptInState();
                        // If the top back-stack entry is named "ImageSwipeFragment", onBackPressed
                        // pops it so this screen is visible with its new state; with an empty back
                        // stack the tag stays null and nothing happens.
                        FragmentManager fm = getSupportFragmentManager();
                        String tag = null;
                        if(fm.getBackStackEntryCount()>0)
                            tag = fm.getBackStackEntryAt(fm.getBackStackEntryCount()-1).getName();
                        if("ImageSwipeFragment".equals(tag))
                            onBackPressed();
                    }
                }
            }
        };
        viewModel.optStatusResponse.observe(this, updateEcomStatusResultObserver);

        // Reacts to a tag posted on messageData: "OPT_IN" opts in and any other non-null tag opts
        // out. It sets the dialog text and records a metric, sends the status request, then shows
        // the modal dialog unless it is already showing.
        Observer<String> showProgressObserver = new Observer<String>() {
            @Override
            public void onChanged(String tag) {
                if(tag!=null){
                    if ("OPT_IN".equals(tag)){
                        progressDialog.setMessage("Opting in...");
                        saveActionForMetrics("Validated Opt In Carousel");
                    }else {
                        progressDialog.setMessage("Opting out...");
                        saveActionForMetrics("Validated Opt out");
                    }
                    viewModel.setPartnerStatus(flat.getFlatId(), tag);
                    if(!progressDialog.isShowing())
                        progressDialog.show();
                }
            }
        };
        viewModel.messageData.observe(this, showProgressObserver);

        // On a first visit the persisted click count goes from 0 to 1; any count of 1 or more is
        // left unchanged.
        if (AppController.getInstance().appConfig.trustedPartnerClickCount < 1) {
            int encountered = AppController.getInstance().appConfig.trustedPartnerClickCount + 1;
            viewModel.saveEncountered(encountered);
            AppController.getInstance().appConfig.trustedPartnerClickCount = encountered;
        }

        // Loaded with the application context, so the request is not tied to this activity's
        // lifecycle.
        GlideApp.with(AppController.getAppContext()).asGif().load(R.drawable.verified_animation_neutral).into(gifView);
        howItWorksRL.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.INSTANCE.debug(TAG, "howItWorksRL onClick");
                // A delayed transition on the header animates the bounds change as the panel hides
                // and the animation appears.
                TransitionSet set = new TransitionSet();
                set.addTransition(new ChangeBounds()).addTransition(new ChangeImageTransform());
                TransitionManager.beginDelayedTransition(headerLayout, set);
                howItWorksRL.setVisibility(View.GONE);
                gifView.setVisibility(View.VISIBLE);
                saveActionForAnalytics("mg_partner_howitworks", "trusted_partner", "mg_verifiedPartnerPage");
            }
        });

        faqs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the FAQ page in the in-app web view and records the tap for analytics.
                startActivity(WebviewActivity.createIntent(VerifiedPartnerActivity.this, "https://static.example/rap/info/verified-visitor/faq.html", "FAQs (Validated Entries)"));
                saveActionForAnalytics("mg_partner_faq_pressed",  "trusted_partner", "mg_verifiedPartnerPage");
            }
        });

        optInButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Only the pressed button is disabled, to block repeat taps, until the opt-status
                // observer re-enables both buttons.
                optInButton.setEnabled(false);
                optProgressBar.setVisibility(View.VISIBLE);
                viewModel.setPartnerStatus(flat.getFlatId(), "OPT_IN");
                savePropertyForMetrics("validated entry", CommonUtility.buildPlaceAndStatusMap("settings", "enable"));
            }
        });

        optOutButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same flow as opt-in with the "OPT_OUT" tag; the observer restores the buttons on
                // either outcome.
                optOutButton.setEnabled(false);
                optProgressBar.setVisibility(View.VISIBLE);
                viewModel.setPartnerStatus(flat.getFlatId(), "OPT_OUT");
                savePropertyForMetrics("validated entry", CommonUtility.buildPlaceAndStatusMap("settings", "disable"));
            }
        });
        // Sets the initial buttons, description and disable overlay from the flat's current opt
        // status.
        updateOptInState();

    }


    /**
     * Created by a field initializer, which runs before onCreate, so it already exists when the
     * adapter is built with it.
     */
    public VerifiedPartnersAdapter.ItemClickListener itemClickListener = new VerifiedPartnersAdapter.ItemClickListener() {
        @Override
        public void onPartnerCheckedChanged(boolean isChecked, int adapterPosition) {
            Log.INSTANCE.debug(TAG, "onItemClick: " + isChecked + " pos: " + adapterPosition);
            saveActionForAnalytics("mg_selected_validated_partner", "validated_entries", "mg_validatedentrypage");
            // adapterPosition indexes partners directly because the adapter renders this same
            // list.
            TrustedPartner item = partners.get(adapterPosition);
            // Checking a partner that is already approved, or unchecking one that is not, is a
            // no-op; for example an empty approve time with isChecked false returns here without
            // sending a request.
            if (isChecked && !TextUtils.isEmpty(item.getApprovetime())) {
                Log.INSTANCE.debug(TAG, "VERIFIED PARTNER NAME:" + item.getName());
                return;
            } else if (!isChecked && TextUtils.isEmpty(item.getApprovetime())) {
                return;
            }
            // The row shows loading right away; the loading flag is cleared when the
            // updatedPartners or setPartnerResult observers receive this partner back.
            item.setLoading(true);
            item.setCheckStatus(isChecked);
            adapter.notifyItemChanged(adapterPosition);
            viewModel.setPartner(item.getPartnerId(), isChecked, flat.getFlatId());
            if (isChecked) {
                savePropertyForMetrics("validated entry", CommonUtility.buildPlaceAndStatusMap("settings", "on"));
            } else {
                savePropertyForMetrics("validated entry", CommonUtility.buildPlaceAndStatusMap("settings", "off"));
            }
        }
    };

    /**
     * Inflates the menu that holds the help item handled in onOptionsItemSelected.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        MenuInflater inflater = getMenuInflater();
        inflater.inflate(R.menu.menu_verified_partner, menu);
        return true;
    }

    /**
     * The help item builds a seven-slide carousel and passes it to the shared view model; any
     * other item goes to the superclass.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.helpFeedback) {
            FragmentListData data = null;
            // Slides one to six are the same in both branches; only the final button slide
            // differs, offering opt-out when the status is "1" and opt-in otherwise, including
            // when the status is null.
            if("1".equals(flat.getEcomOptStatus())) {
                ArrayList<ImageSlide> slidesUserProfile = new ArrayList<>();
                ImageSlide slide1 = new ImageSlide();
                ImageSlide slide2 = new ImageSlide();
                ImageSlide slide3 = new ImageSlide();
                ImageSlide slide4 = new ImageSlide();
                ImageSlide slide5 = new ImageSlide();
                ImageSlide slide6 = new ImageSlide();

                slide1.setImageResourceId(R.drawable.verified_animation_6);
                slide1.setCarouselType(IMAGE);
                slide1.setTitle("Prevent False Entries");
                slide1.setDescription("Let only the company assigned delivery executives/cab drivers enter the society.");
                slidesUserProfile.add(slide1);
                slide2.setImageResourceId(R.drawable.verified_animation_neutral);
                slide2.setCarouselType(IMAGE);
                slide2.setTitle("Whenever you order from Acme validated companies");
                slide2.setDescription("A delivery executive is assigned by company to deliver your order.");
                slidesUserProfile.add(slide2);
                slide3.setImageResourceId(R.drawable.verified_animation_2);
                slide3.setCarouselType(IMAGE);
                slide3.setTitle("Company directly shares his details to Acme");
                slide3.setDescription("Name, mobile number and photo of delivery executive is shared with us.");
                slidesUserProfile.add(slide3);
                slide4.setImageResourceId(R.drawable.verified_animation_3);
                slide4.setCarouselType(IMAGE);
                slide4.setTitle("Guard will verify the details of delivery executive on arrival");
                slide4.setDescription("Delivery executive is allowed only if his photo and other details are matched.");
                slidesUserProfile.add(slide4);
                slide5.setImageResourceId(R.drawable.verified_animation_4);
                slide5.setCarouselType(IMAGE);
                slide5.setTitle("You will be notified about the entry of delivery executive");
                slide5.setDescription("Entry notification to remind you about arrival of your package.");
                slidesUserProfile.add(slide5);
                slide6.setImageResourceId(R.drawable.verified_animation_5);
                slide6.setCarouselType(IMAGE);
                slide6.setTitle("We have partnered with many companies to enhance security");
                slide6.setDescription("You can switch ON/OFF auto-approval for these partners.");
                slidesUserProfile.add(slide6);
                // A BUTTON slide with no image resource, whose button carries the OPT_OUT action.
                ImageSlide slide7 = new ImageSlide();
                slide7.setCarouselType(BUTTON);
                slide7.setTitle("Don’t need early approval alert?");
                slide7.setDescription("You can opt out using the button below, do note that you would be giving up better security this feature ensures.");
                slide7.setActionButtonText("I want to opt out");
                slide7.setButtonAction(ButtonActionEduCard.OPT_OUT);
                slidesUserProfile.add(slide7);

                data = new FragmentListData("Validated Entries", slidesUserProfile);
            }else {
                ArrayList<ImageSlide> slidesUserProfile = new ArrayList<>();
                ImageSlide slide1 = new ImageSlide();
                ImageSlide slide2 = new ImageSlide();
                ImageSlide slide3 = new ImageSlide();
                ImageSlide slide4 = new ImageSlide();
                ImageSlide slide5 = new ImageSlide();
                ImageSlide slide6 = new ImageSlide();

                slide1.setImageResourceId(R.drawable.verified_animation_6);
                slide1.setCarouselType(IMAGE);
                slide1.setTitle("Prevent False Entries");
                slide1.setDescription("Let only the company assigned delivery executives/cab drivers enter the society.");
                slidesUserProfile.add(slide1);
                slide2.setImageResourceId(R.drawable.verified_animation_neutral);
                slide2.setCarouselType(IMAGE);
                slide2.setTitle("Whenever you order from Acme validated companies");
                slide2.setDescription("A delivery executive is assigned by company to deliver your order.");
                slidesUserProfile.add(slide2);
                slide3.setImageResourceId(R.drawable.verified_animation_2);
                slide3.setCarouselType(IMAGE);
                slide3.setTitle("Company directly shares his details to Acme");
                slide3.setDescription("Name, mobile number and photo of delivery executive is shared with us.");
                slidesUserProfile.add(slide3);
                slide4.setImageResourceId(R.drawable.verified_animation_3);
                slide4.setCarouselType(IMAGE);
                slide4.setTitle("Guard will verify the details of delivery executive on arrival");
                slide4.setDescription("Delivery executive is allowed only if his photo and other details are matched.");
                slidesUserProfile.add(slide4);
                slide5.setImageResourceId(R.drawable.verified_animation_4);
                slide5.setCarouselType(IMAGE);
                slide5.setTitle("You will be notified about the entry of delivery executive");
                slide5.setDescription("Entry notification to remind you about arrival of your package.");
                slidesUserProfile.add(slide5);
                slide6.setImageResourceId(R.drawable.verified_animation_5);
                slide6.setCarouselType(IMAGE);
                slide6.setTitle("We have partnered with many companies to enhance security");
                slide6.setDescription("You can switch ON/OFF auto-approval for these partners.");
                slidesUserProfile.add(slide6);
                // Mirror of the opt-out slide, carrying the OPT_IN action for a flat that is not
                // opted in.
                ImageSlide slide7 = new ImageSlide();
                slide7.setCarouselType(BUTTON);
                slide7.setTitle("Opt in for early approval alert?");
                slide7.setDescription("You flat currently does not have early approval feature for validated partners enabled");
                slide7.setActionButtonText("I want to opt in");
                slide7.setButtonAction(ButtonActionEduCard.OPT_IN);
                slidesUserProfile.add(slide7);

                data = new FragmentListData("Validated Entries", slidesUserProfile);
            }
            // Handed to the shared view model, which takes the carousel from here; the item is
            // consumed by returning true.
            commonViewModel.setFragmentList(data);
            saveActionForMetrics("Validated Help");
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Writes both values under the same keys that onCreate reads, so pendingPartnerId survives
     * recreation even after it has been cleared.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("flatId", flat);
        outState.putString("partnerId", pendingPartnerId);
    }

    /**
     * Same fetch as onStart, used after a successful opt change so that approvals reflect the new
     * status.
     */
    public void refreshPartners() {
        showProgress(true, null);
        viewModel.fetchVerifiedPartners(flat.getFlatId());
    }

    /**
     * Fetches on every start, including returns from the FAQ web view, so the list stays current;
     * the profile check matches the early return in onCreate.
     */
    @Override
    public void onStart() {
        super.onStart();
        if(AppController.getInstance().userProfile == null)
            return;
        showProgress(true, null);
        viewModel.fetchVerifiedPartners(flat.getFlatId());
    }

    /**
     * Status "1" hides the disable overlay and shows only opt-out; any other value, including
     * null, shows the overlay and only opt-in, along with the matching description text.
     */
    public final void updateOptInState(){
        if("1".equals(flat.getEcomOptStatus())){
            disableLayout.setVisibility(View.GONE);
            optInButton.setVisibility(View.GONE);
            optOutButton.setVisibility(View.VISIBLE);
            enableDesc.setText(R.string.disable_early_approvals);
        }else {
            optInButton.setVisibility(View.VISIBLE);
            optOutButton.setVisibility(View.GONE);
            disableLayout.setVisibility(View.VISIBLE);
            enableDesc.setText(R.string.enable_early_approvals);
        }
    }
}
