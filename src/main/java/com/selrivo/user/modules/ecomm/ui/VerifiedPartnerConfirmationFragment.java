/*
 * Confirms opting out of one partner. The partner key arrives in the "param" argument and is kept
 * across recreation. Tapping the background or the close icon dismisses the screen. Tapping
 * opt-out shows a progress overlay and asks the view model to set the status to "OPT_OUT". When
 * the response arrives, the overlay is hidden and the result shown: a toast on failure, or a local
 * update to "0" followed by dismissal on success.
 */
package com.selrivo.user.modules.ecomm.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.selrivo.user.bah.R;
import com.selrivo.user.common.ui.CommonBaseFragment;
import com.selrivo.user.modules.ecomm.ui.viewmodel.EcommViewModelFactory;
import com.selrivo.user.modules.ecomm.ui.viewmodel.VerifiedPartnerConfirmationViewModel;
import com.selrivo.user.modules.shared.viewmodels.NetworkResponseData;
import com.selrivo.user.utilities.CommonUtility;

public class VerifiedPartnerConfirmationFragment extends CommonBaseFragment {

    public VerifiedPartnerConfirmationViewModel viewModel;
    @BindView(R.id.progressBarLayout)
    public RelativeLayout progressBarLayout;

    /**
     * The partner key sent with the opt-out request. It stays null when there are neither saved
     * state nor arguments.
     */
    public String param;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Scoped to this fragment through the shared EcommViewModelFactory.
        viewModel = new ViewModelProvider(this, EcommViewModelFactory.instance).get(VerifiedPartnerConfirmationViewModel.class);
        // On the bus while the screen is started, as the other screens' view models are: the
        // opt-out's answer reaches it there.
        getLifecycle().addObserver(viewModel);
        // Tied to the view lifecycle, so responses stop arriving once the view is destroyed. This
        // runs after onCreateView, so progressBarLayout is already bound when the observer first
        // fires.
        viewModel.responseLiveData.observe(getViewLifecycleOwner(),responseObserver);
    }

    @Override
    public void onCreate(@Nullable Bundle savedinstance) {
        super.onCreate(savedinstance);
        // Saved state takes precedence over the original arguments after recreation.
        if (savedinstance != null) {
            param = savedinstance.getString("param");
        } else if (getArguments() != null) {
            param = getArguments().getString("param");
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.verified_partner_confirmation_fragment, container, false);
        // Fills progressBarLayout and attaches the click handlers through
        // VerifiedPartnerConfirmationFragment_ViewBinding.
        ButterKnife.bind(this,view);
        return view;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("param",param);
    }

    @OnClick({R.id.baseLayout,R.id.closeImageView,R.id.optOutButton})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both cases fall through to the same dismissal.
            case R.id.baseLayout:
            case R.id.closeImageView:
                popBackStackImmediate();
                break;

            case R.id.optOutButton:
                // The overlay stays visible until responseObserver receives a non-null response.
                progressBarLayout.setVisibility(View.VISIBLE);
                viewModel.setPartnerStatus(param,"OPT_OUT");
                break;
        }
    }



    public Observer<NetworkResponseData> responseObserver = new Observer() {
        @Override
        public void onChanged(Object remoteObject) {
            NetworkResponseData response = (NetworkResponseData) remoteObject;
            // A null response is ignored, so the progress overlay stays visible.
            if(response!=null){
                progressBarLayout.setVisibility(View.GONE);
                if(!response.success){
                    CommonUtility.showCompleteToast(response.errorMessage);
                }
                else{
                    // "0" is the disabled value, the same string EcommManager sends for enabled ==
                    // false.
                    viewModel.updateFlatPartners(param,"0");
                    popBackStackImmediate();
                }
            }
        }
    };

}
