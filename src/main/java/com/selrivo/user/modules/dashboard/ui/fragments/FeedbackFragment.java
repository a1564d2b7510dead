/*
 * Shows a feedback overlay for one flat. The Flat and source string come from the fragment
 * arguments or saved state in onCreate, and onSaveInstanceState writes them back.
 * onActivityCreated gets a fragment-scoped FeedbackViewModel and starts it, keeps any non-null
 * Community it publishes on helpdeskCommunity, and submits a CommunityDataLoadTask for the flat's
 * id to that view model's executor. A tap on the raise-complaint layout reads that kept community:
 * a matching helpdesk community opens its endpoint in a web view, and otherwise a flat whose id is
 * "-1" gets an ApprovalPendingFragment popup. Tapping the background or the close icon pops the
 * back stack, and the help layout opens a FAQ web view.
 */
package com.selrivo.user.modules.dashboard.ui.fragments;

import butterknife.ButterKnife;
import android.view.ViewGroup;
import android.view.LayoutInflater;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import app.async.tasks.CommunityDataLoadTask;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CustomWebviewActivity;
import com.selrivo.user.common.ui.MgBaseFragment;
import com.selrivo.user.common.ui.WebviewActivity;
import com.selrivo.user.common.ui.viewmodel.CommonBaseViewModel;
import com.selrivo.user.lib.SelriVoConstant;
import com.selrivo.user.modules.apartment.entity.Community;
import com.selrivo.user.modules.dashboard.ui.viewmodels.DashboardViewModelFactory;
import com.selrivo.user.modules.dashboard.ui.viewmodels.FeedbackViewModel;
import com.selrivo.user.modules.flats.entity.Flat;
import com.selrivo.user.modules.flats.ui.fragments.ApprovalPendingFragment;
import com.selrivo.user.modules.userprofile.ui.viewmodel.UserProfileViewModelFactory;
import com.selrivo.user.utilities.logging.Log;

public class FeedbackFragment extends MgBaseFragment {

    @BindView(R.id.helpLayout)
    public ConstraintLayout helpLayout;

    @BindView(R.id.closeImageView)
    public ImageView closeImageView;

    @BindView(R.id.baseLayout)
    public ConstraintLayout baseLayout;

    @BindView(R.id.raiseCompLayout)
    public ConstraintLayout raiseCompLayout;

    @BindView(R.id.card_society_related)
    public CardView cardSocietyRelated;
    /**
     * Set only in onCreate. It is null when neither the arguments nor the saved state hold a
     * "flatData" parcelable, and then no community load is started.
     */
    public Flat flat;
    public FeedbackViewModel feedbackViewModel;
    public CommonBaseViewModel commonViewModel;
    /**
     * Holds the last non-null value from helpdeskCommunity. It stays null until the load task
     * answers, so an early tap on raise complaint skips the web view branch.
     */
    public Community community;
    public String source;

    public int getLayoutResId() {
        return R.layout.fragment_feedback;
    }

    /** Inflates the feedback layout and binds its views and clicks. */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(getLayoutResId(), container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Log.instance.debug("FeedbackFragment", "onActivityCreated");
        DashboardViewModelFactory viewModel = DashboardViewModelFactory.instance;

        // Scoped to this fragment, so the instance lives as long as the fragment and is not shared
        // with other screens.
        feedbackViewModel = new ViewModelProvider(this,viewModel).get(FeedbackViewModel.class);
        getLifecycle().addObserver(feedbackViewModel);
        // On the bus now: the society's tiles are asked for below, and an answer before onStart would be lost.
        feedbackViewModel.onStart(this);

        UserProfileViewModelFactory factory = UserProfileViewModelFactory.instance;
        // Scoped to hostActivity rather than the fragment, so any other owner that asks for
        // CommonBaseViewModel from the same activity gets this same instance.
        commonViewModel = new ViewModelProvider(hostActivity, factory).get(
                CommonBaseViewModel.class);
        getLifecycle().addObserver(commonViewModel);

        // Observed with the view lifecycle owner, so updates stop once the view is destroyed, and
        // a recreated view registers a fresh observer.
        feedbackViewModel.helpdeskCommunity.observe(getViewLifecycleOwner(), new Observer<Community>() {
            @Override
            public void onChanged(@Nullable Community community) {
                // A null emission is ignored, which keeps any community received earlier.
                if (community != null) {
                    FeedbackFragment.this.community = community;
                }
            }
        });

        // Without a flat nothing is loaded and community stays null. A raise-complaint tap then
        // finds neither branch true and does nothing.
        if (flat != null){
            feedbackViewModel.businessExecutor.execute(new CommunityDataLoadTask(flat.getFlatId()));
        }
    }

    @OnClick({R.id.baseLayout, R.id.closeImageView, R.id.raiseCompLayout})
    public void onViewClicked(View view) {
        // The binding class routes clicks here by view id. The base layout and the close icon
        // share one branch.
        switch (view.getId()) {
            case R.id.baseLayout:
            case R.id.closeImageView:
                popBackStackImmediate();
                break;
            case R.id.raiseCompLayout:
                // The web view branch needs all three: a community, a non-null login endpoint, and
                // a community type equal to helpdesk_UL. If any one fails, control falls through
                // to the flat check.
                if (community != null && community.getSocietyTpLoginEp() != null
                        && SelriVoConstant.CommunityType.helpdesk_UL.equals(community.getCommunityType())) {
                    String url = community.getSocietyTpLoginEp();
                    // With an authorisation value, the web view gets it as an "Authorization"
                    // header. Without one, the plain URL is opened.
                    if (community.getAutherisation() != null) {
                        String auth = community.getAutherisation();
                        startActivity(
                                CustomWebviewActivity.createIntentWithAuth(AppController.getAppContext(), url,
                                        "Authorization", auth, "FeedbackFragment"));
                    } else {
                        startActivity(CustomWebviewActivity.createIntent(AppController.getAppContext(), url, "FeedbackFragment"));
                    }
                } else if(flat != null && "-1".equals(flat.getFlatId())){
                    try {
                        ApprovalPendingFragment fragment = new ApprovalPendingFragment();
                        String tag = "ApprovalPendingFragment";
                        FragmentManager fm = getChildFragmentManager();
                        Fragment fragmentPopup = fm.findFragmentByTag(tag);
                        // A popup is added only if none with this tag exists, or if the existing
                        // one is neither visible nor added, so repeated taps do not stack copies.
                        if (fragmentPopup == null || (!fragmentPopup.isVisible() && !fragmentPopup.isAdded())) {
                            FragmentTransaction ft = fm.beginTransaction();
                            // Added by tag with no container id, as a child of this fragment.
                            ft.add(fragment, tag);
                            ft.commit();
                        }
                    }catch (IllegalStateException e){
                        com.selrivo.user.utilities.logging.Log.instance.error("FeedbackFragment",e.getMessage(),e);
                    }
                }
                break;
        }
    }

    @OnClick({R.id.helpLayout})
    public void onHelpLayoutClicked(){
        String url =  "https://help.example";
        // The title comes from application resources, while the intent is built with the host
        // activity, which requireActivity throws for if the fragment is detached.
        String title = AppController.getAppContext().getResources().getString(R.string.action_FAQs);
        startActivity(WebviewActivity.createIntent(requireActivity(), url, title));
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments win over saved state. A recreated fragment keeps its arguments, so the
        // saved-state branch runs only when no arguments were set.
        if (getArguments() != null){
            flat = getArguments().getParcelable("flatData");
            source = getArguments().getString("source");
        }else if (savedInstanceState != null){
            flat = savedInstanceState.getParcelable("flatData");
            source = savedInstanceState.getString("source");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Both keys are written even when null, matching what onCreate reads back.
        outState.putParcelable("flatData",flat);
        outState.putString("source",source);
    }
}
