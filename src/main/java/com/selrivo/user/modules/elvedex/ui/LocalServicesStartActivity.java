/*
 * Builds the start screen in onCreate: it binds the views, wires the two list adapters and the
 * job-posting click handlers, attaches the view model to the lifecycle, observes four LiveData
 * streams and starts the first load. loadLocalHelps only queues work on the view model's executor;
 * its results come back through the observers, which fill the help list, show failures, cache the
 * active flat and draw the banners. Taps on help types, paid services and banners meet at
 * openHelpType and handleAction. The flat cached by the observer feeds handleAction's FEATURE case
 * and userQuery's society and flat parameters.
 */
package com.selrivo.user.modules.elvedex.ui;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.common.base.Enums;
import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CustomTabHelper;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.common.ui.MgBaseActivity;
import com.selrivo.user.modules.dashboard.entity.ACTIONTYPES;
import com.selrivo.user.modules.dashboard.entity.CarouselData;
import com.selrivo.user.modules.dashboard.entity.Items;
import com.selrivo.user.modules.dashboard.ui.adapters.CarouselAdapter;
import com.selrivo.user.modules.elvedex.entity.LocalHelpsPojo;
import com.selrivo.user.modules.elvedex.ui.adapter.PaidServicesAdapter;
import com.selrivo.user.modules.elvedex.ui.viewmodel.ElveDexViewModelFactory;
import com.selrivo.user.modules.elvedex.ui.viewmodel.LocalServicesStartViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.PlayUtils;
import com.selrivo.user.utilities.ScreenRedirection;
import com.selrivo.user.utilities.ServerAddresses;
import com.selrivo.user.utilities.logging.Log;

import app.elvedex.listeners.LocalCampaignCarouselCallback;
import app.elvedex.listeners.PostJobOpeningClickListener;
import app.elvedex.listeners.SearchJobClickListener;
import app.elvedex.tasks.FlatLoadTask;
import app.elvedex.tasks.GetLocalHelpsTask;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

/**
 * Local services of a society without the passport directory: the help categories, the paid
 * services with their call to action, a campaign banner and the job-posting entries. Splash (deep
 * link localdailyhelp), the household and community screens and the activity feed open it when the
 * active flat's isPassportEnabled is not "1"; otherwise they open LocalServicesCategoryListActivity.
 */
public class LocalServicesStartActivity extends MgBaseActivity {
    /**
     * Nullable because the layout may lack listLS; ButterKnife then leaves null, and onCreate
     * falls back to helpListView.
     */
    @Nullable @BindView(R.id.listLS) public RecyclerView mRecyclerView;
    @BindView(R.id.layout_no_result) public RelativeLayout noResultLayout;
    @BindView(R.id.text_no_result_found) public TextView noResultText;
    @BindView(R.id.empty_state_text) public TextView emptyStateMessage;
    @BindView(R.id.helpListView) public RecyclerView mDailyHelpListView;
    @BindView(R.id.dailyHelpJobPostingSearch) public ConstraintLayout dailyHelpPost;
    @BindView(R.id.dailyHelpJobPosting) public ConstraintLayout dailyHelpJobPosting;
    @BindView(R.id.backGroundViewSearch) public View backGroundView;
    @BindView(R.id.local_services_vp_campaign) public ViewPager2 bannerViewPager;
    @BindView(R.id.local_services_cl_banner) public ConstraintLayout bannerViewLayout;
    @BindView(R.id.local_services_ll_indicator) public LinearLayout bannerIndicator;
    @BindView(R.id.paidServicesRv) public RecyclerView paidServicesRv;
    @BindView(R.id.moreText) public TextView moreText;
    @BindView(R.id.paidServicesLayout) public ConstraintLayout paidServicesLayout;

    /**
     * Built in onCreate from the shared factory; loadLocalHelps uses its businessExecutor, so it
     * must exist before any load.
     */
    public LocalServicesStartViewModel viewModel;
    /**
     * Null until flatLiveData first emits; handleAction and userQuery read it and must cope with
     * null.
     */
    public Flat flat;
    /**
     * Handed to AdapterLocalServiceStart once in onCreate; final, so the adapter keeps the same
     * list and contents change in place.
     */
    public final ArrayList<LocalHelpsPojo> localHelps = new ArrayList<>();
    /**
     * Cleared and refilled by showCampaigns and given to each new CarouselAdapter.
     */
    public final ArrayList<Items> carouselItems = new ArrayList<>();
    /**
     * One dot per banner when there are two or more; otherwise empty, so selectIndicator changes
     * nothing.
     */
    public final ArrayList<ImageView> indicatorViews = new ArrayList<>();
    public AdapterLocalServiceStart adapter;
    public PaidServicesAdapter paidServicesAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_local_services_start);
        ButterKnife.bind(this);
        setTitle(R.string.local_services_title);

        // Uses listLS when the layout has it, else helpListView; either one gets the layout
        // manager and adapter.
        RecyclerView list = mRecyclerView != null ? mRecyclerView : mDailyHelpListView;
        adapter = new AdapterLocalServiceStart(localHelps, this, this::openHelpType);
        list.setLayoutManager(new LinearLayoutManager(this));
        list.setAdapter(adapter);
        // PaidServicesAdapter takes a Kotlin function, so the Java lambda must return
        // Unit.INSTANCE.
        paidServicesAdapter = new PaidServicesAdapter(pojo -> {
            openHelpType(pojo);
            return kotlin.Unit.INSTANCE;
        });
        paidServicesRv.setLayoutManager(new LinearLayoutManager(this));
        paidServicesRv.setAdapter(paidServicesAdapter);
        dailyHelpJobPosting.setOnClickListener(new PostJobOpeningClickListener(this));
        dailyHelpPost.setOnClickListener(new SearchJobClickListener(this));
        emptyStateMessage.setText(R.string.daily_help_empty_state);

        // ViewModelProvider keeps one instance per activity scope, so a recreated activity gets
        // the same view model back.
        viewModel = new ViewModelProvider(this, ElveDexViewModelFactory.instance).get(LocalServicesStartViewModel.class);
        // Registers the view model for this activity's lifecycle callbacks.
        getLifecycle().addObserver(viewModel);
        // On the bus now: onCreate asks for the help types below, and an answer before onStart would be lost.
        viewModel.onStart(this);
        // The observer class fills the help list from each emission.
        viewModel.dailyLocalHelp.observe(this, new LocalServicesStartActivityLocalHelpObserver(this));
        // A null meta, and any status other than 2, leave the screen as it is.
        viewModel.dailyHelpMeta.observe(this, meta -> {
            // 2: the request failed; the error screen shows its message.
            if (meta != null && meta.status == 2) {
                // The same call loadLocalHelps makes with a null message, here given the failure's
                // text.
                showProgress(true, meta.message);
            }
        });
        // Only caches the flat; nothing is redrawn when it changes.
        viewModel.flatLiveData.observe(this, activeFlat -> flat = activeFlat);
        // A null or empty emission hides the banner block (see showCampaigns).
        viewModel.carouselData.observe(this, this::showCampaigns);
        // Starts the first load after all observers are attached, so no result arrives unobserved.
        loadLocalHelps();
    }

    /** Asks for the flat and the help types again; the error screen's retry lands here. */
    @Override
    public void onRetry() {
        loadLocalHelps();
    }

    /**
     * Shows progress first, then queues both tasks; nothing is returned, and the observers set in
     * onCreate deliver the flat and the help types.
     */
    public void loadLocalHelps() {
        showProgress(true, null);
        // FlatLoadTask gets the view model so the flat can come back through flatLiveData.
        viewModel.businessExecutor.execute(new FlatLoadTask(viewModel));
        viewModel.businessExecutor.execute(new GetLocalHelpsTask(null));
    }

    /** A type with an id lists its helpers; one without runs its feature action. */
    public void openHelpType(LocalHelpsPojo pojo) {
        // An id wins: a type with both an id and a feature action opens the helper list, and the
        // action is ignored.
        if (pojo.getId() != null) {
            Intent intent = new Intent(this, LocalServicesListActivity.class);
            intent.putExtra("id", pojo.getId());
            intent.putExtra("typeName", pojo.getName());
            // isShowAll is always true from this screen.
            intent.putExtra("isShowAll", true);
            startActivity(intent);
        } else if (pojo.getFeatureAction() != null) {
            handleAction(pojo.getFeatureAction().getAction_type(), pojo.getFeatureAction().getCall_to_action());
        }
        // Logged on every tap, even when neither branch opened anything.
        savePropertyForMetrics("Local services", CommonUtility.buildNavigationMap(null, null, pojo.getName(), null));
    }

    /** Shows the campaign banners, with one dot per banner when there are several. */
    public void showCampaigns(CarouselData carouselData) {
        // Null data, null items or an empty list hide the whole banner block and return before any
        // state is touched.
        if (carouselData == null || carouselData.getItems() == null || carouselData.getItems().isEmpty()) {
            bannerViewLayout.setVisibility(View.GONE);
            return;
        }
        // Refilled in place so the list handed to CarouselAdapter holds only this emission's
        // banners.
        carouselItems.clear();
        carouselItems.addAll(carouselData.getItems());
        // Old dots are dropped first so a second emission does not stack extra dots.
        indicatorViews.clear();
        bannerIndicator.removeAllViews();
        // For example, three banners make three dots and the first is marked; one banner shows no
        // dots and indicatorViews stays empty.
        if (carouselItems.size() > 1) {
            for (int i = 0; i < carouselItems.size(); i++) {
                ImageView dot = new ImageView(this);
                indicatorViews.add(dot);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                // LayoutParams margins are in raw pixels, so the gap is 4 px on each side whatever
                // the screen density.
                params.setMargins(4, 0, 4, 0);
                bannerIndicator.addView(dot, params);
            }
            // Marks the dot for page 0, the page ViewPager2 shows first.
            selectIndicator(0);
            bannerIndicator.setVisibility(View.VISIBLE);
        } else {
            bannerIndicator.setVisibility(View.GONE);
        }
        bannerViewLayout.setVisibility(View.VISIBLE);
        // A fresh adapter on every non-empty emission replaces the old one.
        bannerViewPager.setAdapter(new CarouselAdapter(carouselItems, new LocalCampaignCarouselCallback(this)));
        // Keeps the dots in step with swipes by marking the dot at each selected page.
        bannerViewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    /**
     * Example: with three dots and selected 1, dot 1 gets the selected drawable and dots 0 and 2
     * the unselected one; a position past the end leaves all unselected.
     */
    public void selectIndicator(int selected) {
        for (int i = 0; i < indicatorViews.size(); i++) {
            Drawable dot = ContextCompat.getDrawable(this, i == selected
                    ? R.drawable.mg_dots_cal_circle_purple_selected
                    : R.drawable.mg_dots_cal_circle_purple_unselected);
            indicatorViews.get(i).setImageDrawable(dot);
        }
    }

    /**
     * Runs a banner's or a services CTA's action: a feature screen, an outside page, a web page
     * with the user's keys, or a store link; an unknown type does nothing.
     */
    public void handleAction(String type, String callToAction) {
        // An empty type or a null call to action does nothing.
        if (TextUtils.isEmpty(type) || callToAction == null) {
            return;
        }
        // Guava matches the exact constant name, case included: "web_view" finds nothing, so the
        // method returns.
        ACTIONTYPES actionType = Enums.getIfPresent(ACTIONTYPES.class, type).orNull();
        if (actionType == null) {
            return;
        }
        switch (actionType) {
            case FEATURE:
                // Passes the cached flat, which is still null if flatLiveData has not emitted yet.
                ScreenRedirection.handleCallToAction(callToAction, flat, this, null, null, null, null);
                break;
            case EXTERNAL_URL:
                CustomTabHelper.openCustomTab(callToAction, this);
                break;
            // Both GET cases append the user query to the URL, joined by whatever separator
            // CommonUtility.getQuerySeparator gives for this URL.
            case WEB_VIEW:
            case WEB_VIEW_GET_KEY:
                startActivity(CustomWebviewActivity.createUrlIntent(this,
                        callToAction + CommonUtility.getQuerySeparator(callToAction) + userQuery()));
                break;
            case WEB_VIEW_POST_KEY:
                // The same user query goes as the POST body instead of in the URL.
                startActivity(CustomWebviewActivity.createIntentWithPostData(this, callToAction, userQuery()));
                break;
            case EXTERNAL_DEEP_LINK:
                PlayUtils.open(callToAction, this);
                break;
            // Any other ACTIONTYPES constant does nothing.
            default:
                break;
        }
    }

    /** Opens the job-posting page with the user's key, user id and, for a real flat, society and flat. */
    public void openServicesWebPage() {
        // Joins with a literal "?", so passportJobsUrl must not already carry a query.
        startActivity(CustomWebviewActivity.createUrlIntent(this,
                ServerAddresses.passportJobsUrl + "?" + userQuery()));
    }

    /** The query the society's web pages read: access key, app version, device type, user, society and flat. */
    public String userQuery() {
        // Example: with no profile and no flat the result is "&appVersion=4.2.0&deviceType=N";
        // with a profile it starts with "access-key=".
        StringBuilder query = new StringBuilder();
        try {
            // The String-charset overload of URLEncoder.encode declares
            // UnsupportedEncodingException, so the calls must sit in this try.
            String charset = StandardCharsets.UTF_8.name();
            if (AppController.getInstance().userProfile != null) {
                query.append("access-key=").append(URLEncoder.encode(AppController.getInstance().userProfile.getApiKey(), charset));
                query.append("&userid=").append(URLEncoder.encode(AppController.getInstance().userProfile.getUserid(), charset));
            }
            // The app version and device type are fixed strings, not read from the build or the
            // device.
            query.append("&appVersion=").append(URLEncoder.encode("4.2.0", charset));
            query.append("&deviceType=").append(URLEncoder.encode("N", charset));
            // No flat, or a flat without a society id, adds neither society nor flat.
            if (flat != null && !TextUtils.isEmpty(flat.getSocietyid())) {
                // A flat id of "-1" is a home still being added: only the society is known.
                if (!"-1".equals(flat.getFlatId())) {
                    query.append("&societyid=").append(URLEncoder.encode(flat.getSocietyid(), charset));
                    query.append("&flatid=").append(URLEncoder.encode(flat.getFlatId(), charset));
                } else if (!"-1".equals(flat.getTempFlatId()) && !"-2".equals(flat.getTempFlatId())) {
                    query.append("&societyid=").append(URLEncoder.encode(flat.getSocietyid(), charset));
                }
            }
        } catch (UnsupportedEncodingException e) {
            // On failure it logs and shows a toast, then returns whatever was appended before the
            // exception.
            Log.instance.error("LocalServicesStartActivity", e.getMessage());
            CommonUtility.showCompleteToast(getString(R.string.error_encoding_data));
        }
        return query.toString();
    }
}
