/*
 * Shows one parcel's details and lets the user mark it collected. The parcel id comes from
 * preApproveData, which is restored from saved state or arguments. onActivityCreated builds the
 * view model, attaches four LiveData observers and then starts a fetch on the view model's
 * executor. parcelDetailObserver fills the views according to the delete status, while
 * networkResponseObserver turns the loader overlay into an error panel with retry. The
 * mark-collected dialog submits a collect request: on success collectedObserver closes the
 * fragment and asks the activity feed to refresh, and on failure messageObserver shows a toast.
 * The one loader overlay is shared by the fetch, the collect request and the error state.
 */
package com.selrivo.user.modules.myparcels.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.selrivo.user.app.AppController;
import com.selrivo.user.bah.R;
import com.selrivo.user.common.navigation.viewmodel.NavigationCallbackViewModel;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.myparcels.entity.ParcelDetail;
import com.selrivo.user.modules.myparcels.events.AdapterClickCallback;
import com.selrivo.user.modules.myparcels.ui.viewmodel.ParcelDetailViewModel;
import com.selrivo.user.modules.myparcels.ui.viewmodel.FetchParcelDetailRunnable;
import com.selrivo.user.modules.myparcels.ui.viewmodel.MarkParcelCollectedRunnable;
import com.selrivo.user.modules.myparcels.ui.viewmodel.ParcelsViewModelFactory;
import com.selrivo.user.modules.dorrivan.entity.PreApproveData;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;
import com.selrivo.user.utilities.GlideApp;
import com.selrivo.user.utilities.interfaces.AlertDialogButtonClickListener;
import com.selrivo.user.utilities.logging.Log;

import app.text.AppHelpers;

import java.util.ArrayList;
import java.util.List;

/**
 * Fragment that shows the details of a parcel.
 */
public class ParcelsFragment extends CommonBaseFragment {
    private static final String TAG = "ParcelsFragment";

    /**
     * Tapping this root layout pops the fragment, as the close button does; it is bound through a
     * different R class than the other views.
     */
    @BindView(com.selrivo.adsdk.R.id.parent)
    public ConstraintLayout parentLayout;
    @BindView(R.id.close)
    public ImageView close;

    @BindView(R.id.deliveredDate)
    public TextView cTime;
    @BindView(R.id.approvedBy)
    public TextView approvedBy;
    @BindView(R.id.textView53)
    public TextView deliveryBoyText;
    @BindView(R.id.textView55)
    public TextView guardText;
    @BindView(R.id.textView54)
    public TextView fromCompany;
    @BindView(R.id.textView51)
    public TextView textView51;
    @BindView(R.id.textView52)
    public TextView textView52;
    @BindView(R.id.img1)
    public ImageView img1;
    @BindView(R.id.img2)
    public ImageView img2;
    @BindView(R.id.img3)
    public ImageView img3;
    @BindView(R.id.img4)
    public ImageView img4;
    /**
     * Visible only for status C; tapping it opens the confirmation dialog set up in
     * onActivityCreated.
     */
    @BindView(R.id.markCollected)
    public ConstraintLayout markCollected;
    /**
     * Hand-over details (who collected, who gave it, when), visible only for status H.
     */
    @BindView(R.id.collectionCodeLayout)
    public ConstraintLayout collectionDetailsLayout;
    /**
     * Holds the collection code; it is visible only in status C with a code that is non-empty and
     * not the text false.
     */
    @BindView(R.id.collectCL)
    public ConstraintLayout passcodeLayout;
    @BindView(R.id.constraintLayout4)
    public ConstraintLayout collectedImgCL;
    @BindView(butterknife.R.id.info)
    public ImageView info;
    @BindView(R.id.receivedDate)
    public TextView receivedDate;
    @BindView(R.id.collectionCode)
    public TextView collectionCode;
    /**
     * Overlay shared by the fetch, the collect request and the error state; its background
     * switches between rounded white and transparent depending on which of these is showing.
     */
    @BindView(R.id.loader_layout)
    public ConstraintLayout loaderLayout;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.textView47)
    public TextView parcelRemark;
    @BindView(R.id.ParcelImagesRecycleView)
    public RecyclerView recyclerView;
    @BindView(R.id.textView42)
    public TextView status;
    @BindView(R.id.error_message)
    public TextView errorMessage;
    @BindView(R.id.error_icon)
    public ImageView errorIcons;
    @BindView(R.id.retry)
    public TextView retry;
    @BindView(R.id.callParcel)
    public ImageView callParcel;
    @BindView(R.id.imageView33)
    public ImageView deniedImg;

    /**
     * Rebuilt from the parcel's picture list on every detail emission that carries pictures.
     */
    public ParcelDetailsImageAdapter imageAdapter;
    public List<ParcelImage> parcelImages;

    public static final int noRequestCode = 0;
    public ParcelDetailViewModel parcelDetailViewModel;
    public NavigationCallbackViewModel navigationViewModel;
    /**
     * Source of the parcel id, read from saved state or arguments under the key preApprove; it
     * must be set before loadParcel or the collect confirmation runs.
     */
    public PreApproveData preApproveData;
    /**
     * Stays null until the first non-null detail arrives; the call button listeners read it when
     * clicked, so they dial the most recently received parcel's number.
     */
    public ParcelDetail parcelDetail = null;

    public ParcelsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.INSTANCE.debug(TAG, "onCreate");
        // Saved state wins over arguments, so a recreated fragment keeps the same parcel;
        // onSaveInstanceState writes the same key. If neither holds it, the field stays null.
        if (savedInstanceState != null) {
            preApproveData = savedInstanceState.getParcelable("preApprove");
        } else if (getArguments() != null) {
            preApproveData = getArguments().getParcelable("preApprove");
        }
    }


    /**
     * Renders a fetched parcel; a null emission only hides the loader. Y and X are compared
     * case-sensitively, H and C ignoring case. Any other status shows the collected image, remark
     * and pictures but leaves the status badge, passcode and mark-collected views as they were.
     */
    public final Observer<ParcelDetail> parcelDetailObserver = data -> {
        Log.INSTANCE.debug(TAG, "getParcelObservable: onChanged");
        loaderLayout.setVisibility(View.GONE);
        if (data != null) {
            parcelDetail = data;
            // Y and X both show the Denied badge and hide the collection and mark-collected views;
            // they differ only in whom the captions name as denying.
            if ("Y".equals(parcelDetail.getDeleteStatus())) {
                collectionDetailsLayout.setVisibility(View.GONE);
                collectedImgCL.setVisibility(View.GONE);
                deniedImg.setVisibility(View.VISIBLE);

                status.setText("Denied");
                status.setBackgroundResource(R.drawable.round_red);

                deliveryBoyText.setText(AppHelpers.newBuilderFromString("Denied by ").append(CommonUtility.toTitleCase(parcelDetail.getVisitorName())).toString());
                guardText.setText(AppHelpers.newBuilderFromString("Guard ").append(CommonUtility.toTitleCase(parcelDetail.getcGuard())).toString());
                markCollected.setVisibility(View.GONE);
                passcodeLayout.setVisibility(View.GONE);
                callParcel.setVisibility(View.VISIBLE);
            } else if ("X".equals(parcelDetail.getDeleteStatus())) {
                collectionDetailsLayout.setVisibility(View.GONE);
                collectedImgCL.setVisibility(View.GONE);
                deniedImg.setVisibility(View.VISIBLE);

                status.setText("Denied");
                status.setBackgroundResource(R.drawable.round_red);

                deliveryBoyText.setText(AppHelpers.newBuilderFromString("Delivered by ").append(CommonUtility.toTitleCase(parcelDetail.getVisitorName())).toString());
                guardText.setText(AppHelpers.newBuilderFromString("Denied by Guard ").append(CommonUtility.toTitleCase(parcelDetail.getcGuard())).toString());
                markCollected.setVisibility(View.GONE);
                passcodeLayout.setVisibility(View.GONE);
                callParcel.setVisibility(View.VISIBLE);
            } else {
                collectedImgCL.setVisibility(View.VISIBLE);
                deniedImg.setVisibility(View.GONE);

                deliveryBoyText.setText(AppHelpers.newBuilderFromString("Delivered by ").append(CommonUtility.toTitleCase(parcelDetail.getVisitorName())).toString());
                guardText.setText(AppHelpers.newBuilderFromString("Accepted by Guard ").append(CommonUtility.toTitleCase(parcelDetail.getcGuard())).toString());

                // A null remark keeps its space (INVISIBLE) instead of collapsing the layout
                // around it.
                if (parcelDetail.getRemark() != null) {
                    parcelRemark.setVisibility(View.VISIBLE);
                    parcelRemark.setText(parcelDetail.getRemark());
                } else {
                    parcelRemark.setVisibility(View.INVISIBLE);
                }

                // Status H means the parcel was handed over, so it shows who collected and who
                // gave it, and hides the passcode, call and mark-collected controls.
                if ("H".equalsIgnoreCase(parcelDetail.getDeleteStatus())) {
                    //ParcelHandedOver
                    collectionDetailsLayout.setVisibility(View.VISIBLE);


                    if (parcelDetail.gethTime() != null) {
                        receivedDate.setVisibility(View.VISIBLE);
                        // hTime holds seconds; multiplying by 1000L gives milliseconds, e.g.
                        // "1700000000" becomes 1700000000000, and the long literal keeps the
                        // product from overflowing int. Relative time and date are joined with a
                        // bullet; non-numeric text makes parseLong throw NumberFormatException.
                        receivedDate.setText(CommonUtility.formatRelativeTime(Long.parseLong(parcelDetail.gethTime()) * 1000L, true) + " \u2022 " + CommonUtility.formatDateOnly(Long.parseLong(parcelDetail.gethTime()) * 1000L));
                    } else {
                        receivedDate.setVisibility(View.GONE);
                    }

                    // Each hand-over row hides its icon together with its text when the name is
                    // missing.
                    if (parcelDetail.gethUname() != null) {
                        textView51.setVisibility(View.VISIBLE);
                        img1.setVisibility(View.VISIBLE);
                        textView51.setText(AppHelpers.newBuilderFromString("Collected by ").append(CommonUtility.toTitleCase(parcelDetail.gethUname())).toString());
                    } else {
                        textView51.setVisibility(View.GONE);
                        img1.setVisibility(View.GONE);
                    }

                    if (parcelDetail.gethGuard() != null) {
                        textView52.setVisibility(View.VISIBLE);
                        img2.setVisibility(View.VISIBLE);
                        textView52.setText(AppHelpers.newBuilderFromString("Given by ").append(CommonUtility.toTitleCase(parcelDetail.gethGuard())).toString());
                    } else {
                        textView52.setVisibility(View.GONE);
                        img2.setVisibility(View.GONE);
                    }

                    status.setText("COLLECTED");
                    status.setBackgroundResource(R.drawable.round_pale_teal);
                    passcodeLayout.setVisibility(View.GONE);
                    callParcel.setVisibility(View.GONE);
                    markCollected.setVisibility(View.GONE);
                } else if ("C".equalsIgnoreCase(parcelDetail.getDeleteStatus())) {
                    collectionDetailsLayout.setVisibility(View.GONE);
                    passcodeLayout.setVisibility(View.VISIBLE);
                    markCollected.setVisibility(View.VISIBLE);

                    // The code is hidden when it is null, the text false in any case, or empty;
                    // for example "4821" is shown while "FALSE" is hidden. The null check must
                    // come first because the later checks call methods on the code.
                    if (parcelDetail.getPassCode() == null) {
                        passcodeLayout.setVisibility(View.GONE);
                    } else if (parcelDetail.getPassCode().equalsIgnoreCase("false")) {
                        passcodeLayout.setVisibility(View.GONE);
                    } else if (parcelDetail.getPassCode().length() == 0) {
                        passcodeLayout.setVisibility(View.GONE);
                    } else {
                        passcodeLayout.setVisibility(View.VISIBLE);
                        collectionCode.setText(parcelDetail.getPassCode());
                    }
                    status.setText("AT GATE");
                    status.setBackgroundResource(R.drawable.round_soft_blue);
                    callParcel.setVisibility(View.VISIBLE);
                }
                // Each picture entry becomes a ParcelImage through toString, and a new adapter
                // replaces the old one; taps on an image go to imageClickCallback.
                if (parcelDetail.getParcelPics() != null && parcelDetail.getParcelPics().size() > 0) {

                    recyclerView.setVisibility(View.VISIBLE);
                    parcelImages = new ArrayList<>();
                    for (int i = 0; i < parcelDetail.getParcelPics().size(); i++) {
                        ParcelImage parcelImage = new ParcelImage();
                        parcelImage.url = parcelDetail.getParcelPics().get(i).toString();
                        parcelImages.add(parcelImage);
                    }
                    imageAdapter = new ParcelDetailsImageAdapter(parcelImages, getHostActivity(), this.imageClickCallback);
                    recyclerView.setAdapter(imageAdapter);
                } else {
                    recyclerView.setVisibility(View.GONE);
                }
            }
            // These fields are filled for every status, denied ones included.
            approvedBy.setText(AppHelpers.newBuilderFromString("Allowed by ").append(CommonUtility.toTitleCase(parcelDetail.getApproveBy())).toString());
            fromCompany.setText(parcelDetail.getvCompany());

            GlideApp.with(this).load(parcelDetail.getVisitorPhoto()).v(R.drawable.ic_user_grey).l(R.drawable.ic_user_grey).into(img3);
            GlideApp.with(this).load(parcelDetail.getCompanyLogo()).n(R.drawable.ic_default_company).v(R.drawable.ic_default_company).l(R.drawable.ic_default_company).into(img4);


            // cTime is parsed the same way as hTime but with no null check, so it must be a
            // numeric string of seconds.
            cTime.setText(CommonUtility.formatRelativeTime(Long.parseLong(parcelDetail.getcTime()) * 1000L, true) + " \u2022 " + CommonUtility.formatDateOnly(Long.parseLong(parcelDetail.getcTime()) * 1000L));

            // The call icon is disabled when the number equals this fixed literal or fails the
            // mobile check; the listener below is still attached, but a disabled view does not
            // react to taps.
            if ("9999999999".equals(parcelDetail.getVisitorMobile()) || !CommonUtility.isValidMobile(parcelDetail.getVisitorMobile())) {
                callParcel.setImageResource(R.drawable.ic_call_feed_disable);
                callParcel.setEnabled(false);
            } else {
                callParcel.setImageResource(R.drawable.ic_call_green_big);
                callParcel.setEnabled(true);
            }

            // Re-attached on every emission; it reads parcelDetail when clicked, not when
            // attached.
            callParcel.setOnClickListener(v -> dialPhoneNumber(parcelDetail.getVisitorMobile()));
        }
    };

    /**
     * Only failures change the view: the overlay shows the error message, icon and retry with the
     * spinner hidden. A successful or null response leaves the overlay for parcelDetailObserver to
     * hide.
     */
    public final Observer<NetworkResponseData> networkResponseObserver = data -> {
        Log.INSTANCE.debug(TAG, AppHelpers.concatNetworkResponse("getNetworkObservable: onChanged ", data));
        if (data != null && !data.success) {
            loaderLayout.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.INVISIBLE);
            retry.setVisibility(View.VISIBLE);
            errorMessage.setVisibility(View.VISIBLE);
            errorMessage.setText(data.errorMessage);
            errorIcons.setVisibility(View.VISIBLE);

        }

    };

    // 2131232140 is a drawable resource id
    public AdapterClickCallback imageClickCallback = preApproveId -> showImageDialog(preApproveId, 2131232140);

    /**
     * Puts the overlay into loading state (rounded white, spinner, no error views) and submits a
     * fetch for the parcel id on the view model's executor; results arrive through the
     * parcelDetail and detailResponse LiveData. It needs the views bound, the view model created
     * and preApproveData set. It serves both the first load and retry.
     */
    public final void loadParcel() {
        loaderLayout.setVisibility(View.VISIBLE);
        loaderLayout.setBackground(AppController.getAppContext().getResources().getDrawable(R.drawable.round_corners_white_20));
        progressBar.setVisibility(View.VISIBLE);
        retry.setVisibility(View.GONE);
        errorMessage.setVisibility(View.GONE);
        errorIcons.setVisibility(View.GONE);
        String parcelId = preApproveData.getParcelId();
        parcelDetailViewModel.businessExecutor.execute(new FetchParcelDetailRunnable(parcelDetailViewModel, parcelId));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The shared factory builds the view model scoped to this fragment, so it is kept across
        // configuration changes.
        ParcelsViewModelFactory factory = ParcelsViewModelFactory.instance;
        parcelDetailViewModel = new ViewModelProvider(this, factory).get(ParcelDetailViewModel.class);
        // The view model receives this fragment's lifecycle events from here on.
        getLifecycle().addObserver(parcelDetailViewModel);
        // On the bus now: the parcel is asked for below, and an answer before onStart would be lost.
        parcelDetailViewModel.onStart(this);
        // Activity-scoped, so it outlives this fragment; collectedObserver uses it to ask the feed
        // to refresh after the pop.
        navigationViewModel = new ViewModelProvider(requireActivity()).get(NavigationCallbackViewModel.class);

        // Each observer is a final field, so removing it first means a repeated run of this method
        // never registers it twice. Observing with the view lifecycle owner stops delivery once
        // the view is destroyed.
        parcelDetailViewModel.parcelDetail.removeObserver(parcelDetailObserver);
        parcelDetailViewModel.parcelDetail.observe(getViewLifecycleOwner(), parcelDetailObserver);

        parcelDetailViewModel.detailResponse.removeObserver(networkResponseObserver);
        parcelDetailViewModel.detailResponse.observe(getViewLifecycleOwner(), networkResponseObserver);

        parcelDetailViewModel.collectedMessage.removeObserver(collectedObserver);
        parcelDetailViewModel.collectedMessage.observe(getViewLifecycleOwner(), collectedObserver);

        parcelDetailViewModel.collectFailureMessage.removeObserver(messageObserver);
        parcelDetailViewModel.collectFailureMessage.observe(getViewLifecycleOwner(), messageObserver);

        // The fetch starts only after all four observers are attached, so its result has a
        // receiver.
        loadParcel();

        FragmentActivity activity = getHostActivity();
        // Parcel pictures scroll horizontally.
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false);
        recyclerView.setLayoutManager(layoutManager);


        retry.setOnClickListener(v -> loadParcel());
        // Confirming submits the collect request for the same parcel id and then dismisses the
        // dialog; Cancel only dismisses it.
        markCollected.setOnClickListener(v -> showCustomAlertDialog(getHostActivity(), AppHelpers.getAppString(R.string.mark_collected_parcel_title), AppHelpers.getAppString(R.string.mark_collected_parcel_desc), "Yes, Collected", "Cancel", new AlertDialogButtonClickListener() {
            @Override
            public void onPositiveClick(Dialog dialog) {
                loaderLayout.setVisibility(View.VISIBLE);
                // Transparent rather than rounded white, so the details stay visible under the
                // spinner while collecting; messageObserver and loadParcel restore the white
                // background.
                loaderLayout.setBackgroundColor(AppController.getAppContext().getResources().getColor(com.selrivo.adsdk.R.color.transparent));
                progressBar.setVisibility(View.VISIBLE);
                retry.setVisibility(View.INVISIBLE);
                errorIcons.setVisibility(View.INVISIBLE);
                errorMessage.setVisibility(View.INVISIBLE);
                String parcelId = preApproveData.getParcelId();
                parcelDetailViewModel.businessExecutor.execute(new MarkParcelCollectedRunnable(parcelDetailViewModel, parcelId));
                dialog.dismiss();
            }

            @Override
            public void onNegativeClick(Dialog dialog) {
                dialog.dismiss();
            }
        }));

    }

    @Override
    public void onStart() {
        super.onStart();

    }

    /**
     * Fires when the collect request succeeds, and the message itself is ignored. The toast is
     * shown and the fragment popped before the refresh for ActivityFeedFragment is posted through
     * the activity-scoped navigation model.
     */
    public final Observer<String> collectedObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String message) {
            loaderLayout.setVisibility(View.GONE);
            CommonUtility.showGreenToast("Parcel is Collected.");
            popBackStackImmediate();
            AppHelpers.postRefreshModel("ActivityFeedFragment", navigationViewModel);
        }
    };

    /**
     * Handles a collect failure: it hides the overlay, restores the rounded white background that
     * the collect path swapped for transparent, and shows the message as a toast when there is
     * one.
     */
    public final Observer<String> messageObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String data) {
            loaderLayout.setVisibility(View.GONE);
            loaderLayout.setBackground(AppController.getAppContext().getResources().getDrawable(R.drawable.round_corners_white_20));
            progressBar.setVisibility(View.INVISIBLE);
            errorIcons.setVisibility(View.INVISIBLE);
            retry.setVisibility(View.INVISIBLE);
            if (data != null) {
                CommonUtility.showCompleteToast(data);
            }
        }
    };


    /**
     * Inflates the layout and binds the views; ButterKnife.bind must run before the listeners
     * below, because the bound fields are null until then.
     */
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        Log.INSTANCE.debug(TAG, "onCreateView");
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_parcels, container, false);

        // Inject the bound views into this fragment.
        ButterKnife.bind(this, view);

        close.setOnClickListener(v -> popBackStackImmediate());
        // The info icon explains the collection code in a popup anchored to the icon itself.
        info.setOnClickListener(v -> showPopup(info, AppController.getAppContext().getResources().getString(R.string.collectionCodeInfo)));

        // Tapping the root layout also closes the fragment.
        parentLayout.setOnClickListener(v -> popBackStackImmediate());

        return view;
    }

    /**
     * Saves preApproveData under the key that onCreate reads, so the same parcel reloads after
     * recreation.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable("preApprove", preApproveData);
    }

}
